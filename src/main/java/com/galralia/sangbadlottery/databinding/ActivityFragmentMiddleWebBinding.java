/*
 * Binds the layout for a web-content screen that has loading, failure and no-internet states.
 * Callers get typed access to a WebView inside a SwipeRefreshLayout, progress views, a retry
 * button, and status texts and images. inflate builds the tree and passes its root to bind, which
 * requires all eleven child views and a RelativeLayout root before constructing the binding. Each
 * field is final and set once in the private constructor, so a binding holds only views that bind
 * found.
 */
package com.galralia.sangbadlottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galralia.sangbadlottery.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFragmentMiddleWebBinding {
    public final ProgressBar circularProgressBar;
    public final RelativeLayout content;
    public final TextView failedText;
    public final RelativeLayout loadingLayout;
    public final ImageView noFileIV;
    public final ImageView noInternetIV;
    public final TextView noInternetText;
    public final Button retryButton;
    /**
     * The inflated root itself, exposed through getRoot and getRootView rather than as a public
     * field.
     */
    private final RelativeLayout rootView;
    /**
     * Looked up under R.id.swipe_refresh; the field name is the camel-case form of that ID.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvProgress;
    public final WebView webView;

    public static ActivityFragmentMiddleWebBinding inflate(LayoutInflater inflater) {
        // Convenience overload: with no parent, the tree is built unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Same object as getRootView, typed as a View for callers that need only the generic type.
     */
    public View getRoot() {
        return getRootView();
    }

    public static ActivityFragmentMiddleWebBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is passed as false so inflate returns the layout root, not viewGroup,
        // because bind needs that root. Attachment, when requested, happens afterward through
        // addView.
        View root = inflater.inflate(R.layout.activity_fragment_middle_web, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so if it throws, the root has already been added to viewGroup.
        return bind(root);
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    /**
     * Private, so the only way to obtain a binding is through bind, which has already checked each
     * view for null.
     */
    private ActivityFragmentMiddleWebBinding(RelativeLayout rootView, ProgressBar circularProgressBar, RelativeLayout content, TextView failedText, RelativeLayout loadingLayout, ImageView noFileIV, ImageView noInternetIV, TextView noInternetText, Button retryButton, SwipeRefreshLayout swipeRefresh, TextView tvProgress, WebView webView) {
        this.rootView = rootView;
        this.circularProgressBar = circularProgressBar;
        this.content = content;
        this.failedText = failedText;
        this.loadingLayout = loadingLayout;
        this.noFileIV = noFileIV;
        this.noInternetIV = noInternetIV;
        this.noInternetText = noInternetText;
        this.retryButton = retryButton;
        this.swipeRefresh = swipeRefresh;
        this.tvProgress = tvProgress;
        this.webView = webView;
    }

    public static ActivityFragmentMiddleWebBinding bind(View rootView) {
        // Lookups run in a fixed order, and id is updated before each one. The exception therefore
        // reports the first missing ID, and later views are never looked up. Reordering changes
        // which ID is reported.
        int id = R.id.circularProgressBar;
        // findChildViewById searches the root's descendants for the ID and returns null when none
        // has it, which sends control to the throw at the end.
        ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, R.id.circularProgressBar);
        if (circularProgressBar != null) {
            id = R.id.content;
            RelativeLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
            if (content != null) {
                id = R.id.failedText;
                TextView failedText = ViewBindings.findChildViewById(rootView, R.id.failedText);
                if (failedText != null) {
                    id = R.id.loadingLayout;
                    RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, R.id.loadingLayout);
                    if (loadingLayout != null) {
                        id = R.id.noFileIV;
                        ImageView noFileIV = ViewBindings.findChildViewById(rootView, R.id.noFileIV);
                        if (noFileIV != null) {
                            id = R.id.noInternetIV;
                            ImageView noInternetIV = ViewBindings.findChildViewById(rootView, R.id.noInternetIV);
                            if (noInternetIV != null) {
                                id = R.id.noInternetText;
                                TextView noInternetText = ViewBindings.findChildViewById(rootView, R.id.noInternetText);
                                if (noInternetText != null) {
                                    id = R.id.retryButton;
                                    Button retryButton = ViewBindings.findChildViewById(rootView, R.id.retryButton);
                                    if (retryButton != null) {
                                        // This ID uses an underscore, unlike the other IDs here,
                                        // which match their field names exactly.
                                        id = R.id.swipe_refresh;
                                        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh);
                                        if (swipeRefresh != null) {
                                            id = R.id.tvProgress;
                                            TextView tvProgress = ViewBindings.findChildViewById(rootView, R.id.tvProgress);
                                            if (tvProgress != null) {
                                                id = R.id.webView;
                                                WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
                                                if (webView != null) {
                                                    // The root cast assumes the layout's top element is
                                                    // a RelativeLayout; any other root type throws
                                                    // ClassCastException here even though every child
                                                    // was found.
                                                    return new ActivityFragmentMiddleWebBinding((RelativeLayout) rootView, circularProgressBar, content, failedText, loadingLayout, noFileIV, noInternetIV, noInternetText, retryButton, swipeRefresh, tvProgress, webView);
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
        // Reached only after a null lookup, when id holds that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
