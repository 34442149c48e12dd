/*
 * Wraps an inflated dialog_listening layout and keeps direct references to its message text, mic
 * icon and progress bar, so callers need no findViewById calls. An instance comes from inflate,
 * which inflates the layout and passes the root to bind, or from bind on a view that already
 * exists. bind looks up each child by ID, then either builds this immutable holder or throws,
 * naming the first ID it could not find.
 */
package com.galralia.sangbadlottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galralia.sangbadlottery.R;

import androidx.viewbinding.ViewBindings;

public final class DialogListeningBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final ProgressBar progressBar;

  private DialogListeningBinding(@NonNull RelativeLayout rootView, @NonNull TextView message,
      @NonNull ImageView micIcon, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.message = message;
    this.micIcon = micIcon;
    this.progressBar = progressBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so the parent only supplies layout params. Attaching
    // happens through the explicit addView below, which means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_listening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListeningBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so a break leaves id holding the absent view's ID. For
    // example, if message is found but micIcon is not, the exception names micIcon.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.micIcon;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type throws ClassCastException
      // here, after all three lookups have passed.
      return new DialogListeningBinding((RelativeLayout) rootView, message, micIcon, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
