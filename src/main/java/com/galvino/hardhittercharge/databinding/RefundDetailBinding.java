/*
 * Wraps the refund_detail view tree and exposes eleven child views, ten TextViews and one
 * LinearLayout, as typed final fields. inflate builds the tree and calls bind, and bind can also
 * wrap an existing tree. bind resolves the views one at a time in declaration order. The binding
 * is built only when all eleven are found, and the first absent one is named in a
 * NullPointerException.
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

/**
 * Holds the views of refund_detail.
 */
public final class RefundDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvApplyAmount;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundId;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvReason;

  /**
   * Held as a LinearLayout, and bind casts the found view to that type, so the layout's view with
   * id layout_remark must be one.
   */
  @NonNull
  public final LinearLayout layoutRemark;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvRemark;

  /**
   * Only bind calls this, after checking each view, so no argument is null here.
   */
  private RefundDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStatus,
      @NonNull TextView tvAmount,
      @NonNull TextView tvApplyAmount,
      @NonNull TextView tvRefundAmount,
      @NonNull TextView tvRefundId,
      @NonNull TextView tvCreateTime,
      @NonNull TextView tvCompleteTime,
      @NonNull TextView tvReason,
      @NonNull LinearLayout layoutRemark,
      @NonNull TextView tvRemarkLabel,
      @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvAmount = tvAmount;
    this.tvApplyAmount = tvApplyAmount;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundId = tvRefundId;
    this.tvCreateTime = tvCreateTime;
    this.tvCompleteTime = tvCompleteTime;
    this.tvReason = tvReason;
    this.layoutRemark = layoutRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, cast to LinearLayout; after inflate, that is the newly
    // inflated root.
    return rootView;
  }

  @NonNull
  public static RefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can derive layout params for the root, but false leaves
    // attaching to the addView below.
    View root = inflater.inflate(R.layout.refund_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, and a break leaves it at the failed one. With tv_status
    // through tv_reason found and layout_remark missing, the block stops there, and
    // tv_remark_label and tv_remark are never looked up.
    missingId: {
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_apply_amount;
      TextView tvApplyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_id;
      TextView tvRefundId = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundId == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.layout_remark;
      LinearLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_label;
      TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Swapping two TextViews would still compile but
      // would bind them to the wrong fields.
      return new RefundDetailBinding((LinearLayout) rootView, tvStatus, tvAmount, tvApplyAmount, tvRefundAmount, tvRefundId, tvCreateTime, tvCompleteTime, tvReason, layoutRemark, tvRemarkLabel, tvRemark);
    }
    // Reached only by a break, so id here is always the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
