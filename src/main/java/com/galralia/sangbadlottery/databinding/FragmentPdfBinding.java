/*
 * Binds the fragment__pdf layout, keeping typed references to its eleven required child views: a
 * PhotoView inside a SwipeRefreshLayout, a loading layout with a circular progress bar and a
 * progress text, the no-internet and no-file images and texts, a failure text and a retry button.
 * inflate inflates the layout, optionally attaches it, and passes it to bind. bind resolves every
 * child in a fixed order and only builds the holder once all eleven are present. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing one.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galralia.sangbadlottery.R;
import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBindings;

public final class FragmentPdfBinding {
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
  public final PhotoView photoView;

  @NonNull
  public final Button retryButton;

  /**
   * The Java name is camel-cased from the layout ID swipe_refresh, which is the ID bind searches
   * for.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvProgress;

  private FragmentPdfBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar circularProgressBar, @NonNull RelativeLayout content,
      @NonNull TextView failedText, @NonNull RelativeLayout loadingLayout,
      @NonNull ImageView noFileIV, @NonNull ImageView noInternetIV, @NonNull TextView noInternetText,
      @NonNull PhotoView photoView, @NonNull Button retryButton,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.content = content;
    this.failedText = failedText;
    this.loadingLayout = loadingLayout;
    this.noFileIV = noFileIV;
    this.noInternetIV = noInternetIV;
    this.noInternetText = noInternetText;
    this.photoView = photoView;
    this.retryButton = retryButton;
    this.swipeRefresh = swipeRefresh;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the LayoutInflater cannot resolve the root's layout_ attributes against a
    // container, so the caller must supply sizing when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets the parent produce fitting layout
    // params without the inflater attaching the view itself. Attaching therefore requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment__pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared failure exit. Every lookup stores its ID in id first, so
    // a break jumps below with id naming exactly the view that was null. If both noFileIV and
    // retryButton were missing, noFileIV would be reported, because it is checked first.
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

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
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

      // The root is cast to RelativeLayout only after every child has been found, so a layout with
      // a different root type fails with ClassCastException rather than with the missing-ID
      // message.
      return new FragmentPdfBinding((RelativeLayout) rootView, circularProgressBar, content,
          failedText, loadingLayout, noFileIV, noInternetIV, noInternetText, photoView, retryButton,
          swipeRefresh, tvProgress);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which makes the
    // exception point at the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
