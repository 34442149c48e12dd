/*
 * Binds the views of the activity_repeat_number_graph layout, including an MPAndroidChart BarChart
 * and a SwipeRefreshLayout, into final, non-null fields. An instance comes from inflate, which
 * inflates the layout and calls bind, or from bind on an existing root. bind resolves eighteen
 * children by ID in a fixed order and uses the root itself as rootLayout. It either returns a
 * complete binding or throws, naming the first ID it could not find.
 */
package com.galralia.sangbadlottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galralia.sangbadlottery.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Only bind can construct this class, because the constructor is private.
 */
public final class ActivityRepeatNumberGraphBinding {
  /**
   * The root given to bind; it is also stored as rootLayout and returned by getRoot().
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Typed as the chart library's BarChart, so the view under this ID has to be a BarChart or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final BarChart barChart;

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
   * Set in bind from the root view itself rather than by ID, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final AppBarLayout view;

  @NonNull
  public final CardView zoomCV;

  @NonNull
  public final RelativeLayout zoomRL;

  @NonNull
  public final TextView zoomText;

  /**
   * Stores the references only; bind has already checked each one for null before calling it.
   */
  private ActivityRepeatNumberGraphBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull BarChart barChart,
      @NonNull ProgressBar circularProgressBar, @NonNull RelativeLayout content,
      @NonNull TextView failedText, @NonNull RelativeLayout loadingLayout,
      @NonNull ImageView noFileIV, @NonNull ImageView noInternetIV, @NonNull TextView noInternetText,
      @NonNull Button retryButton, @NonNull CoordinatorLayout rootLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView tvProgress, @NonNull AppBarLayout view, @NonNull CardView zoomCV,
      @NonNull RelativeLayout zoomRL, @NonNull TextView zoomText) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.barChart = barChart;
    this.circularProgressBar = circularProgressBar;
    this.content = content;
    this.failedText = failedText;
    this.loadingLayout = loadingLayout;
    this.noFileIV = noFileIV;
    this.noInternetIV = noInternetIV;
    this.noInternetText = noInternetText;
    this.retryButton = retryButton;
    this.rootLayout = rootLayout;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.toolbar = toolbar;
    this.tvProgress = tvProgress;
    this.view = view;
    this.zoomCV = zoomCV;
    this.zoomRL = zoomRL;
    this.zoomText = zoomText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the result has no parent and no parent-derived
   * layout parameters.
   */
  @NonNull
  public static ActivityRepeatNumberGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, attaches to parent only when attachToParent is true, then binds. Attaching requires
   * a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityRepeatNumberGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout
    // parameters from parent, while the check below decides whether to attach it.
    View root = inflater.inflate(R.layout.activity_repeat_number_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each typed local receives findChildViewById's result through an implicit cast. A view of the
   * wrong class under a listed ID therefore fails with ClassCastException, not with the
   * missing-view message.
   */
  @NonNull
  public static ActivityRepeatNumberGraphBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup and a failed lookup breaks out at once. After the
    // block, id holds exactly the ID that was not found.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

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

      // The root is cast, not searched for. A root that is not a CoordinatorLayout throws
      // ClassCastException once the earlier lookups have passed.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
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

      id = R.id.zoomCV;
      CardView zoomCV = ViewBindings.findChildViewById(rootView, id);
      if (zoomCV == null) {
        break missingId;
      }

      id = R.id.zoomRL;
      RelativeLayout zoomRL = ViewBindings.findChildViewById(rootView, id);
      if (zoomRL == null) {
        break missingId;
      }

      id = R.id.zoom_text;
      TextView zoomText = ViewBindings.findChildViewById(rootView, id);
      if (zoomText == null) {
        break missingId;
      }

      // Runs only when all eighteen lookups returned views. The argument order has to match the
      // constructor's, because several parameters share types such as TextView and RelativeLayout.
      return new ActivityRepeatNumberGraphBinding((CoordinatorLayout) rootView, adViewContainer,
          barChart, circularProgressBar, content, failedText, loadingLayout, noFileIV, noInternetIV,
          noInternetText, retryButton, rootLayout, swipeRefresh, title, toolbar, tvProgress, view,
          zoomCV, zoomRL, zoomText);
    }
    // For a missing zoom_text the message ends in :id/zoom_text, the underscored resource name
    // rather than the field name zoomText.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
