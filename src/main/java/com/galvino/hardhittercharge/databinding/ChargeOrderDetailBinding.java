/*
 * Binds the activity_charge_order_detail layout to one ImageView and fifteen TextViews, from
 * tvSessionId to tvVin. inflate builds the view tree and hands it to bind. bind resolves every id
 * under the root in declaration order and either returns a fully populated binding or throws,
 * naming the first missing id. Nothing here sets text or images; the fields are only references.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * Holds the views of activity_charge_order_detail.
 */
public final class ChargeOrderDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; its type fixes the root as a LinearLayout for the
   * cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final TextView tvSessionId;

  @NonNull
  public final TextView tvOperatorName;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvChargerId;

  @NonNull
  public final TextView tvGunName;

  @NonNull
  public final TextView tvTotalCost;

  @NonNull
  public final TextView tvElecCost;

  @NonNull
  public final TextView tvServiceCost;

  @NonNull
  public final TextView tvChargeElec;

  @NonNull
  public final TextView tvStartSoc;

  @NonNull
  public final TextView tvStopSoc;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVin;

  /**
   * Parameters follow the same order as the lookups in bind and the argument list at its end, so
   * adding a view means editing all three places in step; the fifteen TextViews share a type, so a
   * swap compiles and binds the wrong view.
   */
  private ChargeOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCollect,
      @NonNull TextView tvSessionId,
      @NonNull TextView tvOperatorName,
      @NonNull TextView tvStationName,
      @NonNull TextView tvChargerId,
      @NonNull TextView tvGunName,
      @NonNull TextView tvTotalCost,
      @NonNull TextView tvElecCost,
      @NonNull TextView tvServiceCost,
      @NonNull TextView tvChargeElec,
      @NonNull TextView tvStartSoc,
      @NonNull TextView tvStopSoc,
      @NonNull TextView tvBeginTime,
      @NonNull TextView tvEndTime,
      @NonNull TextView tvUserId,
      @NonNull TextView tvVin) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.tvSessionId = tvSessionId;
    this.tvOperatorName = tvOperatorName;
    this.tvStationName = tvStationName;
    this.tvChargerId = tvChargerId;
    this.tvGunName = tvGunName;
    this.tvTotalCost = tvTotalCost;
    this.tvElecCost = tvElecCost;
    this.tvServiceCost = tvServiceCost;
    this.tvChargeElec = tvChargeElec;
    this.tvStartSoc = tvStartSoc;
    this.tvStopSoc = tvStopSoc;
    this.tvBeginTime = tvBeginTime;
    this.tvEndTime = tvEndTime;
    this.tvUserId = tvUserId;
    this.tvVin = tvVin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's layout_ attributes are ignored because no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, yet parent still supplies the root's LayoutParams;
    // passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_charge_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left with break as soon as a lookup returns null, so only a run where
    // all sixteen lookups succeed reaches the return inside it.
    missingId: {
      // Checked first, so on a root with none of these ids the message names iv_collect.
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.tv_session_id;
      TextView tvSessionId = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionId == null) {
        break missingId;
      }

      id = R.id.tv_operator_name;
      TextView tvOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorName == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_charger_id;
      TextView tvChargerId = ViewBindings.findChildViewById(rootView, id);
      if (tvChargerId == null) {
        break missingId;
      }

      id = R.id.tv_gun_name;
      TextView tvGunName = ViewBindings.findChildViewById(rootView, id);
      if (tvGunName == null) {
        break missingId;
      }

      id = R.id.tv_total_cost;
      TextView tvTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCost == null) {
        break missingId;
      }

      id = R.id.tv_elec_cost;
      TextView tvElecCost = ViewBindings.findChildViewById(rootView, id);
      if (tvElecCost == null) {
        break missingId;
      }

      id = R.id.tv_service_cost;
      TextView tvServiceCost = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCost == null) {
        break missingId;
      }

      id = R.id.tv_charge_elec;
      TextView tvChargeElec = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeElec == null) {
        break missingId;
      }

      id = R.id.tv_start_soc;
      TextView tvStartSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSoc == null) {
        break missingId;
      }

      id = R.id.tv_stop_soc;
      TextView tvStopSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvStopSoc == null) {
        break missingId;
      }

      id = R.id.tv_begin_time;
      TextView tvBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // Last check; tv_vin is reported only when every earlier view was found.
      id = R.id.tv_vin;
      TextView tvVin = ViewBindings.findChildViewById(rootView, id);
      if (tvVin == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ChargeOrderDetailBinding((LinearLayout) rootView, ivCollect, tvSessionId, tvOperatorName, tvStationName, tvChargerId, tvGunName, tvTotalCost, tvElecCost, tvServiceCost, tvChargeElec, tvStartSoc, tvStopSoc, tvBeginTime, tvEndTime, tvUserId, tvVin);
    }
    // Reached only through break, with id holding the failed lookup; getResourceName turns it into
    // a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
