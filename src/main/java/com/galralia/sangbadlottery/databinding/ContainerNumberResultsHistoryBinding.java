/*
 * Binds the container_number_results_history layout, whose root is a CardView, into typed fields.
 * The static inflate methods hand the inflated root to bind, which looks up six child views by id
 * and takes the card itself as morningCV. Any missing id aborts with a NullPointerException naming
 * it, so every field of a returned binding is set.
 */
package com.galralia.sangbadlottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.galralia.sangbadlottery.R;

import androidx.viewbinding.ViewBindings;

public final class ContainerNumberResultsHistoryBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout buttonRL;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView eventTextView;

  /**
   * Set to the root card itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final CardView morningCV;

  @NonNull
  public final TextView prizeTextView;

  @NonNull
  public final RelativeLayout ratingRL;

  @NonNull
  public final TextView timeTextView;

  /**
   * Only bind constructs instances, passing the root twice: as rootView and as morningCV.
   */
  private ContainerNumberResultsHistoryBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout buttonRL, @NonNull TextView dateTextView,
      @NonNull TextView eventTextView, @NonNull CardView morningCV, @NonNull TextView prizeTextView,
      @NonNull RelativeLayout ratingRL, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.buttonRL = buttonRL;
    this.dateTextView = dateTextView;
    this.eventTextView = eventTextView;
    this.morningCV = morningCV;
    this.prizeTextView = prizeTextView;
    this.ratingRL = ratingRL;
    this.timeTextView = timeTextView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerNumberResultsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; when it is true, parent receives root
   * through addView after inflation.
   */
  @NonNull
  public static ContainerNumberResultsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_number_results_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerNumberResultsHistoryBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the thrown message can name the missing view.
    int id;
    missingId: {
      id = R.id.buttonRL;
      RelativeLayout buttonRL = ViewBindings.findChildViewById(rootView, id);
      if (buttonRL == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.eventTextView;
      TextView eventTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventTextView == null) {
        break missingId;
      }

      // Not searched by id: findChildViewById looks only beneath the root, and the root is the
      // card, so it is cast instead; a root of another type throws ClassCastException here.
      CardView morningCV = (CardView) rootView;

      id = R.id.prizeTextView;
      TextView prizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (prizeTextView == null) {
        break missingId;
      }

      id = R.id.ratingRL;
      RelativeLayout ratingRL = ViewBindings.findChildViewById(rootView, id);
      if (ratingRL == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      return new ContainerNumberResultsHistoryBinding((CardView) rootView, buttonRL, dateTextView,
          eventTextView, morningCV, prizeTextView, ratingRL, timeTextView);
    }
    // For example, a layout lacking ratingRL passes the first lookups and the cast, stops at that
    // lookup, and reports the resource name of R.id.ratingRL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
