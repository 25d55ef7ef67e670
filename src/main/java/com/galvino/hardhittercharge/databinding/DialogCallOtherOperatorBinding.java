/*
 * Binds the three child views of the dialog_call_other_operator layout, bt_confirm, call and
 * phone_one, under a LinearLayout root. inflate creates the tree and delegates to bind. bind looks
 * each view up in that order and builds the binding only when all three are present.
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

public final class DialogCallOtherOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final TextView call;

  @NonNull
  public final TextView phoneOne;

  private DialogCallOtherOperatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btConfirm, @NonNull TextView call, @NonNull TextView phoneOne) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.call = call;
    this.phoneOne = phoneOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallOtherOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallOtherOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root from the parent's LayoutParams. Actual
    // attachment happens only through addView when attachToParent is true, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_call_other_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallOtherOperatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_confirm;
      TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.call;
      TextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.phone_one;
      TextView phoneOne = ViewBindings.findChildViewById(rootView, id);
      if (phoneOne == null) {
        break missingId;
      }

      // All three lookups have succeeded here; the root is cast to LinearLayout and stored for
      // getRoot.
      return new DialogCallOtherOperatorBinding((LinearLayout) rootView, btConfirm, call, phoneOne);
    }
    // If, for example, call is absent, bt_confirm has already been found, id holds R.id.call, and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
