/*
 * Binds the activity_target_prediction layout into one object of typed, final fields, so callers
 * reach its views without repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods or hand an already inflated root to bind. Both routes end in bind, which is
 * the only caller of the private constructor. bind resolves twenty-two child views by id under the
 * root and fails fast with a NullPointerException naming the first id it cannot find, so a
 * half-filled binding is never returned. The root must be a CoordinatorLayout, and it is exposed
 * both through getRoot and the rootLayout field.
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

public final class ActivityTargetPredictionBinding {
  /**
   * Root of the inflated layout; it is kept private, handed out only through getRoot, and is the
   * same object as rootLayout.
   */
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
  public final RelativeLayout firstWarn;

  @NonNull
  public final TextView howWork;

  @NonNull
  public final ImageView icCancel;

  @NonNull
  public final LinearLayout numberSearch;

  @NonNull
  public final TextView radioErr;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it always equals what getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final CardView searchCV;

  @NonNull
  public final EditText sendTextId;

  @NonNull
  public final ImageView submitGuide;

  @NonNull
  public final LinearLayout submitGuideNote;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final Button submitPredict;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final TextView termsBT;

  @NonNull
  public final TextView termsTV;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout trainnumberName;

  /**
   * Holds the AppBarLayout bound to R.id.view, not the root view.
   */
  @NonNull
  public final AppBarLayout view;

  /**
   * Only bind calls this constructor, after it has checked every lookup result for null, so each
   * public field is set once and is never null for the life of the binding.
   */
  private ActivityTargetPredictionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView IVerr, @NonNull FrameLayout adViewContainer,
      @NonNull TextView autoTrainNoName, @NonNull ImageView btnMic,
      @NonNull RelativeLayout firstWarn, @NonNull TextView howWork, @NonNull ImageView icCancel,
      @NonNull LinearLayout numberSearch, @NonNull TextView radioErr,
      @NonNull CoordinatorLayout rootLayout, @NonNull CardView searchCV,
      @NonNull EditText sendTextId, @NonNull ImageView submitGuide,
      @NonNull LinearLayout submitGuideNote, @NonNull LinearLayout submitLayout,
      @NonNull Button submitPredict, @NonNull LinearLayout terms, @NonNull TextView termsBT,
      @NonNull TextView termsTV, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull LinearLayout trainnumberName, @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.IVerr = IVerr;
    this.adViewContainer = adViewContainer;
    this.autoTrainNoName = autoTrainNoName;
    this.btnMic = btnMic;
    this.firstWarn = firstWarn;
    this.howWork = howWork;
    this.icCancel = icCancel;
    this.numberSearch = numberSearch;
    this.radioErr = radioErr;
    this.rootLayout = rootLayout;
    this.searchCV = searchCV;
    this.sendTextId = sendTextId;
    this.submitGuide = submitGuide;
    this.submitGuideNote = submitGuideNote;
    this.submitLayout = submitLayout;
    this.submitPredict = submitPredict;
    this.terms = terms;
    this.termsBT = termsBT;
    this.termsTV = termsTV;
    this.title = title;
    this.toolbar = toolbar;
    this.trainnumberName = trainnumberName;
    this.view = view;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, which is the view to attach when
   * showing this layout.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from any
   * container.
   */
  @NonNull
  public static ActivityTargetPredictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static ActivityTargetPredictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater build layout parameters from parent. Attaching is done
    // by hand below so that root is always the layout root and not the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.activity_target_prediction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The new view goes through the same checks as any view handed to bind directly.
    return bind(root);
  }

  /**
   * Works with any view whose subtree holds the expected ids; the root must be a
   * CoordinatorLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityTargetPredictionBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it; only a run
    // where every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.IVerr;
      // findChildViewById searches beneath the root, so a view with this id must sit below it; it
      // returns null when no such view is there.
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

      id = R.id.firstWarn;
      RelativeLayout firstWarn = ViewBindings.findChildViewById(rootView, id);
      if (firstWarn == null) {
        break missingId;
      }

      id = R.id.how_work;
      TextView howWork = ViewBindings.findChildViewById(rootView, id);
      if (howWork == null) {
        break missingId;
      }

      id = R.id.ic_cancel;
      ImageView icCancel = ViewBindings.findChildViewById(rootView, id);
      if (icCancel == null) {
        break missingId;
      }

      id = R.id.number_search;
      LinearLayout numberSearch = ViewBindings.findChildViewById(rootView, id);
      if (numberSearch == null) {
        break missingId;
      }

      id = R.id.radioErr;
      TextView radioErr = ViewBindings.findChildViewById(rootView, id);
      if (radioErr == null) {
        break missingId;
      }

      // The root itself is used here with no id check, because the lookup helper searches only
      // beneath the root; a root that is not a CoordinatorLayout throws ClassCastException at this
      // cast.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.searchCV;
      CardView searchCV = ViewBindings.findChildViewById(rootView, id);
      if (searchCV == null) {
        break missingId;
      }

      id = R.id.send_text_id;
      EditText sendTextId = ViewBindings.findChildViewById(rootView, id);
      if (sendTextId == null) {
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

      id = R.id.terms;
      LinearLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.terms_BT;
      TextView termsBT = ViewBindings.findChildViewById(rootView, id);
      if (termsBT == null) {
        break missingId;
      }

      id = R.id.terms_TV;
      TextView termsTV = ViewBindings.findChildViewById(rootView, id);
      if (termsTV == null) {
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

      // Reached only when all twenty-two lookups returned a view; the root is passed twice, as
      // rootView and as rootLayout.
      return new ActivityTargetPredictionBinding((CoordinatorLayout) rootView, IVerr,
          adViewContainer, autoTrainNoName, btnMic, firstWarn, howWork, icCancel, numberSearch,
          radioErr, rootLayout, searchCV, sendTextId, submitGuide, submitGuideNote, submitLayout,
          submitPredict, terms, termsBT, termsTV, title, toolbar, trainnumberName, view);
    }
    // Turns the numeric id left by the failing step into its resource name; for example, a missing
    // search card gives a message ending in com.galralia.sangbadlottery:id/searchCV.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported and later views are never searched, so adding one
    // missing view may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
