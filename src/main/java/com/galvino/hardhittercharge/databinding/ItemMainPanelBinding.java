/*
 * Inflates or wraps the item_main_panel layout and holds an ImageView with id icon_selected, a
 * plain View with id line, a TextView with id tv_name, and the root ConstraintLayout. Callers get
 * a binding from either inflate overload or from bind on an existing tree. All of these routes
 * meet in bind, which requires all three children and a ConstraintLayout root.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class ItemMainPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconSelected;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView nameText;

  private ItemMainPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconSelected,
      @NonNull View line, @NonNull ConstraintLayout container, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.iconSelected = iconSelected;
    this.line = line;
    this.container = container;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. The root is attached
    // below only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss. If icon_selected and tv_name are both absent, only
      // icon_selected is named.
      id = R.id.icon_selected;
      ImageView iconSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSelected == null) {
        break missingId;
      }

      id = R.id.line;
      // line is kept as a plain View, so a view of any type with this id is accepted without a
      // cast.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast sits between lookups. If icon_selected and line are present but the root is the
      // wrong type, ClassCastException is thrown before tv_name is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The id tv_name is stored in the field nameText.
      id = R.id.tv_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemMainPanelBinding((ConstraintLayout) rootView, iconSelected, line, container,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
