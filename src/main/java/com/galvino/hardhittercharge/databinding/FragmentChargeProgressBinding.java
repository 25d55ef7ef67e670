/*
 * Holds typed references to the views of R.layout.fragment_charge_progress so callers can reach
 * them without repeated ID lookups. A caller gets an instance through inflate, which inflates that
 * layout and passes the result to bind. A caller can also call bind directly on a view tree
 * already inflated from the layout. bind looks up each required child by ID in a fixed sequence
 * and constructs the object only once every lookup has returned a view; the first absent ID ends
 * the search and is reported in a NullPointerException. After construction every reference is
 * final, so the binding keeps pointing at the same view objects for as long as it is held.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class FragmentChargeProgressBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot. bind casts the view it is
   * given to ConstraintLayout only in its final return, so a root of another type fails with a
   * ClassCastException, and only after all 31 child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chargingCarImg;

  @NonNull
  public final TextView chargingDeviceInfoTitle;

  /**
   * Coin row: icon, title, unit and value views. The electricity count, money and time rows below
   * follow the same four-part icon, title, unit, value pattern.
   */
  @NonNull
  public final ImageView chargingInfoCoinIcon;

  @NonNull
  public final TextView chargingInfoCoinTitle;

  @NonNull
  public final TextView chargingInfoCoinUnit;

  @NonNull
  public final TextView chargingInfoCoinValue;

  @NonNull
  public final ImageView chargingInfoElectricityCountIcon;

  @NonNull
  public final TextView chargingInfoElectricityCountTitle;

  @NonNull
  public final TextView chargingInfoElectricityCountUnit;

  @NonNull
  public final TextView chargingInfoElectricityCountValue;

  /**
   * The gun row has an icon, a title and a value but no unit view, and the pile row below has the
   * same three parts. Code that fills rows in a uniform way cannot assume these two have a unit
   * view.
   */
  @NonNull
  public final ImageView chargingInfoGunIcon;

  @NonNull
  public final TextView chargingInfoGunTitle;

  @NonNull
  public final TextView chargingInfoGunValue;

  @NonNull
  public final ImageView chargingInfoMoneyIcon;

  @NonNull
  public final TextView chargingInfoMoneyTitle;

  @NonNull
  public final TextView chargingInfoMoneyUnit;

  @NonNull
  public final TextView chargingInfoMoneyValue;

  @NonNull
  public final ImageView chargingInfoPileIcon;

  @NonNull
  public final TextView chargingInfoPileTitle;

  @NonNull
  public final TextView chargingInfoPileValue;

  @NonNull
  public final ImageView chargingInfoTimeIcon;

  @NonNull
  public final TextView chargingInfoTimeTitle;

  @NonNull
  public final TextView chargingInfoTimeUnit;

  @NonNull
  public final TextView chargingInfoTimeValue;

  @NonNull
  public final TextView chargingInfoTitle;

  @NonNull
  public final ImageView chargingMiddleImg;

  /**
   * Lookup does not depend on visibility: a view that is present in the layout but hidden is still
   * found and bound. Nothing in this class reads or changes visibility.
   */
  @NonNull
  public final TextView chargingOfflineTipText;

  @NonNull
  public final ImageView chargingOutsideImg;

  @NonNull
  public final TextView chargingProgressTextView;

  @NonNull
  public final TextView chargingStatusText;

  /**
   * Declared as Button, so the view carrying charging_stop_button must be a Button or a subclass.
   * The generic result of findChildViewById is cast on assignment in bind, and any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  public final Button chargingStopButton;

  /**
   * Private, so bind is the only way to create an instance. It stores the references exactly as
   * given and checks none of them, relying on bind to have rejected every null first.
   */
  private FragmentChargeProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chargingCarImg, @NonNull TextView chargingDeviceInfoTitle,
      @NonNull ImageView chargingInfoCoinIcon, @NonNull TextView chargingInfoCoinTitle,
      @NonNull TextView chargingInfoCoinUnit, @NonNull TextView chargingInfoCoinValue,
      @NonNull ImageView chargingInfoElectricityCountIcon,
      @NonNull TextView chargingInfoElectricityCountTitle,
      @NonNull TextView chargingInfoElectricityCountUnit,
      @NonNull TextView chargingInfoElectricityCountValue, @NonNull ImageView chargingInfoGunIcon,
      @NonNull TextView chargingInfoGunTitle, @NonNull TextView chargingInfoGunValue,
      @NonNull ImageView chargingInfoMoneyIcon, @NonNull TextView chargingInfoMoneyTitle,
      @NonNull TextView chargingInfoMoneyUnit, @NonNull TextView chargingInfoMoneyValue,
      @NonNull ImageView chargingInfoPileIcon, @NonNull TextView chargingInfoPileTitle,
      @NonNull TextView chargingInfoPileValue, @NonNull ImageView chargingInfoTimeIcon,
      @NonNull TextView chargingInfoTimeTitle, @NonNull TextView chargingInfoTimeUnit,
      @NonNull TextView chargingInfoTimeValue, @NonNull TextView chargingInfoTitle,
      @NonNull ImageView chargingMiddleImg, @NonNull TextView chargingOfflineTipText,
      @NonNull ImageView chargingOutsideImg, @NonNull TextView chargingProgressTextView,
      @NonNull TextView chargingStatusText, @NonNull Button chargingStopButton) {
    this.rootView = rootView;
    this.chargingCarImg = chargingCarImg;
    this.chargingDeviceInfoTitle = chargingDeviceInfoTitle;
    this.chargingInfoCoinIcon = chargingInfoCoinIcon;
    this.chargingInfoCoinTitle = chargingInfoCoinTitle;
    this.chargingInfoCoinUnit = chargingInfoCoinUnit;
    this.chargingInfoCoinValue = chargingInfoCoinValue;
    this.chargingInfoElectricityCountIcon = chargingInfoElectricityCountIcon;
    this.chargingInfoElectricityCountTitle = chargingInfoElectricityCountTitle;
    this.chargingInfoElectricityCountUnit = chargingInfoElectricityCountUnit;
    this.chargingInfoElectricityCountValue = chargingInfoElectricityCountValue;
    this.chargingInfoGunIcon = chargingInfoGunIcon;
    this.chargingInfoGunTitle = chargingInfoGunTitle;
    this.chargingInfoGunValue = chargingInfoGunValue;
    this.chargingInfoMoneyIcon = chargingInfoMoneyIcon;
    this.chargingInfoMoneyTitle = chargingInfoMoneyTitle;
    this.chargingInfoMoneyUnit = chargingInfoMoneyUnit;
    this.chargingInfoMoneyValue = chargingInfoMoneyValue;
    this.chargingInfoPileIcon = chargingInfoPileIcon;
    this.chargingInfoPileTitle = chargingInfoPileTitle;
    this.chargingInfoPileValue = chargingInfoPileValue;
    this.chargingInfoTimeIcon = chargingInfoTimeIcon;
    this.chargingInfoTimeTitle = chargingInfoTimeTitle;
    this.chargingInfoTimeUnit = chargingInfoTimeUnit;
    this.chargingInfoTimeValue = chargingInfoTimeValue;
    this.chargingInfoTitle = chargingInfoTitle;
    this.chargingMiddleImg = chargingMiddleImg;
    this.chargingOfflineTipText = chargingOfflineTipText;
    this.chargingOutsideImg = chargingOutsideImg;
    this.chargingProgressTextView = chargingProgressTextView;
    this.chargingStatusText = chargingStatusText;
    this.chargingStopButton = chargingStopButton;
  }

  /**
   * Returns the same object that bind received, typed as ConstraintLayout. This is the view a
   * caller places in its hierarchy, for instance as a fragment's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent the inflater builds no
   * LayoutParams from the root's layout_ attributes, so the returned root has none until it is
   * added to a container.
   */
  @NonNull
  public static FragmentChargeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the inflater uses it to build LayoutParams for the root but is always told not
   * to attach. Attaching is done here with addView when attachToParent is true, so parent must be
   * non-null in that case or parent.addView throws.
   */
  @NonNull
  public static FragmentChargeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_charge_progress, parent, false);
    // Attaching happens before bind, so if bind then throws, root is still left inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation; it works on any view tree inflated from this layout, for instance one a
   * fragment already holds.
   */
  @NonNull
  public static FragmentChargeProgressBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup under way, so when a lookup fails and control leaves
    // the block, id names the view that was missing.
    int id;
    // Labelled block: each failed lookup breaks out to the error path after it. Control never
    // reaches the block's end normally, because its last statement returns.
    missingId: {
      id = R.id.charging_car_img;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when none carries the ID. The root itself is never matched, and a root that is not a
      // ViewGroup yields null.
      ImageView chargingCarImg = ViewBindings.findChildViewById(rootView, id);
      if (chargingCarImg == null) {
        break missingId;
      }

      id = R.id.charging_device_info_title;
      TextView chargingDeviceInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingDeviceInfoTitle == null) {
        break missingId;
      }

      id = R.id.charging_info_coin_icon;
      ImageView chargingInfoCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoCoinIcon == null) {
        break missingId;
      }

      id = R.id.charging_info_coin_title;
      TextView chargingInfoCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoCoinTitle == null) {
        break missingId;
      }

      id = R.id.charging_info_coin_unit;
      TextView chargingInfoCoinUnit = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoCoinUnit == null) {
        break missingId;
      }

      id = R.id.charging_info_coin_value;
      TextView chargingInfoCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoCoinValue == null) {
        break missingId;
      }

      id = R.id.charging_info_electricity_count_icon;
      ImageView chargingInfoElectricityCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoElectricityCountIcon == null) {
        break missingId;
      }

      id = R.id.charging_info_electricity_count_title;
      TextView chargingInfoElectricityCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoElectricityCountTitle == null) {
        break missingId;
      }

      id = R.id.charging_info_electricity_count_unit;
      TextView chargingInfoElectricityCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoElectricityCountUnit == null) {
        break missingId;
      }

      id = R.id.charging_info_electricity_count_value;
      TextView chargingInfoElectricityCountValue = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoElectricityCountValue == null) {
        break missingId;
      }

      // Example: if the layout lacked charging_info_gun_icon, the ten lookups before it would
      // succeed, id would be set to R.id.charging_info_gun_icon, and the null check would break
      // out so the exception names that resource. No later ID is checked, so other missing views
      // go unreported.
      id = R.id.charging_info_gun_icon;
      ImageView chargingInfoGunIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoGunIcon == null) {
        break missingId;
      }

      id = R.id.charging_info_gun_title;
      TextView chargingInfoGunTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoGunTitle == null) {
        break missingId;
      }

      id = R.id.charging_info_gun_value;
      TextView chargingInfoGunValue = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoGunValue == null) {
        break missingId;
      }

      id = R.id.charging_info_money_icon;
      ImageView chargingInfoMoneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoMoneyIcon == null) {
        break missingId;
      }

      id = R.id.charging_info_money_title;
      TextView chargingInfoMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoMoneyTitle == null) {
        break missingId;
      }

      id = R.id.charging_info_money_unit;
      TextView chargingInfoMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoMoneyUnit == null) {
        break missingId;
      }

      id = R.id.charging_info_money_value;
      TextView chargingInfoMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoMoneyValue == null) {
        break missingId;
      }

      id = R.id.charging_info_pile_icon;
      ImageView chargingInfoPileIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoPileIcon == null) {
        break missingId;
      }

      id = R.id.charging_info_pile_title;
      TextView chargingInfoPileTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoPileTitle == null) {
        break missingId;
      }

      id = R.id.charging_info_pile_value;
      TextView chargingInfoPileValue = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoPileValue == null) {
        break missingId;
      }

      id = R.id.charging_info_time_icon;
      ImageView chargingInfoTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoTimeIcon == null) {
        break missingId;
      }

      id = R.id.charging_info_time_title;
      TextView chargingInfoTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoTimeTitle == null) {
        break missingId;
      }

      id = R.id.charging_info_time_unit;
      TextView chargingInfoTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoTimeUnit == null) {
        break missingId;
      }

      id = R.id.charging_info_time_value;
      TextView chargingInfoTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoTimeValue == null) {
        break missingId;
      }

      id = R.id.charging_info_title;
      TextView chargingInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargingInfoTitle == null) {
        break missingId;
      }

      id = R.id.charging_middle_img;
      ImageView chargingMiddleImg = ViewBindings.findChildViewById(rootView, id);
      if (chargingMiddleImg == null) {
        break missingId;
      }

      id = R.id.charging_offline_tip_text;
      TextView chargingOfflineTipText = ViewBindings.findChildViewById(rootView, id);
      if (chargingOfflineTipText == null) {
        break missingId;
      }

      id = R.id.charging_outside_img;
      ImageView chargingOutsideImg = ViewBindings.findChildViewById(rootView, id);
      if (chargingOutsideImg == null) {
        break missingId;
      }

      id = R.id.charging_progress_text_view;
      TextView chargingProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (chargingProgressTextView == null) {
        break missingId;
      }

      id = R.id.charging_status_text;
      TextView chargingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (chargingStatusText == null) {
        break missingId;
      }

      // Last of the 31 lookups; reaching the return below means every required view was found.
      id = R.id.charging_stop_button;
      Button chargingStopButton = ViewBindings.findChildViewById(rootView, id);
      if (chargingStopButton == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Most parameters share the
      // TextView or ImageView type, so a swap would still compile but would bind the wrong view to
      // a field.
      return new FragmentChargeProgressBinding((ConstraintLayout) rootView, chargingCarImg,
          chargingDeviceInfoTitle, chargingInfoCoinIcon, chargingInfoCoinTitle,
          chargingInfoCoinUnit, chargingInfoCoinValue, chargingInfoElectricityCountIcon,
          chargingInfoElectricityCountTitle, chargingInfoElectricityCountUnit,
          chargingInfoElectricityCountValue, chargingInfoGunIcon, chargingInfoGunTitle,
          chargingInfoGunValue, chargingInfoMoneyIcon, chargingInfoMoneyTitle,
          chargingInfoMoneyUnit, chargingInfoMoneyValue, chargingInfoPileIcon,
          chargingInfoPileTitle, chargingInfoPileValue, chargingInfoTimeIcon,
          chargingInfoTimeTitle, chargingInfoTimeUnit, chargingInfoTimeValue, chargingInfoTitle,
          chargingMiddleImg, chargingOfflineTipText, chargingOutsideImg, chargingProgressTextView,
          chargingStatusText, chargingStopButton);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, so the message ends in, for example, id/charging_stop_button. If
    // the ID is unknown to these resources, it throws Resources.NotFoundException instead of the
    // exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding object escapes: none is created until every lookup has passed, so the
    // caller gets either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
