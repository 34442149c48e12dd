/*
 * Binds the fragment__web layout. It holds a WebView, a SwipeRefreshLayout, a loading layout with
 * a circular progress bar and a progress text, the no-internet and no-file images and texts, a
 * failure text and a retry button: eleven required children in all. Creation always ends in bind,
 * whether it comes from one of the inflate overloads or from binding an existing root. bind walks
 * the IDs in a fixed order and either returns a fully populated, immutable holder or throws,
 * naming the first absent ID.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galralia.sangbadlottery.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentWebBinding {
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
   * Filled from the layout ID swipe_refresh, so renaming either the ID or the field means changing
   * the lookup in bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final WebView webView;

  private FragmentWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar circularProgressBar, @NonNull RelativeLayout content,
      @NonNull TextView failedText, @NonNull RelativeLayout loadingLayout,
      @NonNull ImageView noFileIV, @NonNull ImageView noInternetIV, @NonNull TextView noInternetText,
      @NonNull Button retryButton, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvProgress, @NonNull WebView webView) {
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

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against a container.
    // The caller has to size the view when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent, when present, only shapes the
    // layout params, and addView does the attaching, so attachToParent true must come with a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment__web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, on any break, it still holds the ID just looked
    // for. If webView alone were missing, all ten earlier lookups would pass, and the exception
    // would name webView.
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

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; this cast runs only after all eleven children
      // have resolved.
      return new FragmentWebBinding((RelativeLayout) rootView, circularProgressBar, content,
          failedText, loadingLayout, noFileIV, noInternetIV, noInternetText, retryButton,
          swipeRefresh, tvProgress, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
