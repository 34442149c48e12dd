/*
 * Binds the disclaimer dialog layout. inflate creates the view tree, and bind looks up the proceed
 * view, failing at once if the layout lacks it. The binding keeps the root RelativeLayout and the
 * proceed TextView for callers.
 */
package com.galralia.sangbadlottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galralia.sangbadlottery.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityDisclaimerDialogBinding {
    private final RelativeLayout rootView;
    public final TextView proceed;

    public static ActivityDisclaimerDialogBinding inflate(LayoutInflater inflater) {
        // With no parent, nothing is attached and bind receives the bare inflated root.
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static ActivityDisclaimerDialogBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return the layout's own root
        // rather than the parent. The view is added by hand below only when the caller asks.
        View root = inflater.inflate(R.layout.activity_disclaimer_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    private ActivityDisclaimerDialogBinding(RelativeLayout rootView, TextView proceed) {
        this.rootView = rootView;
        this.proceed = proceed;
    }

    public static ActivityDisclaimerDialogBinding bind(View rootView) {
        TextView proceed = ViewBindings.findChildViewById(rootView, R.id.proceed);
        if (proceed == null) {
            // The message names the missing view by its resource name, read from the root's
            // resources.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.proceed)));
        }
        // The cast assumes the layout's root is a RelativeLayout; any other root type throws
        // ClassCastException.
        return new ActivityDisclaimerDialogBinding((RelativeLayout) rootView, proceed);
    }
}
