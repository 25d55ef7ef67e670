/*
 * Inflates or wraps the item_charging_process_infomation layout and keeps typed references to its
 * ChargeProgressView, three text views and the root ConstraintLayout. Both inflate overloads end
 * in bind, so bind alone decides whether a view tree is accepted. All four child ids must be
 * found, and the root must be a ConstraintLayout, which is exposed both through getRoot and as
 * container. Callers can also call bind directly on a view tree they have already inflated.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.ui.ChargeProgressView;

public final class ItemChargingProcessInfomationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChargeProgressView progressBar;

  @NonNull
  public final TextView chargeAmount;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView sysInfo;

  private ItemChargingProcessInfomationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChargeProgressView progressBar, @NonNull TextView chargeAmount,
      @NonNull ConstraintLayout container, @NonNull TextView money, @NonNull TextView sysInfo) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.chargeAmount = chargeAmount;
    this.container = container;
    this.money = money;
    this.sysInfo = sysInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargingProcessInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargingProcessInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. When attachToParent
    // is true the root is added by hand, and the parent must not be null.
    View root = inflater.inflate(R.layout.item_charging_process_infomation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargingProcessInfomationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in this order and stop at the first miss, leaving id on that view. If only
    // tv_money is absent, progressBar and tv_charge_amount are found, the break happens at
    // tv_money, and tv_sys_info is never searched.
    missingId: {
      id = R.id.progressBar;
      ChargeProgressView progressBar = (ChargeProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_charge_amount;
      TextView chargeAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chargeAmount == null) {
        break missingId;
      }

      // container needs no lookup because it is the root itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before tv_money and tv_sys_info
      // are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_money;
      TextView money = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.tv_sys_info;
      TextView sysInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sysInfo == null) {
        break missingId;
      }

      return new ItemChargingProcessInfomationBinding((ConstraintLayout) rootView, progressBar,
          chargeAmount, container, money, sysInfo);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message shows which
    // layout entry was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
