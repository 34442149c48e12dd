/*
 * Binding holder for the activity_today layout that gives typed, final references to its root and
 * every child view it requires. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by resource id in a fixed order and calls the private constructor only
 * after every lookup has succeeded. The first id that cannot be found ends the lookups and becomes
 * a NullPointerException naming that resource. Instances store only view references and are
 * created solely through bind.
 */
package com.galralia.sangbadlottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Each field is assigned once in the constructor and is non-null by construction, because bind
 * creates an instance only after every lookup returns a view. Callers can therefore read any field
 * directly without a null check.
 */
public final class ActivityTodayBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot. bind sets it to the same object it passes as
   * rootLayout, so the two fields always refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Field names follow the layout ids, as bind shows, so this field keeps the capital letter of
   * the id BumperNight. Renaming a field here does not rename the id; the lookup in bind must
   * still use the id exactly as the layout defines it.
   */
  @NonNull
  public final RelativeLayout BumperNight;

  /**
   * The only field whose id is not camel case: bind finds it under ad_view_container, and the
   * field name turns the underscores into camel case.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * The bumper-prefixed fields from here through bumperTimeTV form one group of cards, containers
   * and text views. bind looks them up in the same order they are declared here.
   */
  @NonNull
  public final CardView bumperCV;

  @NonNull
  public final RelativeLayout bumperDear;

  @NonNull
  public final TextView bumperFirstNumber;

  @NonNull
  public final RelativeLayout bumperFirstRL;

  @NonNull
  public final TextView bumperFirstText;

  @NonNull
  public final RelativeLayout bumperLogo;

  @NonNull
  public final TextView bumperN;

  @NonNull
  public final TextView bumperName;

  @NonNull
  public final RelativeLayout bumperProgressRL;

  @NonNull
  public final TextView bumperProgressTV;

  @NonNull
  public final TextView bumperStateT;

  @NonNull
  public final TextView bumperTE;

  @NonNull
  public final RelativeLayout bumperTime;

  @NonNull
  public final TextView bumperTimeTV;

  @NonNull
  public final RelativeLayout day;

  /**
   * The day-prefixed fields start here. They mirror the bumper group with CardView, RelativeLayout
   * and TextView types, and add dayDearT.
   */
  @NonNull
  public final CardView dayCV;

  @NonNull
  public final RelativeLayout dayDear;

  @NonNull
  public final TextView dayDearT;

  @NonNull
  public final TextView dayFirstNumber;

  @NonNull
  public final RelativeLayout dayFirstRL;

  @NonNull
  public final TextView dayFirstText;

  @NonNull
  public final RelativeLayout dayLogo;

  @NonNull
  public final TextView dayN;

  @NonNull
  public final RelativeLayout dayProgressRL;

  @NonNull
  public final TextView dayProgressTV;

  @NonNull
  public final TextView dayStateT;

  @NonNull
  public final TextView dayTextE;

  @NonNull
  public final RelativeLayout dayTime;

  @NonNull
  public final TextView dayTimeTV;

  /**
   * The evening group uses two prefixes, eve and evening. Both prefixes are looked up the same
   * way, so a search for all evening views should check both.
   */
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
  public final TextView eveningDearT;

  @NonNull
  public final TextView eveningFirstNumber;

  @NonNull
  public final RelativeLayout eveningFirstRL;

  @NonNull
  public final TextView eveningFirstText;

  @NonNull
  public final RelativeLayout eveningProgressRL;

  @NonNull
  public final TextView eveningProgressTV;

  @NonNull
  public final TextView eveningStateT;

  @NonNull
  public final TextView eveningTimeTV;

  /**
   * morTextE and the morning-prefixed fields after it make up the morning group. The layout type
   * of each field must match the declared Java type, or bind fails with a cast error.
   */
  @NonNull
  public final TextView morTextE;

  @NonNull
  public final RelativeLayout morning;

  @NonNull
  public final CardView morningCV;

  @NonNull
  public final RelativeLayout morningDear;

  @NonNull
  public final TextView morningDearT;

  @NonNull
  public final TextView morningFirstNumber;

  @NonNull
  public final RelativeLayout morningFirstRL;

  @NonNull
  public final TextView morningFirstText;

  @NonNull
  public final RelativeLayout morningLogo;

  @NonNull
  public final TextView morningN;

  @NonNull
  public final RelativeLayout morningProgressRL;

  @NonNull
  public final TextView morningProgressTV;

  @NonNull
  public final TextView morningStateT;

  @NonNull
  public final RelativeLayout morningTime;

  @NonNull
  public final TextView morningTimeTV;

  /**
   * night and nightCV are the only two night fields. They are a RelativeLayout and a CardView, and
   * neither is a text view.
   */
  @NonNull
  public final RelativeLayout night;

  @NonNull
  public final CardView nightCV;

  /**
   * This is not a separate child view. bind casts the root itself into this field, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * The search group fields, including the only ImageView in this binding, searchIV.
   */
  @NonNull
  public final CardView searchCV;

  @NonNull
  public final RelativeLayout searchDear;

  @NonNull
  public final ImageView searchIV;

  @NonNull
  public final RelativeLayout searchLogo;

  @NonNull
  public final RelativeLayout searchResult;

  @NonNull
  public final TextView searchStateT;

  /**
   * Declared as the androidx.appcompat Toolbar, so the view with id toolbar must be that class or
   * a subclass. A view of any other class fails the implicit cast in bind with a
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The fields from here through v5 are declared as plain View. The lookups in bind accept any
   * view class for these ids and give the caller only the View API.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  /**
   * Declared as the material AppBarLayout, so the view with id view must be that class or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AppBarLayout view;

  /**
   * Private, so bind is the only way to create an instance. The parameter order must match the
   * call in bind exactly: many neighbouring parameters share a type, so swapping two of them would
   * still compile but connect the wrong view.
   */
  private ActivityTodayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout BumperNight, @NonNull FrameLayout adViewContainer,
      @NonNull CardView bumperCV, @NonNull RelativeLayout bumperDear,
      @NonNull TextView bumperFirstNumber, @NonNull RelativeLayout bumperFirstRL,
      @NonNull TextView bumperFirstText, @NonNull RelativeLayout bumperLogo,
      @NonNull TextView bumperN, @NonNull TextView bumperName,
      @NonNull RelativeLayout bumperProgressRL, @NonNull TextView bumperProgressTV,
      @NonNull TextView bumperStateT, @NonNull TextView bumperTE,
      @NonNull RelativeLayout bumperTime, @NonNull TextView bumperTimeTV,
      @NonNull RelativeLayout day, @NonNull CardView dayCV, @NonNull RelativeLayout dayDear,
      @NonNull TextView dayDearT, @NonNull TextView dayFirstNumber,
      @NonNull RelativeLayout dayFirstRL, @NonNull TextView dayFirstText,
      @NonNull RelativeLayout dayLogo, @NonNull TextView dayN,
      @NonNull RelativeLayout dayProgressRL, @NonNull TextView dayProgressTV,
      @NonNull TextView dayStateT, @NonNull TextView dayTextE, @NonNull RelativeLayout dayTime,
      @NonNull TextView dayTimeTV, @NonNull RelativeLayout eveLogo, @NonNull TextView eveN,
      @NonNull TextView eveTE, @NonNull RelativeLayout eveTime,
      @NonNull RelativeLayout eveningDear, @NonNull TextView eveningDearT,
      @NonNull TextView eveningFirstNumber, @NonNull RelativeLayout eveningFirstRL,
      @NonNull TextView eveningFirstText, @NonNull RelativeLayout eveningProgressRL,
      @NonNull TextView eveningProgressTV, @NonNull TextView eveningStateT,
      @NonNull TextView eveningTimeTV, @NonNull TextView morTextE,
      @NonNull RelativeLayout morning, @NonNull CardView morningCV,
      @NonNull RelativeLayout morningDear, @NonNull TextView morningDearT,
      @NonNull TextView morningFirstNumber, @NonNull RelativeLayout morningFirstRL,
      @NonNull TextView morningFirstText, @NonNull RelativeLayout morningLogo,
      @NonNull TextView morningN, @NonNull RelativeLayout morningProgressRL,
      @NonNull TextView morningProgressTV, @NonNull TextView morningStateT,
      @NonNull RelativeLayout morningTime, @NonNull TextView morningTimeTV,
      @NonNull RelativeLayout night, @NonNull CardView nightCV,
      @NonNull CoordinatorLayout rootLayout, @NonNull CardView searchCV,
      @NonNull RelativeLayout searchDear, @NonNull ImageView searchIV,
      @NonNull RelativeLayout searchLogo, @NonNull RelativeLayout searchResult,
      @NonNull TextView searchStateT, @NonNull Toolbar toolbar, @NonNull View v1, @NonNull View v2,
      @NonNull View v3, @NonNull View v4, @NonNull View v5, @NonNull AppBarLayout view) {
    // These are plain reference assignments, not copies. The fields alias the live views in the
    // hierarchy, so any change made through a field shows on those views.
    this.rootView = rootView;
    this.BumperNight = BumperNight;
    this.adViewContainer = adViewContainer;
    this.bumperCV = bumperCV;
    this.bumperDear = bumperDear;
    this.bumperFirstNumber = bumperFirstNumber;
    this.bumperFirstRL = bumperFirstRL;
    this.bumperFirstText = bumperFirstText;
    this.bumperLogo = bumperLogo;
    this.bumperN = bumperN;
    this.bumperName = bumperName;
    this.bumperProgressRL = bumperProgressRL;
    this.bumperProgressTV = bumperProgressTV;
    this.bumperStateT = bumperStateT;
    this.bumperTE = bumperTE;
    this.bumperTime = bumperTime;
    this.bumperTimeTV = bumperTimeTV;
    this.day = day;
    this.dayCV = dayCV;
    this.dayDear = dayDear;
    this.dayDearT = dayDearT;
    this.dayFirstNumber = dayFirstNumber;
    this.dayFirstRL = dayFirstRL;
    this.dayFirstText = dayFirstText;
    this.dayLogo = dayLogo;
    this.dayN = dayN;
    this.dayProgressRL = dayProgressRL;
    this.dayProgressTV = dayProgressTV;
    this.dayStateT = dayStateT;
    this.dayTextE = dayTextE;
    this.dayTime = dayTime;
    this.dayTimeTV = dayTimeTV;
    this.eveLogo = eveLogo;
    this.eveN = eveN;
    this.eveTE = eveTE;
    this.eveTime = eveTime;
    this.eveningDear = eveningDear;
    this.eveningDearT = eveningDearT;
    this.eveningFirstNumber = eveningFirstNumber;
    this.eveningFirstRL = eveningFirstRL;
    this.eveningFirstText = eveningFirstText;
    this.eveningProgressRL = eveningProgressRL;
    this.eveningProgressTV = eveningProgressTV;
    this.eveningStateT = eveningStateT;
    this.eveningTimeTV = eveningTimeTV;
    this.morTextE = morTextE;
    this.morning = morning;
    this.morningCV = morningCV;
    this.morningDear = morningDear;
    this.morningDearT = morningDearT;
    this.morningFirstNumber = morningFirstNumber;
    this.morningFirstRL = morningFirstRL;
    this.morningFirstText = morningFirstText;
    this.morningLogo = morningLogo;
    this.morningN = morningN;
    this.morningProgressRL = morningProgressRL;
    this.morningProgressTV = morningProgressTV;
    this.morningStateT = morningStateT;
    this.morningTime = morningTime;
    this.morningTimeTV = morningTimeTV;
    this.night = night;
    this.nightCV = nightCV;
    // Receives the same reference as rootView, because bind passes the cast root for both
    // arguments.
    this.rootLayout = rootLayout;
    this.searchCV = searchCV;
    this.searchDear = searchDear;
    this.searchIV = searchIV;
    this.searchLogo = searchLogo;
    this.searchResult = searchResult;
    this.searchStateT = searchStateT;
    this.toolbar = toolbar;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.view = view;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to CoordinatorLayout through a
   * covariant override. Callers get the root's real type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The root is therefore built without layout
   * params from any parent, and attaching it is left to the caller.
   */
  @NonNull
  public static ActivityTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in addView.
   * When attachToParent is false, parent may be null and is only passed on to the inflater.
   */
  @NonNull
  public static ActivityTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when a parent is given. The parent still
    // supplies layout params, and the call returns the layout's own root rather than the parent.
    // With true, LayoutInflater would return the parent, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_today, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so the same root view is both added to the
      // parent and passed to bind.
      parent.addView(root);
    }
    // All id lookups and the null checks happen in bind, so both inflate overloads fail the same
    // way on a layout that lacks a required view.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere. rootView must be the root of this layout and
   * must be a CoordinatorLayout, because the code below casts it.
   */
  @NonNull
  public static ActivityTodayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope after a break. It then holds the id
    // of the lookup that failed.
    int id;
    // A labeled block stands in for a chain of nested ifs. Every failed lookup breaks out to the
    // error path after the block, and only a complete run returns from inside it.
    missingId: {
      // Each step assigns id before it looks up the view, so after a break id names the view that
      // was missing. Reordering these two lines would make the error report the previous id.
      id = R.id.BumperNight;
      // findChildViewById is generic, and the assignment casts its result to RelativeLayout. A
      // view found under this id with another class throws ClassCastException here instead of
      // returning null.
      RelativeLayout BumperNight = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under the root has this id. Breaking here skips every later
      // lookup, so only the first missing view is reported.
      if (BumperNight == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // If, for example, bumperCV is missing, id is left holding R.id.bumperCV at the break. No
      // later lookup runs, and the message built after the block names bumperCV.
      id = R.id.bumperCV;
      CardView bumperCV = ViewBindings.findChildViewById(rootView, id);
      if (bumperCV == null) {
        break missingId;
      }

      id = R.id.bumperDear;
      RelativeLayout bumperDear = ViewBindings.findChildViewById(rootView, id);
      if (bumperDear == null) {
        break missingId;
      }

      id = R.id.bumperFirstNumber;
      TextView bumperFirstNumber = ViewBindings.findChildViewById(rootView, id);
      if (bumperFirstNumber == null) {
        break missingId;
      }

      id = R.id.bumperFirstRL;
      RelativeLayout bumperFirstRL = ViewBindings.findChildViewById(rootView, id);
      if (bumperFirstRL == null) {
        break missingId;
      }

      id = R.id.bumperFirstText;
      TextView bumperFirstText = ViewBindings.findChildViewById(rootView, id);
      if (bumperFirstText == null) {
        break missingId;
      }

      id = R.id.bumperLogo;
      RelativeLayout bumperLogo = ViewBindings.findChildViewById(rootView, id);
      if (bumperLogo == null) {
        break missingId;
      }

      id = R.id.bumperN;
      TextView bumperN = ViewBindings.findChildViewById(rootView, id);
      if (bumperN == null) {
        break missingId;
      }

      id = R.id.bumperName;
      TextView bumperName = ViewBindings.findChildViewById(rootView, id);
      if (bumperName == null) {
        break missingId;
      }

      id = R.id.bumperProgressRL;
      RelativeLayout bumperProgressRL = ViewBindings.findChildViewById(rootView, id);
      if (bumperProgressRL == null) {
        break missingId;
      }

      id = R.id.bumperProgressTV;
      TextView bumperProgressTV = ViewBindings.findChildViewById(rootView, id);
      if (bumperProgressTV == null) {
        break missingId;
      }

      id = R.id.bumperStateT;
      TextView bumperStateT = ViewBindings.findChildViewById(rootView, id);
      if (bumperStateT == null) {
        break missingId;
      }

      id = R.id.bumperTE;
      TextView bumperTE = ViewBindings.findChildViewById(rootView, id);
      if (bumperTE == null) {
        break missingId;
      }

      id = R.id.bumperTime;
      RelativeLayout bumperTime = ViewBindings.findChildViewById(rootView, id);
      if (bumperTime == null) {
        break missingId;
      }

      id = R.id.bumperTimeTV;
      TextView bumperTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (bumperTimeTV == null) {
        break missingId;
      }

      // Lookups continue in declaration order. A layout missing both day and morning reports only
      // day, because day is checked first.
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

      id = R.id.dayDearT;
      TextView dayDearT = ViewBindings.findChildViewById(rootView, id);
      if (dayDearT == null) {
        break missingId;
      }

      id = R.id.dayFirstNumber;
      TextView dayFirstNumber = ViewBindings.findChildViewById(rootView, id);
      if (dayFirstNumber == null) {
        break missingId;
      }

      id = R.id.dayFirstRL;
      RelativeLayout dayFirstRL = ViewBindings.findChildViewById(rootView, id);
      if (dayFirstRL == null) {
        break missingId;
      }

      id = R.id.dayFirstText;
      TextView dayFirstText = ViewBindings.findChildViewById(rootView, id);
      if (dayFirstText == null) {
        break missingId;
      }

      id = R.id.dayLogo;
      RelativeLayout dayLogo = ViewBindings.findChildViewById(rootView, id);
      if (dayLogo == null) {
        break missingId;
      }

      id = R.id.dayN;
      TextView dayN = ViewBindings.findChildViewById(rootView, id);
      if (dayN == null) {
        break missingId;
      }

      id = R.id.dayProgressRL;
      RelativeLayout dayProgressRL = ViewBindings.findChildViewById(rootView, id);
      if (dayProgressRL == null) {
        break missingId;
      }

      id = R.id.dayProgressTV;
      TextView dayProgressTV = ViewBindings.findChildViewById(rootView, id);
      if (dayProgressTV == null) {
        break missingId;
      }

      id = R.id.dayStateT;
      TextView dayStateT = ViewBindings.findChildViewById(rootView, id);
      if (dayStateT == null) {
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

      id = R.id.dayTimeTV;
      TextView dayTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (dayTimeTV == null) {
        break missingId;
      }

      // eve-prefixed ids are checked before the evening-prefixed ones, matching the order of the
      // fields.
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

      id = R.id.eveningDearT;
      TextView eveningDearT = ViewBindings.findChildViewById(rootView, id);
      if (eveningDearT == null) {
        break missingId;
      }

      id = R.id.eveningFirstNumber;
      TextView eveningFirstNumber = ViewBindings.findChildViewById(rootView, id);
      if (eveningFirstNumber == null) {
        break missingId;
      }

      id = R.id.eveningFirstRL;
      RelativeLayout eveningFirstRL = ViewBindings.findChildViewById(rootView, id);
      if (eveningFirstRL == null) {
        break missingId;
      }

      id = R.id.eveningFirstText;
      TextView eveningFirstText = ViewBindings.findChildViewById(rootView, id);
      if (eveningFirstText == null) {
        break missingId;
      }

      id = R.id.eveningProgressRL;
      RelativeLayout eveningProgressRL = ViewBindings.findChildViewById(rootView, id);
      if (eveningProgressRL == null) {
        break missingId;
      }

      id = R.id.eveningProgressTV;
      TextView eveningProgressTV = ViewBindings.findChildViewById(rootView, id);
      if (eveningProgressTV == null) {
        break missingId;
      }

      id = R.id.eveningStateT;
      TextView eveningStateT = ViewBindings.findChildViewById(rootView, id);
      if (eveningStateT == null) {
        break missingId;
      }

      id = R.id.eveningTimeTV;
      TextView eveningTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (eveningTimeTV == null) {
        break missingId;
      }

      id = R.id.morTextE;
      TextView morTextE = ViewBindings.findChildViewById(rootView, id);
      if (morTextE == null) {
        break missingId;
      }

      // Like every lookup, this one searches under rootView and not the whole window. A view with
      // this id outside the inflated tree is not found.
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

      id = R.id.morningDearT;
      TextView morningDearT = ViewBindings.findChildViewById(rootView, id);
      if (morningDearT == null) {
        break missingId;
      }

      id = R.id.morningFirstNumber;
      TextView morningFirstNumber = ViewBindings.findChildViewById(rootView, id);
      if (morningFirstNumber == null) {
        break missingId;
      }

      id = R.id.morningFirstRL;
      RelativeLayout morningFirstRL = ViewBindings.findChildViewById(rootView, id);
      if (morningFirstRL == null) {
        break missingId;
      }

      id = R.id.morningFirstText;
      TextView morningFirstText = ViewBindings.findChildViewById(rootView, id);
      if (morningFirstText == null) {
        break missingId;
      }

      id = R.id.morningLogo;
      RelativeLayout morningLogo = ViewBindings.findChildViewById(rootView, id);
      if (morningLogo == null) {
        break missingId;
      }

      id = R.id.morningN;
      TextView morningN = ViewBindings.findChildViewById(rootView, id);
      if (morningN == null) {
        break missingId;
      }

      id = R.id.morningProgressRL;
      RelativeLayout morningProgressRL = ViewBindings.findChildViewById(rootView, id);
      if (morningProgressRL == null) {
        break missingId;
      }

      id = R.id.morningProgressTV;
      TextView morningProgressTV = ViewBindings.findChildViewById(rootView, id);
      if (morningProgressTV == null) {
        break missingId;
      }

      id = R.id.morningStateT;
      TextView morningStateT = ViewBindings.findChildViewById(rootView, id);
      if (morningStateT == null) {
        break missingId;
      }

      id = R.id.morningTime;
      RelativeLayout morningTime = ViewBindings.findChildViewById(rootView, id);
      if (morningTime == null) {
        break missingId;
      }

      id = R.id.morningTimeTV;
      TextView morningTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (morningTimeTV == null) {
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

      // No id lookup is done here; the root is reused through a cast. A root that is not a
      // CoordinatorLayout throws ClassCastException at this point, and only after all the lookups
      // before it have succeeded.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.searchCV;
      CardView searchCV = ViewBindings.findChildViewById(rootView, id);
      if (searchCV == null) {
        break missingId;
      }

      id = R.id.searchDear;
      RelativeLayout searchDear = ViewBindings.findChildViewById(rootView, id);
      if (searchDear == null) {
        break missingId;
      }

      id = R.id.searchIV;
      ImageView searchIV = ViewBindings.findChildViewById(rootView, id);
      if (searchIV == null) {
        break missingId;
      }

      id = R.id.searchLogo;
      RelativeLayout searchLogo = ViewBindings.findChildViewById(rootView, id);
      if (searchLogo == null) {
        break missingId;
      }

      id = R.id.searchResult;
      RelativeLayout searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.searchStateT;
      TextView searchStateT = ViewBindings.findChildViewById(rootView, id);
      if (searchStateT == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The v1 to v5 lookups assign to plain View, so no cast can fail for them; only absence can.
      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v5;
      View v5 = ViewBindings.findChildViewById(rootView, id);
      if (v5 == null) {
        break missingId;
      }

      // This is the last lookup. If it passes, every required view has been found and the
      // constructor call below cannot receive a null.
      id = R.id.view;
      AppBarLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, and rootLayout is passed as well, so both
      // constructor parameters get the same object. The arguments must stay in the same order as
      // the constructor parameters.
      return new ActivityTodayBinding((CoordinatorLayout) rootView, BumperNight, adViewContainer,
          bumperCV, bumperDear, bumperFirstNumber, bumperFirstRL, bumperFirstText, bumperLogo,
          bumperN, bumperName, bumperProgressRL, bumperProgressTV, bumperStateT, bumperTE,
          bumperTime, bumperTimeTV, day, dayCV, dayDear, dayDearT, dayFirstNumber, dayFirstRL,
          dayFirstText, dayLogo, dayN, dayProgressRL, dayProgressTV, dayStateT, dayTextE, dayTime,
          dayTimeTV, eveLogo, eveN, eveTE, eveTime, eveningDear, eveningDearT, eveningFirstNumber,
          eveningFirstRL, eveningFirstText, eveningProgressRL, eveningProgressTV, eveningStateT,
          eveningTimeTV, morTextE, morning, morningCV, morningDear, morningDearT,
          morningFirstNumber, morningFirstRL, morningFirstText, morningLogo, morningN,
          morningProgressRL, morningProgressTV, morningStateT, morningTime, morningTimeTV, night,
          nightCV, rootLayout, searchCV, searchDear, searchIV, searchLogo, searchResult,
          searchStateT, toolbar, v1, v2, v3, v4, v5, view);
    }
    // Reached only through a break, so id holds the failed lookup's id. getResourceName turns it
    // into the full resource name, which has the form package:id/entry, for example ending in
    // id/bumperCV.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException carrying that name. The exception is
    // thrown at bind time rather than later, when a field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
