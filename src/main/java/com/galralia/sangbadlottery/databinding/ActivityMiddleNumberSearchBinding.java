/*
 * Gives typed access to the views of the activity_middle_number_search layout, whose root is a
 * CoordinatorLayout. inflate builds the layout with a LayoutInflater and hands the root to bind,
 * and bind can also be called on a root inflated elsewhere. bind checks each required child id in
 * turn and builds the object only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galralia.sangbadlottery.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityMiddleNumberSearchBinding {
  /**
   * Same object as rootLayout; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RadioButton allButton;

  @NonNull
  public final TextView autoTrainNoName;

  @NonNull
  public final ImageView btnMic;

  @NonNull
  public final RadioButton highButton;

  @NonNull
  public final ImageView icCancel;

  @NonNull
  public final RadioButton lowButton;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The layout root itself, not a child: bind takes it by casting rootView, so this field and the
   * private rootView always refer to one object.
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

  /**
   * rootLayout fills two parameters, rootView and rootLayout, in the call from bind; keep those
   * two positions in step if the list changes.
   */
  private ActivityMiddleNumberSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull RadioButton allButton,
      @NonNull TextView autoTrainNoName, @NonNull ImageView btnMic,
      @NonNull RadioButton highButton, @NonNull ImageView icCancel, @NonNull RadioButton lowButton,
      @NonNull RadioGroup radioGroup, @NonNull CoordinatorLayout rootLayout,
      @NonNull Button sendButtonId, @NonNull EditText sendTextId, @NonNull Toolbar toolbar,
      @NonNull LinearLayout trainnumber, @NonNull LinearLayout trainnumberName,
      @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.allButton = allButton;
    this.autoTrainNoName = autoTrainNoName;
    this.btnMic = btnMic;
    this.highButton = highButton;
    this.icCancel = icCancel;
    this.lowButton = lowButton;
    this.radioGroup = radioGroup;
    this.rootLayout = rootLayout;
    this.sendButtonId = sendButtonId;
    this.sendTextId = sendTextId;
    this.toolbar = toolbar;
    this.trainnumber = trainnumber;
    this.trainnumberName = trainnumberName;
    this.view = view;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiddleNumberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is inflated unattached and
   * added by hand, so bind receives the layout root rather than the parent.
   */
  @NonNull
  public static ActivityMiddleNumberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_middle_number_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a CoordinatorLayout fails with ClassCastException at the cast below, but
   * only after the eight lookups before it have passed.
   */
  @NonNull
  public static ActivityMiddleNumberSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Ids with underscores such as ad_view_container, autoTrain_NoName, ic_cancel or
      // send_text_id map to camel-case fields. The lookup uses the R.id name, so a renamed id must
      // be changed here, not only in the field.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.allButton;
      RadioButton allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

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

      id = R.id.highButton;
      RadioButton highButton = ViewBindings.findChildViewById(rootView, id);
      if (highButton == null) {
        break missingId;
      }

      id = R.id.ic_cancel;
      ImageView icCancel = ViewBindings.findChildViewById(rootView, id);
      if (icCancel == null) {
        break missingId;
      }

      id = R.id.lowButton;
      RadioButton lowButton = ViewBindings.findChildViewById(rootView, id);
      if (lowButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Taken by cast instead of by id lookup, since this entry is the root view itself, so it can
      // never be the missing view reported below.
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

      // Last lookup: an AppBarLayout stored in a field named view, separate from the rootView
      // parameter.
      id = R.id.view;
      AppBarLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootLayout appears twice, filling both the private root and the public rootLayout field.
      return new ActivityMiddleNumberSearchBinding(rootLayout, adViewContainer,
          allButton, autoTrainNoName, btnMic, highButton, icCancel, lowButton, radioGroup,
          rootLayout, sendButtonId, sendTextId, toolbar, trainnumber, trainnumberName, view);
    }
    // If the layout lacked btnMic, the first three lookups would pass, id would be R.id.btnMic at
    // the break, and the message would end with id/btnMic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
