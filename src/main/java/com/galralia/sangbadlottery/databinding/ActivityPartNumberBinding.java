/*
 * Holds typed, non-null references to the views of the activity_part_number layout, so callers
 * reach them without their own lookups and casts. An instance comes either from inflate, which
 * inflates the layout and passes the new root to bind, or from bind on a root view that already
 * exists. bind resolves thirty child views by resource ID and takes the root itself as rootLayout.
 * It then either returns a binding with every field set or throws before any binding exists. The
 * object keeps no state beyond these final view references.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galralia.sangbadlottery.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityPartNumberBinding {
  /**
   * The root passed to bind, cast to CoordinatorLayout. It is reached through getRoot() and is the
   * same object as rootLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView IVerr;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout exampleLL;

  @NonNull
  public final TextView exampleTV;

  @NonNull
  public final RelativeLayout firstNum;

  @NonNull
  public final RelativeLayout firstWarn;

  @NonNull
  public final RelativeLayout hintsLL;

  @NonNull
  public final TextView hintsTV1;

  @NonNull
  public final TextView hintsTV2;

  @NonNull
  public final TextView howWork;

  @NonNull
  public final ImageView icCancel1;

  @NonNull
  public final ImageView icCancel2;

  @NonNull
  public final LinearLayout numberSearch;

  @NonNull
  public final TextView partNoTitleTV;

  @NonNull
  public final LinearLayout partTitleName;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so this field and getRoot()
   * return one object.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final CardView searchCV;

  @NonNull
  public final RelativeLayout secondNum;

  @NonNull
  public final EditText sendTextId1;

  @NonNull
  public final EditText sendTextId2;

  @NonNull
  public final ImageView submitGuide;

  @NonNull
  public final LinearLayout submitGuideNote;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final Button submitPredict;

  @NonNull
  public final TextView textErr;

  @NonNull
  public final RadioButton thirtyDayRB;

  @NonNull
  public final TextView toTV;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout view;

  @NonNull
  public final RadioButton yesterdayRB;

  /**
   * Only stores the references it is given and checks nothing, because bind has already rejected
   * every null before calling it.
   */
  private ActivityPartNumberBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView IVerr,
      @NonNull FrameLayout adViewContainer, @NonNull LinearLayout exampleLL,
      @NonNull TextView exampleTV, @NonNull RelativeLayout firstNum,
      @NonNull RelativeLayout firstWarn, @NonNull RelativeLayout hintsLL,
      @NonNull TextView hintsTV1, @NonNull TextView hintsTV2, @NonNull TextView howWork,
      @NonNull ImageView icCancel1, @NonNull ImageView icCancel2, @NonNull LinearLayout numberSearch,
      @NonNull TextView partNoTitleTV, @NonNull LinearLayout partTitleName,
      @NonNull RadioGroup radioGroup, @NonNull CoordinatorLayout rootLayout,
      @NonNull CardView searchCV, @NonNull RelativeLayout secondNum, @NonNull EditText sendTextId1,
      @NonNull EditText sendTextId2, @NonNull ImageView submitGuide,
      @NonNull LinearLayout submitGuideNote, @NonNull LinearLayout submitLayout,
      @NonNull Button submitPredict, @NonNull TextView textErr, @NonNull RadioButton thirtyDayRB,
      @NonNull TextView toTV, @NonNull Toolbar toolbar, @NonNull AppBarLayout view,
      @NonNull RadioButton yesterdayRB) {
    this.rootView = rootView;
    this.IVerr = IVerr;
    this.adViewContainer = adViewContainer;
    this.exampleLL = exampleLL;
    this.exampleTV = exampleTV;
    this.firstNum = firstNum;
    this.firstWarn = firstWarn;
    this.hintsLL = hintsLL;
    this.hintsTV1 = hintsTV1;
    this.hintsTV2 = hintsTV2;
    this.howWork = howWork;
    this.icCancel1 = icCancel1;
    this.icCancel2 = icCancel2;
    this.numberSearch = numberSearch;
    this.partNoTitleTV = partNoTitleTV;
    this.partTitleName = partTitleName;
    this.radioGroup = radioGroup;
    this.rootLayout = rootLayout;
    this.searchCV = searchCV;
    this.secondNum = secondNum;
    this.sendTextId1 = sendTextId1;
    this.sendTextId2 = sendTextId2;
    this.submitGuide = submitGuide;
    this.submitGuideNote = submitGuideNote;
    this.submitLayout = submitLayout;
    this.submitPredict = submitPredict;
    this.textErr = textErr;
    this.thirtyDayRB = thirtyDayRB;
    this.toTV = toTV;
    this.toolbar = toolbar;
    this.view = view;
    this.yesterdayRB = yesterdayRB;
  }

  /**
   * Returns the root that bind received. When the binding came from inflate, this is the freshly
   * inflated layout, attached to a parent only if attachToParent was true.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is not
   * attached; the caller has to place it itself.
   */
  @NonNull
  public static ActivityPartNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. If a required view is
   * absent, the exception from bind propagates after any addView has already happened.
   */
  @NonNull
  public static ActivityPartNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout parameters from it.
    // Attachment is always false here and done by hand below, so the returned View is the layout
    // root and not parent.
    View root = inflater.inflate(R.layout.activity_part_number, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException on the next line,
    // so callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null. It throws NullPointerException when a required child is absent, and
   * ClassCastException if every lookup before rootLayout succeeds but rootView is not a
   * CoordinatorLayout.
   */
  @NonNull
  public static ActivityPartNumberBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the ID it
    // searched for. The only normal exit is the return at the end of the block, so the code after
    // the block runs only on failure.
    missingId: {
      // id is assigned before each lookup, so at a break it names the view that was not found.
      // Lookups run in this fixed order: if both firstNum and toTV are absent, only firstNum is
      // reported.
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

      id = R.id.exampleLL;
      LinearLayout exampleLL = ViewBindings.findChildViewById(rootView, id);
      if (exampleLL == null) {
        break missingId;
      }

      id = R.id.exampleTV;
      TextView exampleTV = ViewBindings.findChildViewById(rootView, id);
      if (exampleTV == null) {
        break missingId;
      }

      id = R.id.firstNum;
      RelativeLayout firstNum = ViewBindings.findChildViewById(rootView, id);
      if (firstNum == null) {
        break missingId;
      }

      id = R.id.firstWarn;
      RelativeLayout firstWarn = ViewBindings.findChildViewById(rootView, id);
      if (firstWarn == null) {
        break missingId;
      }

      id = R.id.hintsLL;
      RelativeLayout hintsLL = ViewBindings.findChildViewById(rootView, id);
      if (hintsLL == null) {
        break missingId;
      }

      id = R.id.hintsTV1;
      TextView hintsTV1 = ViewBindings.findChildViewById(rootView, id);
      if (hintsTV1 == null) {
        break missingId;
      }

      id = R.id.hintsTV2;
      TextView hintsTV2 = ViewBindings.findChildViewById(rootView, id);
      if (hintsTV2 == null) {
        break missingId;
      }

      id = R.id.how_work;
      TextView howWork = ViewBindings.findChildViewById(rootView, id);
      if (howWork == null) {
        break missingId;
      }

      id = R.id.ic_cancel1;
      ImageView icCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (icCancel1 == null) {
        break missingId;
      }

      id = R.id.ic_cancel2;
      ImageView icCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (icCancel2 == null) {
        break missingId;
      }

      id = R.id.number_search;
      LinearLayout numberSearch = ViewBindings.findChildViewById(rootView, id);
      if (numberSearch == null) {
        break missingId;
      }

      id = R.id.partNoTitleTV;
      TextView partNoTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (partNoTitleTV == null) {
        break missingId;
      }

      id = R.id.part_title_name;
      LinearLayout partTitleName = ViewBindings.findChildViewById(rootView, id);
      if (partTitleName == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root layout is the root view itself, so it is cast rather than searched for among the
      // children. A root of another type throws ClassCastException here instead of the
      // missing-view error.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.searchCV;
      CardView searchCV = ViewBindings.findChildViewById(rootView, id);
      if (searchCV == null) {
        break missingId;
      }

      id = R.id.secondNum;
      RelativeLayout secondNum = ViewBindings.findChildViewById(rootView, id);
      if (secondNum == null) {
        break missingId;
      }

      id = R.id.send_text_id1;
      EditText sendTextId1 = ViewBindings.findChildViewById(rootView, id);
      if (sendTextId1 == null) {
        break missingId;
      }

      id = R.id.send_text_id2;
      EditText sendTextId2 = ViewBindings.findChildViewById(rootView, id);
      if (sendTextId2 == null) {
        break missingId;
      }

      id = R.id.submit_guide;
      ImageView submitGuide = ViewBindings.findChildViewById(rootView, id);
      if (submitGuide == null) {
        break missingId;
      }

      id = R.id.submit_guide_note;
      LinearLayout submitGuideNote = ViewBindings.findChildViewById(rootView, id);
      if (submitGuideNote == null) {
        break missingId;
      }

      id = R.id.submit_layout;
      LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.submit_predict;
      Button submitPredict = ViewBindings.findChildViewById(rootView, id);
      if (submitPredict == null) {
        break missingId;
      }

      id = R.id.textErr;
      TextView textErr = ViewBindings.findChildViewById(rootView, id);
      if (textErr == null) {
        break missingId;
      }

      id = R.id.thirtyDayRB;
      RadioButton thirtyDayRB = ViewBindings.findChildViewById(rootView, id);
      if (thirtyDayRB == null) {
        break missingId;
      }

      id = R.id.toTV;
      TextView toTV = ViewBindings.findChildViewById(rootView, id);
      if (toTV == null) {
        break missingId;
      }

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

      id = R.id.yesterdayRB;
      RadioButton yesterdayRB = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayRB == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order, because many parameters share a type and a swap would still compile.
      return new ActivityPartNumberBinding((CoordinatorLayout) rootView, IVerr, adViewContainer,
          exampleLL, exampleTV, firstNum, firstWarn, hintsLL, hintsTV1, hintsTV2, howWork, icCancel1,
          icCancel2, numberSearch, partNoTitleTV, partTitleName, radioGroup, rootLayout, searchCV,
          secondNum, sendTextId1, sendTextId2, submitGuide, submitGuideNote, submitLayout,
          submitPredict, textErr, thirtyDayRB, toTV, toolbar, view, yesterdayRB);
    }
    // getResourceName gives the ID's full package:type/entry name. A missing firstWarn therefore
    // yields a message ending in :id/firstWarn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what keeps bind's @NonNull result true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
