/*
 * Holds typed references to the views of the activity_old layout, sparing callers repeated id
 * lookups. Callers inflate the layout through either inflate overload, both of which end in bind,
 * or pass an inflated root straight to bind. bind resolves each required child by id and the
 * private constructor stores the results in final fields. An instance exists only when all
 * fourteen child lookups succeed and the root is a CoordinatorLayout; otherwise bind throws and
 * nothing is returned.
 */
package com.galralia.sangbadlottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galralia.sangbadlottery.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityOldBinding {
    /**
     * Root of the inflated hierarchy and the value getRoot returns; bind stores the same object in
     * rootLayout too.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout BumperOld;

    @NonNull
    public final TextView BumperOldT;

    @NonNull
    public final ImageView IVcalendar;

    /**
     * Bound from the id ad_view_container; along with bumperLogo and oldLogo, its resource name
     * differs from the field name, so a search of the layout should use the underscored form.
     */
    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final TextView bumperLogo;

    @NonNull
    public final RelativeLayout date;

    @NonNull
    public final TextView dateSet;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView oldLogo;

    @NonNull
    public final LinearLayout oldResults;

    @NonNull
    public final TextView oldT;

    /**
     * Not found by id: this is the root view itself, cast to CoordinatorLayout, so it is identical
     * to getRoot().
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final TextView search;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppBarLayout view;

    /**
     * Passes a null parent, so the root gets no parent-derived layout parameters and stays
     * detached until the caller places getRoot() in a hierarchy.
     */
    @NonNull
    public static ActivityOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so parent still supplies layout parameters for
        // the root while the call returns the layout's own root and not parent.
        View root = inflater.inflate(R.layout.activity_old, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Private, so only bind creates instances, after checking every argument for null; the
     * constructor itself only stores references.
     */
    private ActivityOldBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout BumperOld, @NonNull TextView BumperOldT, @NonNull ImageView IVcalendar, @NonNull FrameLayout adViewContainer, @NonNull TextView bumperLogo, @NonNull RelativeLayout date, @NonNull TextView dateSet, @NonNull TextView dateText, @NonNull TextView oldLogo, @NonNull LinearLayout oldResults, @NonNull TextView oldT, @NonNull CoordinatorLayout rootLayout, @NonNull TextView search, @NonNull Toolbar toolbar, @NonNull AppBarLayout view) {
        this.rootView = rootView;
        this.BumperOld = BumperOld;
        this.BumperOldT = BumperOldT;
        this.IVcalendar = IVcalendar;
        this.adViewContainer = adViewContainer;
        this.bumperLogo = bumperLogo;
        this.date = date;
        this.dateSet = dateSet;
        this.dateText = dateText;
        this.oldLogo = oldLogo;
        this.oldResults = oldResults;
        this.oldT = oldT;
        this.rootLayout = rootLayout;
        this.search = search;
        this.toolbar = toolbar;
        this.view = view;
    }

    /**
     * Looks up each child in case-sensitive alphabetical order of field names, capitals first, so
     * BumperOld, BumperOldT and IVcalendar are checked before adViewContainer. When several views
     * are missing, only the first in that order is reported, because the method stops descending
     * at the first null.
     */
    @NonNull
    public static ActivityOldBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so whenever one fails, control leaves the nesting
        // with id still naming the missing view.
        int id = R.id.BumperOld;
        LinearLayout BumperOld = ViewBindings.findChildViewById(rootView, id);
        if (BumperOld != null) {
            id = R.id.BumperOldT;
            TextView BumperOldT = ViewBindings.findChildViewById(rootView, id);
            if (BumperOldT != null) {
                id = R.id.IVcalendar;
                ImageView IVcalendar = ViewBindings.findChildViewById(rootView, id);
                if (IVcalendar != null) {
                    id = R.id.ad_view_container;
                    FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
                    if (adViewContainer != null) {
                        id = R.id.bumper_logo;
                        TextView bumperLogo = ViewBindings.findChildViewById(rootView, id);
                        if (bumperLogo != null) {
                            id = R.id.date;
                            RelativeLayout date = ViewBindings.findChildViewById(rootView, id);
                            if (date != null) {
                                id = R.id.dateSet;
                                TextView dateSet = ViewBindings.findChildViewById(rootView, id);
                                if (dateSet != null) {
                                    id = R.id.dateText;
                                    TextView dateText = ViewBindings.findChildViewById(rootView, id);
                                    if (dateText != null) {
                                        id = R.id.old_logo;
                                        TextView oldLogo = ViewBindings.findChildViewById(rootView, id);
                                        if (oldLogo != null) {
                                            id = R.id.oldResults;
                                            LinearLayout oldResults = ViewBindings.findChildViewById(rootView, id);
                                            if (oldResults != null) {
                                                id = R.id.oldT;
                                                TextView oldT = ViewBindings.findChildViewById(rootView, id);
                                                if (oldT != null) {
                                                    // The root itself serves as rootLayout; a root that
                                                    // is not a CoordinatorLayout makes this cast throw
                                                    // ClassCastException after oldT is found and before
                                                    // search is looked up.
                                                    CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
                                                    id = R.id.search;
                                                    TextView search = ViewBindings.findChildViewById(rootView, id);
                                                    if (search != null) {
                                                        id = R.id.toolbar;
                                                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                        if (toolbar != null) {
                                                            id = R.id.view;
                                                            AppBarLayout view = ViewBindings.findChildViewById(rootView, id);
                                                            if (view != null) {
                                                                // Reached only when every lookup returned non-null;
                                                                // the root is cast again for the private rootView
                                                                // field.
                                                                return new ActivityOldBinding((CoordinatorLayout) rootView, BumperOld, BumperOldT, IVcalendar, adViewContainer, bumperLogo, date, dateSet, dateText, oldLogo, oldResults, oldT, rootLayout, search, toolbar, view);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if BumperOld and BumperOldT are found but IVcalendar is missing, id equals
        // R.id.IVcalendar here, and the message ends with the full resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
