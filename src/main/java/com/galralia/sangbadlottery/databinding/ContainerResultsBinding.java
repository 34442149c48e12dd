/*
 * Binds the container_results layout, a RelativeLayout root holding one PhotoView from the
 * PhotoView library, through inflate or bind. bind checks that the single PhotoView exists below
 * the root and otherwise throws a NullPointerException naming its id.
 */
package com.galralia.sangbadlottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galralia.sangbadlottery.R;
import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBindings;

public final class ContainerResultsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView ivResults;

  private ContainerResultsBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView ivResults) {
    this.rootView = rootView;
    this.ivResults = ivResults;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; attaching by hand keeps the returned view
   * the layout root.
   */
  @NonNull
  public static ContainerResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerResultsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivResults;
      PhotoView ivResults = ViewBindings.findChildViewById(rootView, id);
      if (ivResults == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ContainerResultsBinding((RelativeLayout) rootView, ivResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
