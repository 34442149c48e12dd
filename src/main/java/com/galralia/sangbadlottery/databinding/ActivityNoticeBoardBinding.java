/*
 * Holds typed references to the views of the activity_notice_board layout, so callers use fields
 * instead of repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or hands an already inflated root to bind directly. bind
 * resolves each required child by id and passes them all to the private constructor, which stores
 * them in final fields. An instance therefore exists only when all fourteen child lookups
 * succeeded and the root is a CoordinatorLayout; otherwise bind throws and no binding is returned.
 * Apart from these view references the class keeps no state.
 */
package com.galralia.sangbadlottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galralia.sangbadlottery.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityNoticeBoardBinding {
    /**
     * Root of the inflated hierarchy and the value getRoot returns; bind stores this same object
     * in rootLayout, so both fields always refer to one view.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ProgressBar circularProgressBar;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final TextView failedText;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final ImageView noFileIV;

    @NonNull
    public final ImageView noInternetIV;

    @NonNull
    public final TextView noInternetText;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final Button retryButton;

    /**
     * Not found by id: bind assigns the root view itself, cast to CoordinatorLayout, so this is
     * identical to getRoot().
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * Bound from the id swipe_container, whose resource name differs from the field name, so a
     * search of the layout for the field name will not find it.
     */
    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final AppBarLayout view;

    /**
     * Passes a null parent, so the root is inflated without layout parameters from any parent and
     * is not attached; the caller must place getRoot() into a hierarchy itself.
     */
    @NonNull
    public static ActivityNoticeBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoticeBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asks to attach, so the
        // parent still supplies layout parameters for the root while the call returns the layout's
        // own root and not the parent.
        View root = inflater.inflate(R.layout.activity_notice_board, parent, false);
        // Attaching is done by hand after inflation; parent must be non-null when attachToParent
        // is true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor itself checks nothing and only stores references.
     */
    private ActivityNoticeBoardBinding(@NonNull CoordinatorLayout rootView, @NonNull ProgressBar circularProgressBar, @NonNull RelativeLayout content, @NonNull TextView failedText, @NonNull RelativeLayout loadingLayout, @NonNull ImageView noFileIV, @NonNull ImageView noInternetIV, @NonNull TextView noInternetText, @NonNull RecyclerView resultsList, @NonNull Button retryButton, @NonNull CoordinatorLayout rootLayout, @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView tvProgress, @NonNull AppBarLayout view) {
        this.rootView = rootView;
        this.circularProgressBar = circularProgressBar;
        this.content = content;
        this.failedText = failedText;
        this.loadingLayout = loadingLayout;
        this.noFileIV = noFileIV;
        this.noInternetIV = noInternetIV;
        this.noInternetText = noInternetText;
        this.resultsList = resultsList;
        this.retryButton = retryButton;
        this.rootLayout = rootLayout;
        this.swipeContainer = swipeContainer;
        this.title = title;
        this.toolbar = toolbar;
        this.tvProgress = tvProgress;
        this.view = view;
    }

    /**
     * Looks up each child in alphabetical order of field names, nesting one if per view. When
     * several views are missing, only the first in that order is reported, because the method
     * stops descending at the first null.
     */
    @NonNull
    public static ActivityNoticeBoardBinding bind(@NonNull View rootView) {
        // id always holds the id of the latest lookup, so when any lookup returns null the method
        // leaves the nested ifs with id still naming the view that was not found.
        int id = R.id.circularProgressBar;
        ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (circularProgressBar != null) {
            id = R.id.content;
            RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = R.id.failedText;
                TextView failedText = ViewBindings.findChildViewById(rootView, id);
                if (failedText != null) {
                    id = R.id.loadingLayout;
                    RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
                    if (loadingLayout != null) {
                        id = R.id.noFileIV;
                        ImageView noFileIV = ViewBindings.findChildViewById(rootView, id);
                        if (noFileIV != null) {
                            id = R.id.noInternetIV;
                            ImageView noInternetIV = ViewBindings.findChildViewById(rootView, id);
                            if (noInternetIV != null) {
                                id = R.id.noInternetText;
                                TextView noInternetText = ViewBindings.findChildViewById(rootView, id);
                                if (noInternetText != null) {
                                    id = R.id.resultsList;
                                    RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
                                    if (resultsList != null) {
                                        id = R.id.retryButton;
                                        Button retryButton = ViewBindings.findChildViewById(rootView, id);
                                        if (retryButton != null) {
                                            // The root itself serves as rootLayout; a root that is
                                            // not a CoordinatorLayout makes this cast throw
                                            // ClassCastException before the remaining lookups run.
                                            CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
                                            id = R.id.swipe_container;
                                            SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
                                            if (swipeContainer != null) {
                                                id = R.id.title;
                                                TextView title = ViewBindings.findChildViewById(rootView, id);
                                                if (title != null) {
                                                    id = R.id.toolbar;
                                                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                    if (toolbar != null) {
                                                        id = R.id.tvProgress;
                                                        TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvProgress != null) {
                                                            id = R.id.view;
                                                            AppBarLayout view = ViewBindings.findChildViewById(rootView, id);
                                                            if (view != null) {
                                                                // Reached only when every lookup returned non-null;
                                                                // the root is cast again for the private rootView
                                                                // field.
                                                                return new ActivityNoticeBoardBinding((CoordinatorLayout) rootView, circularProgressBar, content, failedText, loadingLayout, noFileIV, noInternetIV, noInternetText, resultsList, retryButton, rootLayout, swipeContainer, title, toolbar, tvProgress, view);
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

        // Example: if circularProgressBar and content are found but failedText is missing, id
        // equals R.id.failedText here, and the message ends with the full resource name of that
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
