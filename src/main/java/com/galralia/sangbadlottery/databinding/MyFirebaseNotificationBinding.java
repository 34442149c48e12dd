/*
 * Binds the my_firebase_notification layout: a LinearLayout root with an icon image, a title text
 * and a message text. inflate inflates the layout, optionally attaches it, and then calls bind.
 * bind resolves the three children, reuses the root as the linearLayout field and returns the
 * holder. If a child is missing, it throws with that ID's resource name.
 */
package com.galralia.sangbadlottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galralia.sangbadlottery.R;

import androidx.viewbinding.ViewBindings;

public final class MyFirebaseNotificationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Not a separate child: bind sets it to the root itself, so it is the same view getRoot returns.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private MyFirebaseNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout linearLayout, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.linearLayout = linearLayout;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFirebaseNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFirebaseNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the parent only shapes layout
    // params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.my_firebase_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFirebaseNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so on a break it names the view that was null. Checks run
    // in the order icon, message, title.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast here with no lookup and id left as icon. A root that is not a
      // LinearLayout throws ClassCastException before message and title are checked.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MyFirebaseNotificationBinding((LinearLayout) rootView, icon, linearLayout, message,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
