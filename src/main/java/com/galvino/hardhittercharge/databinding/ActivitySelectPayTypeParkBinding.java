/*
 * Binds the views of the activity_select_pay_type_park layout to typed fields so callers need no
 * lookups of their own. Either inflate overload builds the tree from that layout and hands its
 * root to bind. bind looks up twenty-two child views by id in a fixed order and passes them, with
 * the root, to the private constructor. If a lookup returns null, bind stops at that first gap and
 * throws a NullPointerException naming its id, so a returned binding holds every view. Fields
 * never change after construction.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class ActivitySelectPayTypeParkBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the same ConstraintLayout object as root, because bind casts rootView for both; it is a
   * public handle to the top view, not a child of it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The three payment rows come from R.id.balance_alipay_ll, balance_uppay_ll and
   * balance_wxpay_ll, so search the layout by those ids rather than by the field names.
   */
  @NonNull
  public final LinearLayout alipayLayout;

  @NonNull
  public final LinearLayout uppayLayout;

  @NonNull
  public final LinearLayout wxpayLayout;

  /**
   * Bound from R.id.black_coin_image_view.
   */
  @NonNull
  public final ImageView blackCoinImage;

  @NonNull
  public final TextView carEnterTimeTitle;

  @NonNull
  public final TextView carEnterTimeValue;

  @NonNull
  public final TextView carNumNameTitle;

  @NonNull
  public final TextView carNumNameValue;

  @NonNull
  public final TextView carOutTimeTitle;

  @NonNull
  public final TextView carOutTimeValue;

  @NonNull
  public final TextView carParkFreeBalanceTitle;

  @NonNull
  public final TextView carParkFreeBalanceValue;

  @NonNull
  public final TextView carParkFreeTitle;

  @NonNull
  public final TextView carParkFreeValue;

  /**
   * Bound from R.id.check_ali_img; checkUpImage and checkWxImage come from check_up_img and
   * check_wx_img.
   */
  @NonNull
  public final ImageView checkAliImage;

  @NonNull
  public final ImageView checkUpImage;

  @NonNull
  public final ImageView checkWxImage;

  /**
   * Bound from R.id.recharge_btn. The view under that id must be a Button, or the typed assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final Button rechargeButton;

  @NonNull
  public final LinearLayout selectPayTypeMenuView;

  @NonNull
  public final LinearLayout selectPayTypeValue;

  /**
   * Bound from R.id.select_pay_type_value_text_view, while selectPayTypeValue above is the
   * LinearLayout under R.id.select_pay_type_value.
   */
  @NonNull
  public final TextView selectPayTypeValueText;

  @NonNull
  public final TextView selectPayTypeValueTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null. Many
   * parameters share a type, so arguments passed in the wrong order would still compile.
   */
  private ActivitySelectPayTypeParkBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout alipayLayout, @NonNull LinearLayout uppayLayout,
      @NonNull LinearLayout wxpayLayout, @NonNull ImageView blackCoinImage,
      @NonNull TextView carEnterTimeTitle, @NonNull TextView carEnterTimeValue,
      @NonNull TextView carNumNameTitle, @NonNull TextView carNumNameValue,
      @NonNull TextView carOutTimeTitle, @NonNull TextView carOutTimeValue,
      @NonNull TextView carParkFreeBalanceTitle, @NonNull TextView carParkFreeBalanceValue,
      @NonNull TextView carParkFreeTitle, @NonNull TextView carParkFreeValue,
      @NonNull ImageView checkAliImage, @NonNull ImageView checkUpImage,
      @NonNull ImageView checkWxImage, @NonNull Button rechargeButton,
      @NonNull LinearLayout selectPayTypeMenuView, @NonNull LinearLayout selectPayTypeValue,
      @NonNull TextView selectPayTypeValueText, @NonNull TextView selectPayTypeValueTitle) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.alipayLayout = alipayLayout;
    this.uppayLayout = uppayLayout;
    this.wxpayLayout = wxpayLayout;
    this.blackCoinImage = blackCoinImage;
    this.carEnterTimeTitle = carEnterTimeTitle;
    this.carEnterTimeValue = carEnterTimeValue;
    this.carNumNameTitle = carNumNameTitle;
    this.carNumNameValue = carNumNameValue;
    this.carOutTimeTitle = carOutTimeTitle;
    this.carOutTimeValue = carOutTimeValue;
    this.carParkFreeBalanceTitle = carParkFreeBalanceTitle;
    this.carParkFreeBalanceValue = carParkFreeBalanceValue;
    this.carParkFreeTitle = carParkFreeTitle;
    this.carParkFreeValue = carParkFreeValue;
    this.checkAliImage = checkAliImage;
    this.checkUpImage = checkUpImage;
    this.checkWxImage = checkWxImage;
    this.rechargeButton = rechargeButton;
    this.selectPayTypeMenuView = selectPayTypeMenuView;
    this.selectPayTypeValue = selectPayTypeValue;
    this.selectPayTypeValueText = selectPayTypeValueText;
    this.selectPayTypeValueTitle = selectPayTypeValueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout_* attributes are not applied until it is added to one.
   */
  @NonNull
  public static ActivitySelectPayTypeParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is dereferenced only when attachToParent is true, so a null parent is accepted only
   * together with false.
   */
  @NonNull
  public static ActivitySelectPayTypeParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The inflater then returns the layout's own root rather than parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.activity_select_pay_type_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so when a search fails the labeled break
   * leaves id naming exactly the view that was missing.
   */
  @NonNull
  public static ActivitySelectPayTypeParkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before any missing-id check.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.balance_alipay_ll;
      LinearLayout alipayLayout = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under rootView. Breaking out skips all
      // later lookups and the constructor.
      if (alipayLayout == null) {
        break missingId;
      }

      id = R.id.balance_uppay_ll;
      LinearLayout uppayLayout = ViewBindings.findChildViewById(rootView, id);
      if (uppayLayout == null) {
        break missingId;
      }

      id = R.id.balance_wxpay_ll;
      LinearLayout wxpayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxpayLayout == null) {
        break missingId;
      }

      id = R.id.black_coin_image_view;
      ImageView blackCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (blackCoinImage == null) {
        break missingId;
      }

      id = R.id.car_enter_time_title;
      TextView carEnterTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (carEnterTimeTitle == null) {
        break missingId;
      }

      id = R.id.car_enter_time_value;
      TextView carEnterTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (carEnterTimeValue == null) {
        break missingId;
      }

      id = R.id.car_num_name_title;
      TextView carNumNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (carNumNameTitle == null) {
        break missingId;
      }

      id = R.id.car_num_name_value;
      TextView carNumNameValue = ViewBindings.findChildViewById(rootView, id);
      if (carNumNameValue == null) {
        break missingId;
      }

      id = R.id.car_out_time_title;
      TextView carOutTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (carOutTimeTitle == null) {
        break missingId;
      }

      id = R.id.car_out_time_value;
      TextView carOutTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (carOutTimeValue == null) {
        break missingId;
      }

      id = R.id.car_park_free_balance_title;
      TextView carParkFreeBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (carParkFreeBalanceTitle == null) {
        break missingId;
      }

      id = R.id.car_park_free_balance_value;
      TextView carParkFreeBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (carParkFreeBalanceValue == null) {
        break missingId;
      }

      id = R.id.car_park_free_title;
      TextView carParkFreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (carParkFreeTitle == null) {
        break missingId;
      }

      id = R.id.car_park_free_value;
      TextView carParkFreeValue = ViewBindings.findChildViewById(rootView, id);
      if (carParkFreeValue == null) {
        break missingId;
      }

      id = R.id.check_ali_img;
      ImageView checkAliImage = ViewBindings.findChildViewById(rootView, id);
      if (checkAliImage == null) {
        break missingId;
      }

      id = R.id.check_up_img;
      ImageView checkUpImage = ViewBindings.findChildViewById(rootView, id);
      if (checkUpImage == null) {
        break missingId;
      }

      id = R.id.check_wx_img;
      ImageView checkWxImage = ViewBindings.findChildViewById(rootView, id);
      if (checkWxImage == null) {
        break missingId;
      }

      id = R.id.recharge_btn;
      Button rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.select_pay_type_menu_view;
      LinearLayout selectPayTypeMenuView = ViewBindings.findChildViewById(rootView, id);
      if (selectPayTypeMenuView == null) {
        break missingId;
      }

      id = R.id.select_pay_type_value;
      LinearLayout selectPayTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (selectPayTypeValue == null) {
        break missingId;
      }

      id = R.id.select_pay_type_value_text_view;
      TextView selectPayTypeValueText = ViewBindings.findChildViewById(rootView, id);
      if (selectPayTypeValueText == null) {
        break missingId;
      }

      id = R.id.select_pay_type_value_title;
      TextView selectPayTypeValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectPayTypeValueTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned views, which is what lets every field be
      // @NonNull.
      return new ActivitySelectPayTypeParkBinding((ConstraintLayout) rootView, rootLayout,
          alipayLayout, uppayLayout, wxpayLayout, blackCoinImage, carEnterTimeTitle,
          carEnterTimeValue, carNumNameTitle, carNumNameValue, carOutTimeTitle, carOutTimeValue,
          carParkFreeBalanceTitle, carParkFreeBalanceValue, carParkFreeTitle, carParkFreeValue,
          checkAliImage, checkUpImage, checkWxImage, rechargeButton, selectPayTypeMenuView,
          selectPayTypeValue, selectPayTypeValueText, selectPayTypeValueTitle);
    }
    // Only a break reaches this point. Example: if the layout lacks check_up_img, every lookup up
    // to check_ali_img succeeds and id is left at R.id.check_up_img. getResourceName then turns
    // that id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
