/*
 * Wraps the inflated activity_repeat_number_graph_main layout in an object that holds a typed,
 * non-null reference to each of its views with an ID, so callers reach them as fields instead of
 * repeated lookups. Both inflate methods build the view tree and hand its root to bind. bind finds
 * every required child and either calls the private constructor or stops at the first absent one
 * with a NullPointerException naming its resource ID. The morning, day and night groups each get a
 * container layout, a card, a logo layout and a text view, and every reference is fixed once the
 * object is built.
 */
package com.galralia.sangbadlottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galralia.sangbadlottery.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private; every field is final and set once there.
 */
public final class ActivityRepeatNumberGraphMainBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object as rootLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout dayGraph;

  @NonNull
  public final CardView dayGraphCV;

  @NonNull
  public final RelativeLayout dayGraphLogo;

  @NonNull
  public final TextView dayGraphT;

  @NonNull
  public final TextView dayTimeT;

  @NonNull
  public final TextView eveningTimeT;

  @NonNull
  public final RelativeLayout morningGraph;

  @NonNull
  public final CardView morningGraphCV;

  @NonNull
  public final RelativeLayout morningGraphLogo;

  @NonNull
  public final TextView morningGraphT;

  @NonNull
  public final TextView morningTimeT;

  @NonNull
  public final RelativeLayout nightGraph;

  @NonNull
  public final CardView nightGraphCV;

  @NonNull
  public final RelativeLayout nightGraphLogo;

  @NonNull
  public final TextView nightGraphT;

  /**
   * Holds the root view itself rather than a child found by ID, so it and getRoot() return one
   * object.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout view;

  /**
   * Only stores the references; bind has already checked each one for null, so nothing here
   * validates them.
   */
  private ActivityRepeatNumberGraphMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull RelativeLayout dayGraph,
      @NonNull CardView dayGraphCV, @NonNull RelativeLayout dayGraphLogo,
      @NonNull TextView dayGraphT, @NonNull TextView dayTimeT, @NonNull TextView eveningTimeT,
      @NonNull RelativeLayout morningGraph, @NonNull CardView morningGraphCV,
      @NonNull RelativeLayout morningGraphLogo, @NonNull TextView morningGraphT,
      @NonNull TextView morningTimeT, @NonNull RelativeLayout nightGraph,
      @NonNull CardView nightGraphCV, @NonNull RelativeLayout nightGraphLogo,
      @NonNull TextView nightGraphT, @NonNull CoordinatorLayout rootLayout,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.dayGraph = dayGraph;
    this.dayGraphCV = dayGraphCV;
    this.dayGraphLogo = dayGraphLogo;
    this.dayGraphT = dayGraphT;
    this.dayTimeT = dayTimeT;
    this.eveningTimeT = eveningTimeT;
    this.morningGraph = morningGraph;
    this.morningGraphCV = morningGraphCV;
    this.morningGraphLogo = morningGraphLogo;
    this.morningGraphT = morningGraphT;
    this.morningTimeT = morningTimeT;
    this.nightGraph = nightGraph;
    this.nightGraphCV = nightGraphCV;
    this.nightGraphLogo = nightGraphLogo;
    this.nightGraphT = nightGraphT;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, the inflater has no layout to
   * build the root's layout params from, so the root's layout_ attributes in the XML are not
   * applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityRepeatNumberGraphMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepeatNumberGraphMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only to build the root's layout
    // params and the returned view is the layout's own root; with true the inflater would return
    // the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_repeat_number_graph_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view but expects the root of this layout: a root that is not a CoordinatorLayout
   * fails with a ClassCastException at the cast below, and a view whose ID matches but whose class
   * differs fails the same way at its assignment.
   */
  @NonNull
  public static ActivityRepeatNumberGraphMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control only reaches
    // the code after it with id still holding the ID that was not found.
    missingId: {
      // IDs are checked in this fixed order, so when several views are absent only the first is
      // reported; for example, with both toolbar and view missing, the message names toolbar.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.dayGraph;
      RelativeLayout dayGraph = ViewBindings.findChildViewById(rootView, id);
      if (dayGraph == null) {
        break missingId;
      }

      id = R.id.dayGraphCV;
      CardView dayGraphCV = ViewBindings.findChildViewById(rootView, id);
      if (dayGraphCV == null) {
        break missingId;
      }

      id = R.id.dayGraphLogo;
      RelativeLayout dayGraphLogo = ViewBindings.findChildViewById(rootView, id);
      if (dayGraphLogo == null) {
        break missingId;
      }

      id = R.id.dayGraphT;
      TextView dayGraphT = ViewBindings.findChildViewById(rootView, id);
      if (dayGraphT == null) {
        break missingId;
      }

      id = R.id.dayTimeT;
      TextView dayTimeT = ViewBindings.findChildViewById(rootView, id);
      if (dayTimeT == null) {
        break missingId;
      }

      id = R.id.eveningTimeT;
      TextView eveningTimeT = ViewBindings.findChildViewById(rootView, id);
      if (eveningTimeT == null) {
        break missingId;
      }

      id = R.id.morningGraph;
      RelativeLayout morningGraph = ViewBindings.findChildViewById(rootView, id);
      if (morningGraph == null) {
        break missingId;
      }

      id = R.id.morningGraphCV;
      CardView morningGraphCV = ViewBindings.findChildViewById(rootView, id);
      if (morningGraphCV == null) {
        break missingId;
      }

      id = R.id.morningGraphLogo;
      RelativeLayout morningGraphLogo = ViewBindings.findChildViewById(rootView, id);
      if (morningGraphLogo == null) {
        break missingId;
      }

      id = R.id.morningGraphT;
      TextView morningGraphT = ViewBindings.findChildViewById(rootView, id);
      if (morningGraphT == null) {
        break missingId;
      }

      id = R.id.morningTimeT;
      TextView morningTimeT = ViewBindings.findChildViewById(rootView, id);
      if (morningTimeT == null) {
        break missingId;
      }

      id = R.id.nightGraph;
      RelativeLayout nightGraph = ViewBindings.findChildViewById(rootView, id);
      if (nightGraph == null) {
        break missingId;
      }

      id = R.id.nightGraphCV;
      CardView nightGraphCV = ViewBindings.findChildViewById(rootView, id);
      if (nightGraphCV == null) {
        break missingId;
      }

      id = R.id.nightGraphLogo;
      RelativeLayout nightGraphLogo = ViewBindings.findChildViewById(rootView, id);
      if (nightGraphLogo == null) {
        break missingId;
      }

      id = R.id.nightGraphT;
      TextView nightGraphT = ViewBindings.findChildViewById(rootView, id);
      if (nightGraphT == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrong root type is only noticed after the earlier
      // views are found; if dayGraphT or any other earlier view is absent, the
      // NullPointerException is thrown first.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      AppBarLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as rootLayout, so both constructor arguments
      // are the same object.
      return new ActivityRepeatNumberGraphMainBinding((CoordinatorLayout) rootView,
          adViewContainer, dayGraph, dayGraphCV, dayGraphLogo, dayGraphT, dayTimeT, eveningTimeT,
          morningGraph, morningGraphCV, morningGraphLogo, morningGraphT, morningTimeT, nightGraph,
          nightGraphCV, nightGraphLogo, nightGraphT, rootLayout, toolbar, view);
    }
    // id always holds one of the R.id constants set above, so getResourceName has a real resource
    // to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // The error names the resource in package:type/entry form, for example "Missing required view
    // with ID: com.galralia.sangbadlottery:id/toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
