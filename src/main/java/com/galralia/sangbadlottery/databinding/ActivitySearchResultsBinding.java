/*
 * Wraps the inflated activity_search__results layout in an object with a typed, non-null field for
 * each view with an ID. These include three radio buttons and their radio group, an error text and
 * image, a warning layout, the text entry with its send button, the mic and cancel images, the
 * toolbar and the app bar. inflate builds the tree and hands its root to bind. bind finds all
 * seventeen child views in a fixed order and either calls the private constructor or throws a
 * NullPointerException for the first one missing. The fields are final, so the binding refers to
 * one view tree for its whole life.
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
import android.widget.RelativeLayout;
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
 * Built only by bind, since the constructor is private; inflate also reaches it through bind.
 */
public final class ActivitySearchResultsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView IVerr;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TextView autoTrainNoName;

  @NonNull
  public final ImageView btnMic;

  @NonNull
  public final RadioButton dayButton;

  @NonNull
  public final RadioButton eveButton;

  @NonNull
  public final RelativeLayout firstWarn;

  @NonNull
  public final ImageView icCancel;

  @NonNull
  public final RadioButton morButton;

  @NonNull
  public final TextView radioErr;

  /**
   * Looked up from rootView, and the radio buttons are found separately; bind does not check that
   * dayButton, eveButton and morButton sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Same object as rootView, taken by casting rather than by an ID search.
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
   * Only assigns the references; every one has already passed its null check in bind.
   */
  private ActivitySearchResultsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView IVerr, @NonNull FrameLayout adViewContainer,
      @NonNull TextView autoTrainNoName, @NonNull ImageView btnMic, @NonNull RadioButton dayButton,
      @NonNull RadioButton eveButton, @NonNull RelativeLayout firstWarn,
      @NonNull ImageView icCancel, @NonNull RadioButton morButton, @NonNull TextView radioErr,
      @NonNull RadioGroup radioGroup, @NonNull CoordinatorLayout rootLayout,
      @NonNull Button sendButtonId, @NonNull EditText sendTextId, @NonNull Toolbar toolbar,
      @NonNull LinearLayout trainnumber, @NonNull LinearLayout trainnumberName,
      @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.IVerr = IVerr;
    this.adViewContainer = adViewContainer;
    this.autoTrainNoName = autoTrainNoName;
    this.btnMic = btnMic;
    this.dayButton = dayButton;
    this.eveButton = eveButton;
    this.firstWarn = firstWarn;
    this.icCancel = icCancel;
    this.morButton = morButton;
    this.radioErr = radioErr;
    this.radioGroup = radioGroup;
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
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout params from the XML are not applied
    // until the view is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; with true the inflater would
    // return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_search__results, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view can be passed, but a root that is not a CoordinatorLayout, or a view of the wrong
   * class under a listed ID, fails with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static ActivitySearchResultsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break here skips the return and leaves id holding the ID that was not found, which the
    // code after the block reports.
    missingId: {
      // Lookup order follows the list below, so if IVerr and radioGroup are both absent, only
      // IVerr is named.
      id = R.id.IVerr;
      ImageView IVerr = ViewBindings.findChildViewById(rootView, id);
      if (IVerr == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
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

      id = R.id.dayButton;
      RadioButton dayButton = ViewBindings.findChildViewById(rootView, id);
      if (dayButton == null) {
        break missingId;
      }

      id = R.id.eveButton;
      RadioButton eveButton = ViewBindings.findChildViewById(rootView, id);
      if (eveButton == null) {
        break missingId;
      }

      id = R.id.firstWarn;
      RelativeLayout firstWarn = ViewBindings.findChildViewById(rootView, id);
      if (firstWarn == null) {
        break missingId;
      }

      id = R.id.ic_cancel;
      ImageView icCancel = ViewBindings.findChildViewById(rootView, id);
      if (icCancel == null) {
        break missingId;
      }

      id = R.id.morButton;
      RadioButton morButton = ViewBindings.findChildViewById(rootView, id);
      if (morButton == null) {
        break missingId;
      }

      id = R.id.radioErr;
      TextView radioErr = ViewBindings.findChildViewById(rootView, id);
      if (radioErr == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Taken after radioGroup is found, so an absent earlier view is reported before a wrong root
      // type is.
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

      // The root is passed twice, as rootView and as rootLayout.
      return new ActivitySearchResultsBinding((CoordinatorLayout) rootView, IVerr, adViewContainer,
          autoTrainNoName, btnMic, dayButton, eveButton, firstWarn, icCancel, morButton, radioErr,
          radioGroup, rootLayout, sendButtonId, sendTextId, toolbar, trainnumber, trainnumberName,
          view);
    }
    // id always holds one of the R.id constants set above, so getResourceName has a resource to
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "...:
    // com.galralia.sangbadlottery:id/radioGroup".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
