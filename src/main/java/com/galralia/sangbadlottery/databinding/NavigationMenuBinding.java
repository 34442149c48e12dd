/*
 * Binds the navigation_menu layout, a RelativeLayout root holding a logo image and two text views,
 * apv and wishT. inflate inflates the layout and passes it to bind. bind looks up the three
 * children, sets viewContainer to the root itself, and returns the holder or throws, naming the
 * first missing ID.
 */
package com.galralia.sangbadlottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galralia.sangbadlottery.R;

import androidx.viewbinding.ViewBindings;

public final class NavigationMenuBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView apv;

  @NonNull
  public final ImageView logo;

  /**
   * Filled in bind by casting the root, so it is the same object getRoot returns, not a nested
   * container.
   */
  @NonNull
  public final RelativeLayout viewContainer;

  @NonNull
  public final TextView wishT;

  private NavigationMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView apv,
      @NonNull ImageView logo, @NonNull RelativeLayout viewContainer, @NonNull TextView wishT) {
    this.rootView = rootView;
    this.apv = apv;
    this.logo = logo;
    this.viewContainer = viewContainer;
    this.wishT = wishT;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent, if given, only supplies layout params, and addView
    // attaches the view when asked, so that case requires a non-null parent.
    View root = inflater.inflate(R.layout.navigation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run apv, logo, wishT, each storing its ID in id first, so a break leaves id naming
    // the view that was null.
    missingId: {
      id = R.id.apv;
      TextView apv = ViewBindings.findChildViewById(rootView, id);
      if (apv == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // No search happens here. If the root is not a RelativeLayout, this cast throws
      // ClassCastException before wishT is checked.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      id = R.id.wishT;
      TextView wishT = ViewBindings.findChildViewById(rootView, id);
      if (wishT == null) {
        break missingId;
      }

      return new NavigationMenuBinding((RelativeLayout) rootView, apv, logo, viewContainer, wishT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
