/*
 * Binds the main activity layout, whose only exposed view is the root itself. bind performs no
 * child lookups and wraps the root CoordinatorLayout as both rootView and rootLayout.
 */
package com.galralia.sangbadlottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galralia.sangbadlottery.R;

public final class ActivityMainBinding {
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout rootLayout;

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // As in the other bindings, inflation never attaches directly, so bind receives the layout
        // root.
        View root = inflater.inflate(R.layout.activity_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public CoordinatorLayout getRootView() {
        return this.rootView;
    }

    private ActivityMainBinding(CoordinatorLayout rootView, CoordinatorLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
    }

    public static ActivityMainBinding bind(View rootView) {
        if (rootView != null) {
            // The root also serves as rootLayout, so both fields refer to the same object. A root
            // that is not a CoordinatorLayout throws ClassCastException.
            CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
            return new ActivityMainBinding(rootLayout, rootLayout);
        }
        // Only a null rootView reaches this throw; the message carries the parameter name instead
        // of a resource name.
        throw new NullPointerException("rootView");
    }
}
