/*
 * Gives typed access to the base_confirm_dialog layout, which has a single button plus the info
 * and title texts. Inflation always goes through bind, which finds the three children by id in
 * order and throws with the first absent one's name rather than build an incomplete binding.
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

public final class BaseConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comfirmBtn;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  private BaseConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView comfirmBtn,
      @NonNull TextView info, @NonNull TextView title) {
    this.rootView = rootView;
    this.comfirmBtn = comfirmBtn;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.base_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseConfirmDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // On the first null lookup, control jumps out with id naming that view. The checks run in the
    // order comfirm_btn, info, title.
    missingId: {
      id = R.id.comfirm_btn;
      TextView comfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (comfirmBtn == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The search covers only this root's descendants, so the same title id used in other layouts
      // cannot be picked up here.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new BaseConfirmDialogBinding((LinearLayout) rootView, comfirmBtn, info, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
