/*
 * Wraps the view_cost_record_tab layout: a root LinearLayout with a TextView and a plain View,
 * found by id. The inflate overloads delegate to bind, which checks both children in order and
 * throws on the first missing one, so the public fields are never null after construction.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class ViewCostRecordTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final View view;

  private ViewCostRecordTabBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull View view) {
    this.rootView = rootView;
    this.text = text;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCostRecordTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCostRecordTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root to the parent by hand afterwards, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.view_cost_record_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCostRecordTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Typed as View, so the id view may be any widget in the layout without a cast failing.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewCostRecordTabBinding((LinearLayout) rootView, text, view);
    }
    // id is the lookup that broke out: text if both are missing, otherwise view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
