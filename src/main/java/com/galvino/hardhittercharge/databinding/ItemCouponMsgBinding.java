/*
 * Inflates or wraps the item_coupon_msg layout and gives typed access to five coupon text views,
 * the LinearLayout with id ll_coupon_content, and the root ConstraintLayout. The inflate overloads
 * only produce a view tree. bind then resolves each child id in turn and builds the binding only
 * when all six are present. The root doubles as container, so getRoot and container return the
 * same object.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class ItemCouponMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponContent;

  @NonNull
  public final TextView couponSubContent;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponTip;

  @NonNull
  public final TextView couponUnit;

  @NonNull
  public final LinearLayout couponContentLayout;

  @NonNull
  public final ConstraintLayout container;

  /**
   * All fields are final and set once here, so a binding always refers to the views that existed
   * when bind ran. Views added or replaced later are not seen through it.
   */
  private ItemCouponMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView couponContent, @NonNull TextView couponSubContent,
      @NonNull TextView couponName, @NonNull TextView couponTip, @NonNull TextView couponUnit,
      @NonNull LinearLayout couponContentLayout, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.couponContent = couponContent;
    this.couponSubContent = couponSubContent;
    this.couponName = couponName;
    this.couponTip = couponTip;
    this.couponUnit = couponUnit;
    this.couponContentLayout = couponContentLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params. Attaching is done by hand below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Six lookups run in order, and the first null breaks out with id set to the missing view. For
    // example, if coupon_tip is absent, coupon_content, coupon_content1 and coupon_name are found
    // first, the break happens at coupon_tip, and the message names coupon_tip.
    missingId: {
      id = R.id.coupon_content;
      TextView couponContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (couponContent == null) {
        break missingId;
      }

      // The id coupon_content1 is stored in the field couponSubContent, so searching the layout
      // for the field's name will not find it.
      id = R.id.coupon_content1;
      TextView couponSubContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (couponSubContent == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      TextView couponName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.coupon_tip;
      TextView couponTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (couponTip == null) {
        break missingId;
      }

      id = R.id.coupon_unit;
      TextView couponUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (couponUnit == null) {
        break missingId;
      }

      // The id ll_coupon_content is stored in the field couponContentLayout.
      id = R.id.ll_coupon_content;
      LinearLayout couponContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (couponContentLayout == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a wrong root
      // type would throw ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ItemCouponMsgBinding((ConstraintLayout) rootView, couponContent, couponSubContent,
          couponName, couponTip, couponUnit, couponContentLayout, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
