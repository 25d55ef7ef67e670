/*
 * Binds the charge_record layout: a date filter row with start and end date texts, a select-all
 * row with its CheckBox, a SmartRefreshLayout, a RecyclerView, order count and total amount texts,
 * and a submit row with its Button. inflate creates the tree and passes it to bind. bind resolves
 * the eleven child views in that order and returns a binding only when all of them are present.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of charge_record: date window, select all, the orders list and the totals with the next step.
 */
public final class ChargeRecordBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateFilterLayout;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final CheckBox selectAllCheckBox;

  /**
   * SmartRefreshLayout comes from the scwang library; bind matches it by id exactly like the
   * platform views.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView orderCountText;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final Button submitButton;

  /**
   * Argument order here must match the constructor call at the end of bind; swapping two
   * same-typed parameters, such as startDateText and endDateText, compiles but binds the wrong
   * views.
   */
  private ChargeRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dateFilterLayout, @NonNull TextView startDateText, @NonNull TextView endDateText, @NonNull LinearLayout selectAllLayout, @NonNull CheckBox selectAllCheckBox, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull TextView orderCountText, @NonNull TextView totalAmountText, @NonNull LinearLayout submitLayout, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.dateFilterLayout = dateFilterLayout;
    this.startDateText = startDateText;
    this.endDateText = endDateText;
    this.selectAllLayout = selectAllLayout;
    this.selectAllCheckBox = selectAllCheckBox;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.orderCountText = orderCountText;
    this.totalAmountText = totalAmountText;
    this.submitLayout = submitLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are discarded.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so parent only shapes the root's LayoutParams;
    // attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.charge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the id of the first missing view for
    // the message after the block.
    missingId: {
      id = R.id.date_filter_layout;
      LinearLayout dateFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterLayout == null) {
        break missingId;
      }

      id = R.id.start_date_text;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.end_date_text;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.select_all_layout;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.select_all_check_box;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // recycler_view is an app-wide id that coupon_dialog also uses; the lookup searches only
      // under rootView, so only this layout's list is found.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.order_count_text;
      TextView orderCountText = ViewBindings.findChildViewById(rootView, id);
      if (orderCountText == null) {
        break missingId;
      }

      id = R.id.total_amount_text;
      TextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      id = R.id.submit_layout;
      LinearLayout submitLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      // submit_button is likewise an id shared with commit_invoice_info.
      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new ChargeRecordBinding((LinearLayout) rootView, dateFilterLayout, startDateText, endDateText, selectAllLayout, selectAllCheckBox, refreshLayout, recyclerView, orderCountText, totalAmountText, submitLayout, submitButton);
    }
    // The message carries the resource name; for example, it ends in id/total_amount_text when
    // that TextView is absent but the eight views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
