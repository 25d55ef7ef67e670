/*
 * Gives typed access to the views of one charge_order_item layout, covering order name, status,
 * amount, station, address, gun, energy, end time and related texts. A caller inflates the layout,
 * usually once per list row, or binds an existing root. Either way bind looks up each child by id
 * in a fixed order and builds the binding only when every one is present, otherwise it throws with
 * the name of the first missing view. Bindings hold no shared state, so each row's binding refers
 * only to its own tree.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class ChargeOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chargeOrderItemAmount;

  @NonNull
  public final TextView chargeOrderItemName;

  @NonNull
  public final TextView chargeOrderItemNowPay;

  @NonNull
  public final TextView chargeOrderItemStatus;

  @NonNull
  public final ImageView ivCharge;

  /**
   * Declared as a TextView, so bind's lookup for the line id must find a TextView or a subclass.
   */
  @NonNull
  public final TextView line;

  /**
   * A FrameLayout found by the merge id among the root's descendants.
   */
  @NonNull
  public final FrameLayout merge;

  /**
   * Same object as rootView. bind fills it by casting the root instead of searching children, so
   * it exposes the root under this public name.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGunId;

  @NonNull
  public final TextView tvTotalEnergy;

  private ChargeOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chargeOrderItemAmount, @NonNull TextView chargeOrderItemName,
      @NonNull TextView chargeOrderItemNowPay, @NonNull TextView chargeOrderItemStatus,
      @NonNull ImageView ivCharge, @NonNull TextView line, @NonNull FrameLayout merge,
      @NonNull LinearLayout root, @NonNull TextView stationName, @NonNull TextView tip,
      @NonNull TextView tvAddress, @NonNull TextView tvEndTime, @NonNull TextView tvGunId,
      @NonNull TextView tvTotalEnergy) {
    // Stores the thirteen found views plus the root, which is passed twice, as rootView and as
    // root.
    this.rootView = rootView;
    this.chargeOrderItemAmount = chargeOrderItemAmount;
    this.chargeOrderItemName = chargeOrderItemName;
    this.chargeOrderItemNowPay = chargeOrderItemNowPay;
    this.chargeOrderItemStatus = chargeOrderItemStatus;
    this.ivCharge = ivCharge;
    this.line = line;
    this.merge = merge;
    this.root = root;
    this.stationName = stationName;
    this.tip = tip;
    this.tvAddress = tvAddress;
    this.tvEndTime = tvEndTime;
    this.tvGunId = tvGunId;
    this.tvTotalEnergy = tvTotalEnergy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, and parent is used only for layout
    // parameters unless attachToParent asks for the add below.
    View root = inflater.inflate(R.layout.charge_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeOrderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Any null lookup breaks to the throw with id holding that view. Because amount is checked
    // first, a layout missing both charge_order_item_amount and tip reports the amount id.
    missingId: {
      id = R.id.charge_order_item_amount;
      TextView chargeOrderItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (chargeOrderItemAmount == null) {
        break missingId;
      }

      id = R.id.charge_order_item_name;
      TextView chargeOrderItemName = ViewBindings.findChildViewById(rootView, id);
      if (chargeOrderItemName == null) {
        break missingId;
      }

      id = R.id.charge_order_item_now_pay;
      TextView chargeOrderItemNowPay = ViewBindings.findChildViewById(rootView, id);
      if (chargeOrderItemNowPay == null) {
        break missingId;
      }

      id = R.id.charge_order_item_status;
      TextView chargeOrderItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (chargeOrderItemStatus == null) {
        break missingId;
      }

      id = R.id.iv_charge;
      ImageView ivCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivCharge == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.merge;
      FrameLayout merge = ViewBindings.findChildViewById(rootView, id);
      if (merge == null) {
        break missingId;
      }

      // Needs no null check because rootView is non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.station_name;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_gun_id;
      TextView tvGunId = ViewBindings.findChildViewById(rootView, id);
      if (tvGunId == null) {
        break missingId;
      }

      // The resource id keeps its mixed-case entry tv_totalEnergy while the field is
      // tvTotalEnergy, so the two names are tied only by this line.
      id = R.id.tv_totalEnergy;
      TextView tvTotalEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEnergy == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ChargeOrderItemBinding((LinearLayout) rootView, chargeOrderItemAmount,
          chargeOrderItemName, chargeOrderItemNowPay, chargeOrderItemStatus, ivCharge, line, merge,
          root, stationName, tip, tvAddress, tvEndTime, tvGunId, tvTotalEnergy);
    }
    // The package:type/entry name from Resources makes the exception message point at the exact
    // view to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
