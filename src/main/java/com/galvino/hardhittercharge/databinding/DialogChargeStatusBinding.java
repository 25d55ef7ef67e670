/*
 * Gives typed access to the dialog_charge_status layout, whose LinearLayout root contains a single
 * RecyclerView found by id rv_charge_list and exposed as chargeList. inflate creates the view tree
 * and passes its root to bind, which looks the list up below that root and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class DialogChargeStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chargeList;

  private DialogChargeStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chargeList) {
    this.rootView = rootView;
    this.chargeList = chargeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root instead of parent;
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.dialog_charge_status, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeStatusBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a failure here always reports rv_charge_list.
    missingId: {
      id = R.id.rv_charge_list;
      RecyclerView chargeList = ViewBindings.findChildViewById(rootView, id);
      if (chargeList == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new DialogChargeStatusBinding((LinearLayout) rootView, chargeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
