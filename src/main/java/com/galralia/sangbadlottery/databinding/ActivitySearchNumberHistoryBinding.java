/*
 * Wraps the inflated activity_search_number_history layout in an object with one typed, non-null
 * field per view with an ID: the ad container, the text entry with its send button, the mic and
 * cancel images, two linear layouts, the toolbar and the app bar. inflate builds the tree and
 * passes its root to bind. bind looks each view up and either calls the private constructor or
 * throws a NullPointerException naming the first missing ID.
 */
package com.galralia.sangbadlottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galralia.sangbadlottery.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Built only through bind, since the constructor is private; all fields are final and refer to one
 * view tree.
 */
public final class ActivitySearchNumberHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TextView autoTrainNoName;

  @NonNull
  public final ImageView btnMic;

  @NonNull
  public final ImageView icCancel;

  /**
   * The root itself, cast from the view handed to bind, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Button sendButtonId;

  @NonNull
  public final EditText sendTextId;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout trainnumber;

  @NonNull
  public final LinearLayout trainnumberName;

  @NonNull
  public final AppBarLayout view;

  private ActivitySearchNumberHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull TextView autoTrainNoName,
      @NonNull ImageView btnMic, @NonNull ImageView icCancel, @NonNull CoordinatorLayout rootLayout,
      @NonNull Button sendButtonId, @NonNull EditText sendTextId, @NonNull Toolbar toolbar,
      @NonNull LinearLayout trainnumber, @NonNull LinearLayout trainnumberName,
      @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.autoTrainNoName = autoTrainNoName;
    this.btnMic = btnMic;
    this.icCancel = icCancel;
    this.rootLayout = rootLayout;
    this.sendButtonId = sendButtonId;
    this.sendTextId = sendTextId;
    this.toolbar = toolbar;
    this.trainnumber = trainnumber;
    this.trainnumberName = trainnumberName;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchNumberHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's XML layout params have no parent to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchNumberHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root even when
    // a parent is given; attaching is done below by hand.
    View root = inflater.inflate(R.layout.activity_search_number_history, parent, false);
    // Setting attachToParent to true needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a ClassCastException rather than the missing-view error if rootView is not a
   * CoordinatorLayout or a view with a listed ID has another class.
   */
  @NonNull
  public static ActivitySearchNumberHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break from any null check lands after this block with id holding the unmatched ID.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // Views are searched in this order, so with both btnMic and toolbar absent only btnMic is
      // reported.
      id = R.id.autoTrain_NoName;
      TextView autoTrainNoName = ViewBindings.findChildViewById(rootView, id);
      if (autoTrainNoName == null) {
        break missingId;
      }

      id = R.id.btnMic;
      ImageView btnMic = ViewBindings.findChildViewById(rootView, id);
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.ic_cancel;
      ImageView icCancel = ViewBindings.findChildViewById(rootView, id);
      if (icCancel == null) {
        break missingId;
      }

      // Not looked up and not checked for null; the cast happens after btnMic and icCancel are
      // found, so a missing earlier view is reported before a wrong root type.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.send_button_id;
      Button sendButtonId = ViewBindings.findChildViewById(rootView, id);
      if (sendButtonId == null) {
        break missingId;
      }

      id = R.id.send_text_id;
      EditText sendTextId = ViewBindings.findChildViewById(rootView, id);
      if (sendTextId == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trainnumber;
      LinearLayout trainnumber = ViewBindings.findChildViewById(rootView, id);
      if (trainnumber == null) {
        break missingId;
      }

      id = R.id.trainnumber_name;
      LinearLayout trainnumberName = ViewBindings.findChildViewById(rootView, id);
      if (trainnumberName == null) {
        break missingId;
      }

      id = R.id.view;
      AppBarLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as rootLayout.
      return new ActivitySearchNumberHistoryBinding((CoordinatorLayout) rootView, adViewContainer,
          autoTrainNoName, btnMic, icCancel, rootLayout, sendButtonId, sendTextId, toolbar,
          trainnumber, trainnumberName, view);
    }
    // For a missing send_text_id, the thrown message ends with the package name followed by
    // ":id/send_text_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
