/*
 * Binds the views of the activity_repeat_number layout into final, non-null fields. inflate builds
 * the layout and passes its root to bind. bind finds fourteen child views by ID and takes the root
 * itself as rootLayout. It returns a binding only when all of them are present and otherwise
 * throws, naming the first absent ID.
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

import com.galralia.sangbadlottery.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

/**
 * The private constructor means every instance comes out of bind, with all fields already checked.
 */
public final class ActivityRepeatNumberBinding {
  /**
   * Same object as rootLayout; returned by getRoot().
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout SecondRepeat;

  @NonNull
  public final CardView SecondRepeatCV;

  @NonNull
  public final RelativeLayout ThirdRepeat;

  @NonNull
  public final CardView ThirdRepeatCV;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView9;

  /**
   * Filled in bind from the root view itself, not from an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assignment only; non-null values are guaranteed by bind, its sole caller.
   */
  private ActivityRepeatNumberBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout SecondRepeat, @NonNull CardView SecondRepeatCV,
      @NonNull RelativeLayout ThirdRepeat, @NonNull CardView ThirdRepeatCV,
      @NonNull FrameLayout adViewContainer, @NonNull AppBarLayout appBar,
      @NonNull ImageView imageView1, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView9,
      @NonNull CoordinatorLayout rootLayout, @NonNull TextView titleText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.SecondRepeat = SecondRepeat;
    this.SecondRepeatCV = SecondRepeatCV;
    this.ThirdRepeat = ThirdRepeat;
    this.ThirdRepeatCV = ThirdRepeatCV;
    this.adViewContainer = adViewContainer;
    this.appBar = appBar;
    this.imageView1 = imageView1;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView9 = imageView9;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is neither attached nor given layout
   * parameters from a parent.
   */
  @NonNull
  public static ActivityRepeatNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout parameters during inflation. Adding the root happens
   * separately and only when attachToParent is true; true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityRepeatNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_repeat_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which ID is named when several are absent. With imageView3 and titleText
   * both missing, the message names imageView3, since its lookup runs first.
   */
  @NonNull
  public static ActivityRepeatNumberBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id set to the failed lookup's ID. Leaving the block any way other than the
    // final return therefore means a lookup failed.
    missingId: {
      id = R.id.SecondRepeat;
      RelativeLayout SecondRepeat = ViewBindings.findChildViewById(rootView, id);
      if (SecondRepeat == null) {
        break missingId;
      }

      id = R.id.SecondRepeatCV;
      CardView SecondRepeatCV = ViewBindings.findChildViewById(rootView, id);
      if (SecondRepeatCV == null) {
        break missingId;
      }

      id = R.id.ThirdRepeat;
      RelativeLayout ThirdRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ThirdRepeat == null) {
        break missingId;
      }

      id = R.id.ThirdRepeatCV;
      CardView ThirdRepeatCV = ViewBindings.findChildViewById(rootView, id);
      if (ThirdRepeatCV == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // Cast rather than looked up. A root that is not a CoordinatorLayout throws
      // ClassCastException here, once the earlier lookups have passed.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and rootLayout both receive the same root object.
      return new ActivityRepeatNumberBinding((CoordinatorLayout) rootView, SecondRepeat,
          SecondRepeatCV, ThirdRepeat, ThirdRepeatCV, adViewContainer, appBar, imageView1, imageView3,
          imageView4, imageView5, imageView6, imageView9, rootLayout, titleText, toolbar);
    }
    // Turns the numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
