/*
 * Binds the exit dialog layout, giving callers typed references to its two buttons and two text
 * views. inflate builds the view tree and hands the root to bind. bind looks up each view in turn
 * and returns a binding only when all four exist; otherwise it throws, naming the first missing
 * ID.
 */
package com.galralia.sangbadlottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galralia.sangbadlottery.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityExitDialogBinding {
    public final Button idExitNegBtm;
    public final Button idExitPosBtm;
    private final LinearLayout rootView;
    public final TextView tv1;
    public final TextView tv2;

    public static ActivityExitDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same object as getRootView, typed as a plain View.
     */
    public View getRoot() {
        return getRootView();
    }

    public static ActivityExitDialogBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with false and calling addView separately returns the layout root itself,
        // which bind expects, rather than the parent.
        View root = inflater.inflate(R.layout.activity_exit_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    private ActivityExitDialogBinding(LinearLayout rootView, Button id_exit_neg_btm, Button id_exit_pos_btm, TextView tv1, TextView tv2) {
        this.rootView = rootView;
        this.idExitNegBtm = id_exit_neg_btm;
        this.idExitPosBtm = id_exit_pos_btm;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    public static ActivityExitDialogBinding bind(View rootView) {
        // id always holds the ID currently being looked up, so after the nested checks it names the
        // first missing view.
        int id = R.id.id_exit_neg_btm;
        Button idExitNegBtm = ViewBindings.findChildViewById(rootView, R.id.id_exit_neg_btm);
        if (idExitNegBtm != null) {
            id = R.id.id_exit_pos_btm;
            Button idExitPosBtm = ViewBindings.findChildViewById(rootView, R.id.id_exit_pos_btm);
            if (idExitPosBtm != null) {
                id = R.id.tv1;
                TextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
                if (tv1 != null) {
                    id = R.id.tv2;
                    TextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv2);
                    if (tv2 != null) {
                        // Reached only once all four lookups have succeeded. The root is cast to
                        // LinearLayout, so a different root type throws ClassCastException.
                        return new ActivityExitDialogBinding((LinearLayout) rootView, idExitNegBtm, idExitPosBtm, tv1, tv2);
                    }
                }
            }
        }
        // Example: if the positive button is missing, id was set to its ID just before the lookup.
        // Its resource name therefore appears in the message, and the two text views are never
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
