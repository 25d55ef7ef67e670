/*
 * Gives typed access to the dialog_message_coupon layout: a RelativeLayout root holding three
 * image views, two text views, a LinearLayout with id ll_content and a RecyclerView with id
 * rv_items. inflate creates the tree and hands its root to bind. bind looks up the seven children
 * one by one below the root and only builds the object once all are found; otherwise it throws a
 * NullPointerException naming the first id that failed.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class DialogMessageCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottom;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView couponTitle;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvItems;

  private DialogMessageCouponBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bottom,
      @NonNull TextView button, @NonNull ImageView close, @NonNull ImageView couponTitle,
      @NonNull TextView dialogTitle, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.button = button;
    this.close = close;
    this.couponTitle = couponTitle;
    this.dialogTitle = dialogTitle;
    this.llContent = llContent;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned root is the layout itself, not parent;
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_message_coupon, parent, false);
    // parent must be non-null when attachToParent is true, or addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id on the view that was not found; for
    // example, if close is absent, bottom and button are already resolved and coupon_title through
    // rv_items are never searched.
    missingId: {
      id = R.id.bottom;
      ImageView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      ImageView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new DialogMessageCouponBinding((RelativeLayout) rootView, bottom, button, close,
          couponTitle, dialogTitle, llContent, rvItems);
    }
    // The numeric id is turned into its resource name, such as one ending in id/rv_items, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
