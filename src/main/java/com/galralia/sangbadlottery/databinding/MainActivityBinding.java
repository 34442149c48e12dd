/*
 * Binds the main_activity layout, whose root is a DrawerLayout. It exposes sixteen views,
 * including the toolbar and app bar, the navigation view, the date, clock and marquee texts, the
 * no-internet texts and several container layouts. inflate always ends in bind. bind checks
 * fifteen children by ID in a fixed order and takes the drawer directly from the root, so one
 * instance ties every reference to a single inflated hierarchy. If any child is absent, nothing is
 * built, and a NullPointerException names the first missing resource.
 */
package com.galralia.sangbadlottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galralia.sangbadlottery.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView bengDateText;

  @NonNull
  public final TextView clockText;

  /**
   * Same object as the one getRoot returns; bind fills it by casting the root, not by searching
   * for a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView engDateText;

  @NonNull
  public final FrameLayout homeMenu;

  @NonNull
  public final LinearLayout isUpdate;

  @NonNull
  public final LinearLayout marquee;

  @NonNull
  public final TextView marqueeText;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView noIntText;

  @NonNull
  public final TextView noIntTitleText;

  @NonNull
  public final LinearLayout todayDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topContent;

  /**
   * Looked up as a plain View, so any widget type carrying the v1 ID satisfies this binding.
   */
  @NonNull
  public final View v1;

  /**
   * Despite its name, this field holds the AppBarLayout found under the layout ID view.
   */
  @NonNull
  public final AppBarLayout view;

  private MainActivityBinding(@NonNull DrawerLayout rootView, @NonNull TextView bengDateText,
      @NonNull TextView clockText, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView engDateText, @NonNull FrameLayout homeMenu, @NonNull LinearLayout isUpdate,
      @NonNull LinearLayout marquee, @NonNull TextView marqueeText, @NonNull NavigationView navView,
      @NonNull TextView noIntText, @NonNull TextView noIntTitleText, @NonNull LinearLayout todayDate,
      @NonNull Toolbar toolbar, @NonNull LinearLayout topContent, @NonNull View v1,
      @NonNull AppBarLayout view) {
    this.rootView = rootView;
    this.bengDateText = bengDateText;
    this.clockText = clockText;
    this.drawerLayout = drawerLayout;
    this.engDateText = engDateText;
    this.homeMenu = homeMenu;
    this.isUpdate = isUpdate;
    this.marquee = marquee;
    this.marqueeText = marqueeText;
    this.navView = navView;
    this.noIntText = noIntText;
    this.noIntTitleText = noIntTitleText;
    this.todayDate = todayDate;
    this.toolbar = toolbar;
    this.topContent = topContent;
    this.v1 = v1;
    this.view = view;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false and the attach is done by addView, so the parent only provides
    // layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID about to be looked up, so a break leaves it naming
    // the missing view. For example, if toolbar is absent, the thirteen lookups before it succeed,
    // and the message names toolbar, not a later ID such as view.
    missingId: {
      id = R.id.beng_date_text;
      TextView bengDateText = ViewBindings.findChildViewById(rootView, id);
      if (bengDateText == null) {
        break missingId;
      }

      id = R.id.clock_text;
      TextView clockText = ViewBindings.findChildViewById(rootView, id);
      if (clockText == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the clock_text value. If the root is not a
      // DrawerLayout, this cast throws ClassCastException before any later child is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.eng_date_text;
      TextView engDateText = ViewBindings.findChildViewById(rootView, id);
      if (engDateText == null) {
        break missingId;
      }

      id = R.id.homeMenu;
      FrameLayout homeMenu = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu == null) {
        break missingId;
      }

      id = R.id.isUpdate;
      LinearLayout isUpdate = ViewBindings.findChildViewById(rootView, id);
      if (isUpdate == null) {
        break missingId;
      }

      id = R.id.marquee;
      LinearLayout marquee = ViewBindings.findChildViewById(rootView, id);
      if (marquee == null) {
        break missingId;
      }

      id = R.id.marqueeText;
      TextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.no_int_text;
      TextView noIntText = ViewBindings.findChildViewById(rootView, id);
      if (noIntText == null) {
        break missingId;
      }

      id = R.id.no_int_title_text;
      TextView noIntTitleText = ViewBindings.findChildViewById(rootView, id);
      if (noIntTitleText == null) {
        break missingId;
      }

      id = R.id.today_date;
      LinearLayout todayDate = ViewBindings.findChildViewById(rootView, id);
      if (todayDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topContent;
      LinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.view;
      AppBarLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, giving getRoot and
      // drawerLayout the same object.
      return new MainActivityBinding((DrawerLayout) rootView, bengDateText, clockText, drawerLayout,
          engDateText, homeMenu, isUpdate, marquee, marqueeText, navView, noIntText, noIntTitleText,
          todayDate, toolbar, topContent, v1, view);
    }
    // getResourceName resolves the ID still held in id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
