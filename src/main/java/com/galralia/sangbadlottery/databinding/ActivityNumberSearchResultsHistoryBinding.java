/*
 * Holds typed references to the views of the activity_number_search_results_history layout, giving
 * callers direct fields in place of repeated id lookups. Callers either inflate the layout through
 * one of the two inflate overloads, both of which finish in bind, or pass an existing root to bind
 * themselves. bind resolves each required child by id and hands them all to the private
 * constructor, which stores them in final fields. An instance is therefore produced only when all
 * twenty child lookups succeed and the root is a CoordinatorLayout; otherwise bind throws and no
 * partial binding ever exists. The class keeps no state besides these references.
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

public final class ActivityNumberSearchResultsHistoryBinding {
    /**
     * Root of the inflated hierarchy and the value of getRoot; bind puts the same object into
     * rootLayout as well, so the two fields never differ.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ProgressBar circularProgressBar;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final TextView failedText;

    /**
     * Like every other public field, this one is required: bind throws instead of leaving it null
     * when the layout lacks the matching id.
     */
    @NonNull
    public final TextView foundCountHeader;

    @NonNull
    public final TextView foundCountText;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final ImageView noFileIV;

    @NonNull
    public final ImageView noInternetIV;

    @NonNull
    public final TextView noInternetText;

    /**
     * Bound from R.id.numberCount, a separate view from numberCountRL below; each id is looked up
     * and checked on its own.
     */
    @NonNull
    public final RelativeLayout numberCount;

    @NonNull
    public final RelativeLayout numberCountRL;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final Button retryButton;

    /**
     * Not found by id: bind assigns the root view itself, cast to CoordinatorLayout, so this is
     * the same object getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final TextView searchNumberHeader;

    @NonNull
    public final RelativeLayout searchNumberRL;

    /**
     * Bound from the id swipe_container, whose resource name differs from the field name;
     * searching the layout for the field name will not locate it.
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
     * Passes a null parent and no attachment, so the root gets no layout parameters from a parent
     * and the caller must add getRoot() to a hierarchy, for instance as an activity's content
     * view.
     */
    @NonNull
    public static ActivityNumberSearchResultsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNumberSearchResultsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller wants to attach, so parent
        // still supplies layout parameters for the root while the returned view is the layout's
        // own root rather than parent.
        View root = inflater.inflate(R.layout.activity_number_search_results_history, parent, false);
        // Attaching happens by hand here; when attachToParent is true, parent must be non-null,
        // since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; this constructor performs no checks and only stores references.
     */
    private ActivityNumberSearchResultsHistoryBinding(@NonNull CoordinatorLayout rootView, @NonNull ProgressBar circularProgressBar, @NonNull RelativeLayout content, @NonNull TextView failedText, @NonNull TextView foundCountHeader, @NonNull TextView foundCountText, @NonNull RelativeLayout loadingLayout, @NonNull ImageView noFileIV, @NonNull ImageView noInternetIV, @NonNull TextView noInternetText, @NonNull RelativeLayout numberCount, @NonNull RelativeLayout numberCountRL, @NonNull RecyclerView resultsList, @NonNull Button retryButton, @NonNull CoordinatorLayout rootLayout, @NonNull TextView searchNumberHeader, @NonNull RelativeLayout searchNumberRL, @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView tvProgress, @NonNull AppBarLayout view) {
        this.rootView = rootView;
        this.circularProgressBar = circularProgressBar;
        this.content = content;
        this.failedText = failedText;
        this.foundCountHeader = foundCountHeader;
        this.foundCountText = foundCountText;
        this.loadingLayout = loadingLayout;
        this.noFileIV = noFileIV;
        this.noInternetIV = noInternetIV;
        this.noInternetText = noInternetText;
        this.numberCount = numberCount;
        this.numberCountRL = numberCountRL;
        this.resultsList = resultsList;
        this.retryButton = retryButton;
        this.rootLayout = rootLayout;
        this.searchNumberHeader = searchNumberHeader;
        this.searchNumberRL = searchNumberRL;
        this.swipeContainer = swipeContainer;
        this.title = title;
        this.toolbar = toolbar;
        this.tvProgress = tvProgress;
        this.view = view;
    }

    /**
     * Looks up each child in alphabetical order of field names, one nested if per view, and builds
     * the binding only at the innermost level. When several views are missing, only the first in
     * that order is reported, because descent stops at the first null. Every lookup goes through
     * ViewBindings.findChildViewById, which returns null for an id not found, and that null is
     * what sends control out of the nesting.
     */
    @NonNull
    public static ActivityNumberSearchResultsHistoryBinding bind(@NonNull View rootView) {
        // id always carries the id of the most recent lookup, which is why it is reassigned before
        // each one: when any lookup fails, control falls out of the nesting with id still naming
        // the missing view for the error message.
        int id = R.id.circularProgressBar;
        ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (circularProgressBar != null) {
            id = R.id.content;
            RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = R.id.failedText;
                TextView failedText = ViewBindings.findChildViewById(rootView, id);
                if (failedText != null) {
                    id = R.id.foundCountHeader;
                    TextView foundCountHeader = ViewBindings.findChildViewById(rootView, id);
                    if (foundCountHeader != null) {
                        id = R.id.foundCountText;
                        TextView foundCountText = ViewBindings.findChildViewById(rootView, id);
                        if (foundCountText != null) {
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
                                            id = R.id.numberCount;
                                            // numberCount and numberCountRL are separate ids, so
                                            // the layout must contain both; a layout with only one
                                            // of them fails here or at the next lookup.
                                            RelativeLayout numberCount = ViewBindings.findChildViewById(rootView, id);
                                            if (numberCount != null) {
                                                id = R.id.numberCountRL;
                                                RelativeLayout numberCountRL = ViewBindings.findChildViewById(rootView, id);
                                                if (numberCountRL != null) {
                                                    id = R.id.resultsList;
                                                    RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
                                                    if (resultsList != null) {
                                                        id = R.id.retryButton;
                                                        Button retryButton = ViewBindings.findChildViewById(rootView, id);
                                                        if (retryButton != null) {
                                                            // The root itself is taken as rootLayout; if the
                                                            // inflated root is not a CoordinatorLayout, this
                                                            // cast throws ClassCastException before
                                                            // searchNumberHeader and the later views are looked
                                                            // up.
                                                            CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
                                                            id = R.id.searchNumberHeader;
                                                            TextView searchNumberHeader = ViewBindings.findChildViewById(rootView, id);
                                                            if (searchNumberHeader != null) {
                                                                id = R.id.searchNumberRL;
                                                                RelativeLayout searchNumberRL = ViewBindings.findChildViewById(rootView, id);
                                                                if (searchNumberRL != null) {
                                                                    // The id name swipe_container keeps the lookup order
                                                                    // intact, since the sort follows the field name
                                                                    // swipeContainer, which falls between searchNumberRL
                                                                    // and title.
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
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null; the root is cast once more for the
                                                                                        // private rootView field.
                                                                                        return new ActivityNumberSearchResultsHistoryBinding((CoordinatorLayout) rootView, circularProgressBar, content, failedText, foundCountHeader, foundCountText, loadingLayout, noFileIV, noInternetIV, noInternetText, numberCount, numberCountRL, resultsList, retryButton, rootLayout, searchNumberHeader, searchNumberRL, swipeContainer, title, toolbar, tvProgress, view);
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
                            }
                        }
                    }
                }
            }
        }

        // Example: if every view up to and including loadingLayout is found but noFileIV is
        // missing, id equals R.id.noFileIV here, and the message ends with the full resource name
        // of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
