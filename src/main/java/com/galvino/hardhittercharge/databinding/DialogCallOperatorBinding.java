/*
 * Wraps the dialog_call_operator layout, whose root is a LinearLayout, in an object with six final
 * view fields. Callers get it from inflate, which inflates the tree and can attach it, or from
 * bind on an existing tree. bind resolves bt_confirm, line_one, line_two, phone_one, phone_two and
 * tv_title in that order and throws for the first one it cannot find.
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

public final class DialogCallOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btConfirm;

  /**
   * Typed as plain View, so any view class under line_one is accepted; unlike the TextView fields,
   * this lookup cannot fail on type.
   */
  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final TextView phoneOne;

  @NonNull
  public final TextView phoneTwo;

  @NonNull
  public final TextView tvTitle;

  private DialogCallOperatorBinding(@NonNull LinearLayout rootView, @NonNull TextView btConfirm,
      @NonNull View lineOne, @NonNull View lineTwo, @NonNull TextView phoneOne,
      @NonNull TextView phoneTwo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.phoneOne = phoneOne;
    this.phoneTwo = phoneTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the dialog's own root; the parent only
    // contributes LayoutParams.
    View root = inflater.inflate(R.layout.dialog_call_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallOperatorBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the failed lookup, and
    // construction is skipped.
    missingId: {
      id = R.id.bt_confirm;
      TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.line_one;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.line_two;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.phone_one;
      TextView phoneOne = ViewBindings.findChildViewById(rootView, id);
      if (phoneOne == null) {
        break missingId;
      }

      id = R.id.phone_two;
      TextView phoneTwo = ViewBindings.findChildViewById(rootView, id);
      if (phoneTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout; a root of another class throws
      // ClassCastException here.
      return new DialogCallOperatorBinding((LinearLayout) rootView, btConfirm, lineOne, lineTwo,
          phoneOne, phoneTwo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
