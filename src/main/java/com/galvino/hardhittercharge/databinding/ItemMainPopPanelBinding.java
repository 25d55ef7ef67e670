/*
 * Inflates or wraps the item_main_pop_panel layout: a ConstraintLayout root with one TextView, id
 * tv_name, exposed as nameText. The inflate overloads create the tree, and bind checks it and
 * builds the binding. The root is reachable through both getRoot and container.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class ItemMainPopPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView nameText;

  private ItemMainPopPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.container = container;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainPopPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainPopPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout params. When attachToParent is
    // true, the root is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_pop_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainPopPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The root cast runs first, so after it the only lookup that can fail is tv_name.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemMainPopPanelBinding((ConstraintLayout) rootView, container, nameText);
    }
    // When this runs, id is always tv_name, because that is the only lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
