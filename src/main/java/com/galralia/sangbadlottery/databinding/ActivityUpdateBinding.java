/*
 * Binds the activity_update layout: inflate builds the view tree, and bind looks up six TextViews
 * and one plain View beneath a RelativeLayout root and stores them in final fields. Lookups run in
 * a fixed order inside a labeled block. The first id that resolves to null ends the run with a
 * NullPointerException carrying that id's resource name.
 */
package com.galralia.sangbadlottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galralia.sangbadlottery.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityUpdateBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final TextView later;

  @NonNull
  public final TextView newVersion;

  @NonNull
  public final TextView now;

  @NonNull
  public final TextView updateDetailsTxt;

  @NonNull
  public final TextView updateTitle;

  @NonNull
  public final View v1;

  /**
   * Called only from bind once all seven views are found, so no field is left null.
   */
  private ActivityUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentVersion, @NonNull TextView later, @NonNull TextView newVersion,
      @NonNull TextView now, @NonNull TextView updateDetailsTxt, @NonNull TextView updateTitle,
      @NonNull View v1) {
    this.rootView = rootView;
    this.currentVersion = currentVersion;
    this.later = later;
    this.newVersion = newVersion;
    this.now = now;
    this.updateDetailsTxt = updateDetailsTxt;
    this.updateTitle = updateTitle;
    this.v1 = v1;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; root is added by hand so the returned view
   * stays the layout root.
   */
  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so the error path below can name exactly which view was
      // absent.
      id = R.id.currentVersion;
      TextView currentVersion = ViewBindings.findChildViewById(rootView, id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.later;
      TextView later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.newVersion;
      TextView newVersion = ViewBindings.findChildViewById(rootView, id);
      if (newVersion == null) {
        break missingId;
      }

      id = R.id.now;
      TextView now = ViewBindings.findChildViewById(rootView, id);
      if (now == null) {
        break missingId;
      }

      id = R.id.updateDetailsTxt;
      TextView updateDetailsTxt = ViewBindings.findChildViewById(rootView, id);
      if (updateDetailsTxt == null) {
        break missingId;
      }

      id = R.id.updateTitle;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      // v1 is looked up as a plain View, so a view of any type with this id satisfies the check.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root fails here with
      // ClassCastException even though every lookup passed.
      return new ActivityUpdateBinding((RelativeLayout) rootView, currentVersion, later,
          newVersion, now, updateDetailsTxt, updateTitle, v1);
    }
    // For example, if later is missing, the message ends with the full resource name of
    // R.id.later, and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
