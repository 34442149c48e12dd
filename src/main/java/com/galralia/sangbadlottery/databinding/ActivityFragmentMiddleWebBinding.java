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

/**
 * Views of the middle web layout: the web content, loading progress, swipe refresh, and the
 * no-internet and failure states. All eleven children are required.
 */
public final class ActivityFragmentMiddleWebBinding {
    public final ProgressBar circularProgressBar;
    public final RelativeLayout content;
    public final TextView failedText;
    public final RelativeLayout loadingLayout;
    public final ImageView noFileIV;
    public final ImageView noInternetIV;
    public final TextView noInternetText;
    public final Button retryButton;
    private final RelativeLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvProgress;
    public final WebView webView;

    public static ActivityFragmentMiddleWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static ActivityFragmentMiddleWebBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // Not attached here, so bind receives the layout root. When attachToParent is set, the
        // root is added manually afterwards.
        View root = inflater.inflate(R.layout.activity_fragment_middle_web, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    private ActivityFragmentMiddleWebBinding(RelativeLayout rootView, ProgressBar progressBar, RelativeLayout relativeLayout, TextView textView, RelativeLayout relativeLayout2, ImageView imageView, ImageView imageView2, TextView textView2, Button button, SwipeRefreshLayout swipeRefreshLayout, TextView textView3, WebView webView) {
        this.rootView = rootView;
        this.circularProgressBar = progressBar;
        this.content = relativeLayout;
        this.failedText = textView;
        this.loadingLayout = relativeLayout2;
        this.noFileIV = imageView;
        this.noInternetIV = imageView2;
        this.noInternetText = textView2;
        this.retryButton = button;
        this.swipeRefresh = swipeRefreshLayout;
        this.tvProgress = textView3;
        this.webView = webView;
    }

    public static ActivityFragmentMiddleWebBinding bind(View rootView) {
        // Lookups run in a fixed order, and i is updated before each one. The exception therefore
        // reports the first missing ID, and later views are never looked up. Reordering changes
        // which ID is reported.
        int i = R.id.circularProgressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.circularProgressBar);
        if (progressBar != null) {
            i = R.id.content;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.content);
            if (relativeLayout != null) {
                i = R.id.failedText;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.failedText);
                if (textView != null) {
                    i = R.id.loadingLayout;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.loadingLayout);
                    if (relativeLayout2 != null) {
                        i = R.id.noFileIV;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.noFileIV);
                        if (imageView != null) {
                            i = R.id.noInternetIV;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.noInternetIV);
                            if (imageView2 != null) {
                                i = R.id.noInternetText;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.noInternetText);
                                if (textView2 != null) {
                                    i = R.id.retryButton;
                                    Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.retryButton);
                                    if (button != null) {
                                        // The resource ID is swipe_refresh, unlike the camelCase
                                        // field swipeRefresh. Renaming the ID in the layout must
                                        // update this reference.
                                        i = R.id.swipe_refresh;
                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipe_refresh);
                                        if (swipeRefreshLayout != null) {
                                            i = R.id.tvProgress;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvProgress);
                                            if (textView3 != null) {
                                                i = R.id.webView;
                                                WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);
                                                if (webView != null) {
                                                    // Argument order must match the constructor's
                                                    // parameter order. Several arguments share a type
                                                    // (three TextViews, two RelativeLayouts, two
                                                    // ImageViews), so a swap would still compile and
                                                    // bind the wrong views.
                                                    return new ActivityFragmentMiddleWebBinding((RelativeLayout) rootView, progressBar, relativeLayout, textView, relativeLayout2, imageView, imageView2, textView2, button, swipeRefreshLayout, textView3, webView);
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
        // Reached only after a null lookup, when i holds that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
