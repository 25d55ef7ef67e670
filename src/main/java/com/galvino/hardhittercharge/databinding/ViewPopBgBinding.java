/*
 * Wraps the view_pop_bg layout: a root FrameLayout and a TextView found by id. The inflate
 * overloads delegate to bind, which checks the one child and throws when it is missing, so
 * tvViewPopBg is never null once an instance exists.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class ViewPopBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvViewPopBg;

  private ViewPopBgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView tvViewPopBg) {
    this.rootView = rootView;
    this.container = container;
    this.tvViewPopBg = tvViewPopBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root to the parent by hand afterwards, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.view_pop_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopBgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // container is the root itself, not a child, so it needs no lookup. A non-FrameLayout root
      // throws ClassCastException here, before the id check.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_view_pop_bg;
      TextView tvViewPopBg = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPopBg == null) {
        break missingId;
      }

      // rootView and container are the same FrameLayout object.
      return new ViewPopBgBinding((FrameLayout) rootView, container, tvViewPopBg);
    }
    // Only tv_view_pop_bg can be missing, so that is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
