/*
 * Binds the activity_web_all layout, whose RelativeLayout root holds a WebView, a
 * SwipeRefreshLayout, a ProgressBar, image and text views, a retry Button, a Toolbar and an
 * AppBarLayout. inflate creates the tree and passes it to bind, which resolves fourteen views by
 * id in a fixed order and builds the binding only when all of them are present. The root is also
 * exposed as rootLayout without a lookup. A missing id stops binding at once with a
 * NullPointerException naming that id, so callers never get a binding with a null field.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galralia.sangbadlottery.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityWebAllBinding {
  /**
   * Same object as rootLayout; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final Button retryButton;

  /**
   * Filled with the root view itself rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvProgress;

  /**
   * The AppBarLayout bound to R.id.view, distinct from the root view.
   */
  @NonNull
  public final AppBarLayout view;

  @NonNull
  public final WebView webView;

  /**
   * Private: instances come only from bind, after every looked-up view has been checked for null.
   */
  private ActivityWebAllBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar circularProgressBar, @NonNull RelativeLayout content,
      @NonNull TextView failedText, @NonNull RelativeLayout loadingLayout,
      @NonNull ImageView noFileIV, @NonNull ImageView noInternetIV, @NonNull TextView noInternetText,
      @NonNull Button retryButton, @NonNull RelativeLayout rootLayout,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView tvProgress, @NonNull AppBarLayout view, @NonNull WebView webView) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.content = content;
    this.failedText = failedText;
    this.loadingLayout = loadingLayout;
    this.noFileIV = noFileIV;
    this.noInternetIV = noInternetIV;
    this.noInternetText = noInternetText;
    this.retryButton = retryButton;
    this.rootLayout = rootLayout;
    this.swipeContainer = swipeContainer;
    this.title = title;
    this.toolbar = toolbar;
    this.tvProgress = tvProgress;
    this.view = view;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityWebAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; parent, when given, still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_web_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebAllBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is what the error path reports after a break.
    int id;
    missingId: {
      id = R.id.circularProgressBar;
      ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.failedText;
      TextView failedText = ViewBindings.findChildViewById(rootView, id);
      if (failedText == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.noFileIV;
      ImageView noFileIV = ViewBindings.findChildViewById(rootView, id);
      if (noFileIV == null) {
        break missingId;
      }

      id = R.id.noInternetIV;
      ImageView noInternetIV = ViewBindings.findChildViewById(rootView, id);
      if (noInternetIV == null) {
        break missingId;
      }

      id = R.id.noInternetText;
      TextView noInternetText = ViewBindings.findChildViewById(rootView, id);
      if (noInternetText == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root is cast rather than searched, since findChildViewById looks only below rootView.
      // A root that is not a RelativeLayout throws ClassCastException here, before the remaining
      // lookups run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.view;
      AppBarLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.webView;
      // This is the last lookup; if only the WebView is missing, the other thirteen have been
      // found but the binding is still rejected.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ActivityWebAllBinding((RelativeLayout) rootView, circularProgressBar, content,
          failedText, loadingLayout, noFileIV, noInternetIV, noInternetText, retryButton,
          rootLayout, swipeContainer, title, toolbar, tvProgress, view, webView);
    }
    // getResourceName maps the stored int id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
