/*
 * Gives typed, non-null access to the views of the activity_middle_research layout so that callers
 * need no findViewById calls of their own. Either inflate overload builds the view tree and passes
 * its root to bind. bind can also be called on a root that is already inflated. bind looks up each
 * required child by id in a fixed order, then hands them all to the private constructor. The root
 * must be a CoordinatorLayout, and it is kept twice: as the private rootView that getRoot returns
 * and as the public rootLayout.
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
import androidx.viewbinding.ViewBindings;

import com.galralia.sangbadlottery.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every field is final and set once by the constructor, so a binding always points at the views of
 * the one tree it was built from.
 */
public final class ActivityMiddleResearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout AllDayMiddle;

  @NonNull
  public final CardView AllDayMiddleCV;

  @NonNull
  public final RelativeLayout AllDayMiddleIV;

  @NonNull
  public final TextView AllDayMiddleT;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout day;

  @NonNull
  public final CardView dayCV;

  @NonNull
  public final RelativeLayout dayDear;

  @NonNull
  public final RelativeLayout dayLogo;

  @NonNull
  public final TextView dayMiddleT;

  @NonNull
  public final TextView dayN;

  @NonNull
  public final TextView dayTextE;

  @NonNull
  public final RelativeLayout dayTime;

  @NonNull
  public final RelativeLayout eveLogo;

  @NonNull
  public final TextView eveN;

  @NonNull
  public final TextView eveTE;

  @NonNull
  public final RelativeLayout eveTime;

  @NonNull
  public final RelativeLayout eveningDear;

  @NonNull
  public final TextView morTextE;

  @NonNull
  public final RelativeLayout morning;

  @NonNull
  public final CardView morningCV;

  @NonNull
  public final RelativeLayout morningDear;

  @NonNull
  public final RelativeLayout morningLogo;

  @NonNull
  public final TextView morningMiddleT;

  @NonNull
  public final TextView morningN;

  @NonNull
  public final RelativeLayout morningTime;

  @NonNull
  public final RelativeLayout night;

  @NonNull
  public final CardView nightCV;

  @NonNull
  public final TextView nightMiddleT;

  /**
   * This is the same object as rootLayout. It stays private so that getRoot is the ViewBinding way
   * to reach it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * No id lookup fills this field: bind casts the root itself, so this field and getRoot() give
   * the identical CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RelativeLayout searchMiddle;

  @NonNull
  public final CardView searchMiddleCV;

  @NonNull
  public final RelativeLayout searchMiddleIV;

  @NonNull
  public final TextView searchMiddleT;

  @NonNull
  public final RelativeLayout text;

  @NonNull
  public final RelativeLayout textS;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout view;

  /**
   * Only bind can call this constructor, and it does so only after every lookup has returned
   * non-null. The argument order at that call must match this parameter list exactly, because many
   * parameters share a type and a swapped pair would still compile.
   */
  private ActivityMiddleResearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout AllDayMiddle, @NonNull CardView AllDayMiddleCV,
      @NonNull RelativeLayout AllDayMiddleIV, @NonNull TextView AllDayMiddleT,
      @NonNull FrameLayout adViewContainer, @NonNull RelativeLayout day, @NonNull CardView dayCV,
      @NonNull RelativeLayout dayDear, @NonNull RelativeLayout dayLogo,
      @NonNull TextView dayMiddleT, @NonNull TextView dayN, @NonNull TextView dayTextE,
      @NonNull RelativeLayout dayTime, @NonNull RelativeLayout eveLogo, @NonNull TextView eveN,
      @NonNull TextView eveTE, @NonNull RelativeLayout eveTime, @NonNull RelativeLayout eveningDear,
      @NonNull TextView morTextE, @NonNull RelativeLayout morning, @NonNull CardView morningCV,
      @NonNull RelativeLayout morningDear, @NonNull RelativeLayout morningLogo,
      @NonNull TextView morningMiddleT, @NonNull TextView morningN,
      @NonNull RelativeLayout morningTime, @NonNull RelativeLayout night, @NonNull CardView nightCV,
      @NonNull TextView nightMiddleT, @NonNull CoordinatorLayout rootLayout,
      @NonNull RelativeLayout searchMiddle, @NonNull CardView searchMiddleCV,
      @NonNull RelativeLayout searchMiddleIV, @NonNull TextView searchMiddleT,
      @NonNull RelativeLayout text, @NonNull RelativeLayout textS, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.AllDayMiddle = AllDayMiddle;
    this.AllDayMiddleCV = AllDayMiddleCV;
    this.AllDayMiddleIV = AllDayMiddleIV;
    this.AllDayMiddleT = AllDayMiddleT;
    this.adViewContainer = adViewContainer;
    this.day = day;
    this.dayCV = dayCV;
    this.dayDear = dayDear;
    this.dayLogo = dayLogo;
    this.dayMiddleT = dayMiddleT;
    this.dayN = dayN;
    this.dayTextE = dayTextE;
    this.dayTime = dayTime;
    this.eveLogo = eveLogo;
    this.eveN = eveN;
    this.eveTE = eveTE;
    this.eveTime = eveTime;
    this.eveningDear = eveningDear;
    this.morTextE = morTextE;
    this.morning = morning;
    this.morningCV = morningCV;
    this.morningDear = morningDear;
    this.morningLogo = morningLogo;
    this.morningMiddleT = morningMiddleT;
    this.morningN = morningN;
    this.morningTime = morningTime;
    this.night = night;
    this.nightCV = nightCV;
    this.nightMiddleT = nightMiddleT;
    this.rootLayout = rootLayout;
    this.searchMiddle = searchMiddle;
    this.searchMiddleCV = searchMiddleCV;
    this.searchMiddleIV = searchMiddleIV;
    this.searchMiddleT = searchMiddleT;
    this.text = text;
    this.textS = textS;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The return type is CoordinatorLayout rather than View, so callers get the concrete root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityMiddleResearchBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiddleResearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. Attaching happens
    // as a separate step so that the inflated root, not the parent, is the view passed to bind.
    View root = inflater.inflate(R.layout.activity_middle_research, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw for a missing child or for a root of the wrong class. If attachToParent
    // was true, the root is already inside parent when that happens.
    return bind(root);
  }

  @NonNull
  public static ActivityMiddleResearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The normal exit is the return at the end of this block. Every break lands after the block
    // with id still holding the id of the lookup that failed, so the order of the steps decides
    // which view is reported. For example, if both dayCV and nightCV are absent, the dayCV check
    // breaks first and only dayCV is named.
    missingId: {
      id = R.id.AllDayMiddle;
      // findChildViewById searches the views below rootView. Its generic result is cast to the
      // declared type, so a view that has this id but a different class fails with
      // ClassCastException instead of reaching the null check.
      RelativeLayout AllDayMiddle = ViewBindings.findChildViewById(rootView, id);
      if (AllDayMiddle == null) {
        break missingId;
      }

      id = R.id.AllDayMiddleCV;
      CardView AllDayMiddleCV = ViewBindings.findChildViewById(rootView, id);
      if (AllDayMiddleCV == null) {
        break missingId;
      }

      id = R.id.AllDayMiddleIV;
      RelativeLayout AllDayMiddleIV = ViewBindings.findChildViewById(rootView, id);
      if (AllDayMiddleIV == null) {
        break missingId;
      }

      id = R.id.AllDayMiddleT;
      TextView AllDayMiddleT = ViewBindings.findChildViewById(rootView, id);
      if (AllDayMiddleT == null) {
        break missingId;
      }

      // The field name adViewContainer differs from the layout id ad_view_container, so a search
      // for the field name in the XML will not find this view.
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.day;
      RelativeLayout day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.dayCV;
      CardView dayCV = ViewBindings.findChildViewById(rootView, id);
      if (dayCV == null) {
        break missingId;
      }

      id = R.id.dayDear;
      RelativeLayout dayDear = ViewBindings.findChildViewById(rootView, id);
      if (dayDear == null) {
        break missingId;
      }

      id = R.id.dayLogo;
      RelativeLayout dayLogo = ViewBindings.findChildViewById(rootView, id);
      if (dayLogo == null) {
        break missingId;
      }

      id = R.id.dayMiddleT;
      TextView dayMiddleT = ViewBindings.findChildViewById(rootView, id);
      if (dayMiddleT == null) {
        break missingId;
      }

      id = R.id.dayN;
      TextView dayN = ViewBindings.findChildViewById(rootView, id);
      if (dayN == null) {
        break missingId;
      }

      id = R.id.dayTextE;
      TextView dayTextE = ViewBindings.findChildViewById(rootView, id);
      if (dayTextE == null) {
        break missingId;
      }

      id = R.id.dayTime;
      RelativeLayout dayTime = ViewBindings.findChildViewById(rootView, id);
      if (dayTime == null) {
        break missingId;
      }

      id = R.id.eveLogo;
      RelativeLayout eveLogo = ViewBindings.findChildViewById(rootView, id);
      if (eveLogo == null) {
        break missingId;
      }

      id = R.id.eveN;
      TextView eveN = ViewBindings.findChildViewById(rootView, id);
      if (eveN == null) {
        break missingId;
      }

      id = R.id.eveTE;
      TextView eveTE = ViewBindings.findChildViewById(rootView, id);
      if (eveTE == null) {
        break missingId;
      }

      id = R.id.eveTime;
      RelativeLayout eveTime = ViewBindings.findChildViewById(rootView, id);
      if (eveTime == null) {
        break missingId;
      }

      id = R.id.eveningDear;
      RelativeLayout eveningDear = ViewBindings.findChildViewById(rootView, id);
      if (eveningDear == null) {
        break missingId;
      }

      id = R.id.morTextE;
      TextView morTextE = ViewBindings.findChildViewById(rootView, id);
      if (morTextE == null) {
        break missingId;
      }

      id = R.id.morning;
      RelativeLayout morning = ViewBindings.findChildViewById(rootView, id);
      if (morning == null) {
        break missingId;
      }

      id = R.id.morningCV;
      CardView morningCV = ViewBindings.findChildViewById(rootView, id);
      if (morningCV == null) {
        break missingId;
      }

      id = R.id.morningDear;
      RelativeLayout morningDear = ViewBindings.findChildViewById(rootView, id);
      if (morningDear == null) {
        break missingId;
      }

      id = R.id.morningLogo;
      RelativeLayout morningLogo = ViewBindings.findChildViewById(rootView, id);
      if (morningLogo == null) {
        break missingId;
      }

      id = R.id.morningMiddleT;
      TextView morningMiddleT = ViewBindings.findChildViewById(rootView, id);
      if (morningMiddleT == null) {
        break missingId;
      }

      id = R.id.morningN;
      TextView morningN = ViewBindings.findChildViewById(rootView, id);
      if (morningN == null) {
        break missingId;
      }

      id = R.id.morningTime;
      RelativeLayout morningTime = ViewBindings.findChildViewById(rootView, id);
      if (morningTime == null) {
        break missingId;
      }

      id = R.id.night;
      RelativeLayout night = ViewBindings.findChildViewById(rootView, id);
      if (night == null) {
        break missingId;
      }

      id = R.id.nightCV;
      CardView nightCV = ViewBindings.findChildViewById(rootView, id);
      if (nightCV == null) {
        break missingId;
      }

      id = R.id.nightMiddleT;
      TextView nightMiddleT = ViewBindings.findChildViewById(rootView, id);
      if (nightMiddleT == null) {
        break missingId;
      }

      // The root itself becomes rootLayout, with no id lookup and no null check. A root of any
      // other class throws ClassCastException here, but only after all the lookups above have
      // succeeded.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.searchMiddle;
      RelativeLayout searchMiddle = ViewBindings.findChildViewById(rootView, id);
      if (searchMiddle == null) {
        break missingId;
      }

      id = R.id.searchMiddleCV;
      CardView searchMiddleCV = ViewBindings.findChildViewById(rootView, id);
      if (searchMiddleCV == null) {
        break missingId;
      }

      id = R.id.searchMiddleIV;
      RelativeLayout searchMiddleIV = ViewBindings.findChildViewById(rootView, id);
      if (searchMiddleIV == null) {
        break missingId;
      }

      id = R.id.searchMiddleT;
      TextView searchMiddleT = ViewBindings.findChildViewById(rootView, id);
      if (searchMiddleT == null) {
        break missingId;
      }

      id = R.id.text;
      RelativeLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textS;
      RelativeLayout textS = ViewBindings.findChildViewById(rootView, id);
      if (textS == null) {
        break missingId;
      }

      // This is the androidx.appcompat Toolbar. A platform android.widget.Toolbar with this id
      // would fail the cast instead of being bound.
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

      // This line is reached only when every lookup returned non-null, which is what keeps each
      // @NonNull field true.
      return new ActivityMiddleResearchBinding((CoordinatorLayout) rootView, AllDayMiddle,
          AllDayMiddleCV, AllDayMiddleIV, AllDayMiddleT, adViewContainer, day, dayCV, dayDear,
          dayLogo, dayMiddleT, dayN, dayTextE, dayTime, eveLogo, eveN, eveTE, eveTime, eveningDear,
          morTextE, morning, morningCV, morningDear, morningLogo, morningMiddleT, morningN,
          morningTime, night, nightCV, nightMiddleT, rootLayout, searchMiddle, searchMiddleCV,
          searchMiddleIV, searchMiddleT, text, textS, toolbar, view);
    }
    // getResourceName throws Resources.NotFoundException for an id that is not in the resources.
    // Example message for a missing card: "Missing required view with ID:
    // com.galralia.sangbadlottery:id/dayCV".
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name rather than the raw integer id. Callers that want
    // to handle a missing view have to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
