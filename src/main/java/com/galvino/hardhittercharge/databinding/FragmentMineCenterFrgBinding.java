/*
 * Binds the views of R.layout.fragment_mine_center_frg to typed fields under a RelativeLayout
 * root. inflate creates the view tree from that layout and passes it to bind; a caller can also
 * call bind alone on a tree already inflated from it. bind looks up all 24 child views by ID, one
 * after another, and builds the object only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent ID. Besides platform widgets, the fields include
 * RecyclerView, XBanner and CircleImageView, all found by the same lookup.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.utils.selectImage.CircleImageView;
import com.stx.xhb.xbanner.XBanner;

public final class FragmentMineCenterFrgBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout. bind casts to it only in its final return, so a root of
   * another type fails with a ClassCastException once the children have all been found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final XBanner mainBanner;

  @NonNull
  public final TextView member;

  /**
   * The balance, coupon and point entries each have a LinearLayout, a value TextView (tvBalance,
   * tvCoupon, tvPoint) and a title TextView (the userInfo...TitleView fields). bind fetches each
   * of these by its own ID, not through its LinearLayout.
   */
  @NonNull
  public final LinearLayout mineCenterBalanceView;

  @NonNull
  public final LinearLayout mineCenterCouponView;

  @NonNull
  public final LinearLayout mineCenterPointView;

  /**
   * Both RecyclerViews are bound only as views; nothing here sets an adapter or a layout manager
   * on either.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final RecyclerView rvItemsHorizontal;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvGoCharging;

  @NonNull
  public final TextView tvGoWithdraw;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUserId;

  /**
   * Declared with the CircleImageView type, so the view at user_head_img must be that class or a
   * subclass. Otherwise the cast on assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView userHeadImg;

  @NonNull
  public final TextView userInfoBalanceTitleView;

  @NonNull
  public final TextView userInfoCouponTitleView;

  @NonNull
  public final ImageView userInfoIdEditImage;

  /**
   * Typed as FrameLayout, so only FrameLayout and View methods are available on it through this
   * field.
   */
  @NonNull
  public final FrameLayout userInfoIdSettingImage;

  @NonNull
  public final TextView userInfoPointTitleView;

  @NonNull
  public final ConstraintLayout userInfoRl;

  @NonNull
  public final ScrollView userInfoScrollView;

  @NonNull
  public final TextView userNameTv;

  /**
   * Private and unchecked; bind is its only caller and passes the 24 views in the same order the
   * fields are declared.
   */
  private FragmentMineCenterFrgBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTip,
      @NonNull XBanner mainBanner, @NonNull TextView member,
      @NonNull LinearLayout mineCenterBalanceView, @NonNull LinearLayout mineCenterCouponView,
      @NonNull LinearLayout mineCenterPointView, @NonNull RecyclerView rvItems,
      @NonNull RecyclerView rvItemsHorizontal, @NonNull TextView tvBalance,
      @NonNull TextView tvCoupon, @NonNull TextView tvGoCharging, @NonNull TextView tvGoWithdraw,
      @NonNull TextView tvPoint, @NonNull TextView tvTip, @NonNull TextView tvUserId,
      @NonNull CircleImageView userHeadImg, @NonNull TextView userInfoBalanceTitleView,
      @NonNull TextView userInfoCouponTitleView, @NonNull ImageView userInfoIdEditImage,
      @NonNull FrameLayout userInfoIdSettingImage, @NonNull TextView userInfoPointTitleView,
      @NonNull ConstraintLayout userInfoRl, @NonNull ScrollView userInfoScrollView,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.llTip = llTip;
    this.mainBanner = mainBanner;
    this.member = member;
    this.mineCenterBalanceView = mineCenterBalanceView;
    this.mineCenterCouponView = mineCenterCouponView;
    this.mineCenterPointView = mineCenterPointView;
    this.rvItems = rvItems;
    this.rvItemsHorizontal = rvItemsHorizontal;
    this.tvBalance = tvBalance;
    this.tvCoupon = tvCoupon;
    this.tvGoCharging = tvGoCharging;
    this.tvGoWithdraw = tvGoWithdraw;
    this.tvPoint = tvPoint;
    this.tvTip = tvTip;
    this.tvUserId = tvUserId;
    this.userHeadImg = userHeadImg;
    this.userInfoBalanceTitleView = userInfoBalanceTitleView;
    this.userInfoCouponTitleView = userInfoCouponTitleView;
    this.userInfoIdEditImage = userInfoIdEditImage;
    this.userInfoIdSettingImage = userInfoIdSettingImage;
    this.userInfoPointTitleView = userInfoPointTitleView;
    this.userInfoRl = userInfoRl;
    this.userInfoScrollView = userInfoScrollView;
    this.userNameTv = userNameTv;
  }

  /**
   * Returns the exact RelativeLayout passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams until the root is added
   * somewhere.
   */
  @NonNull
  public static FragmentMineCenterFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams during inflation. Passing attachToParent true with a
   * null parent fails at parent.addView, and a later failure in bind leaves the root already
   * added.
   */
  @NonNull
  public static FragmentMineCenterFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_center_frg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in field order, so when several are missing only the first in that order,
   * starting with ll_tip, is reported.
   */
  @NonNull
  public static FragmentMineCenterFrgBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the error path can name the view that failed.
    int id;
    missingId: {
      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.main_banner;
      // Example: if main_banner were absent, only ll_tip would have been found. id would then be
      // R.id.main_banner, and the exception would name it without checking the 22 IDs after it.
      XBanner mainBanner = ViewBindings.findChildViewById(rootView, id);
      if (mainBanner == null) {
        break missingId;
      }

      id = R.id.member;
      TextView member = ViewBindings.findChildViewById(rootView, id);
      if (member == null) {
        break missingId;
      }

      id = R.id.mine_center_balance_view;
      LinearLayout mineCenterBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (mineCenterBalanceView == null) {
        break missingId;
      }

      id = R.id.mine_center_coupon_view;
      LinearLayout mineCenterCouponView = ViewBindings.findChildViewById(rootView, id);
      if (mineCenterCouponView == null) {
        break missingId;
      }

      id = R.id.mine_center_point_view;
      LinearLayout mineCenterPointView = ViewBindings.findChildViewById(rootView, id);
      if (mineCenterPointView == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.rv_items_horizontal;
      RecyclerView rvItemsHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvItemsHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_go_charging;
      TextView tvGoCharging = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCharging == null) {
        break missingId;
      }

      id = R.id.tv_go_withdraw;
      TextView tvGoWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvGoWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.user_head_img;
      CircleImageView userHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImg == null) {
        break missingId;
      }

      id = R.id.user_info_balance_title_view;
      TextView userInfoBalanceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBalanceTitleView == null) {
        break missingId;
      }

      id = R.id.user_info_coupon_title_view;
      TextView userInfoCouponTitleView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCouponTitleView == null) {
        break missingId;
      }

      id = R.id.user_info_id_edit_image;
      ImageView userInfoIdEditImage = ViewBindings.findChildViewById(rootView, id);
      if (userInfoIdEditImage == null) {
        break missingId;
      }

      id = R.id.user_info_id_setting_image;
      FrameLayout userInfoIdSettingImage = ViewBindings.findChildViewById(rootView, id);
      if (userInfoIdSettingImage == null) {
        break missingId;
      }

      id = R.id.user_info_point_title_view;
      TextView userInfoPointTitleView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPointTitleView == null) {
        break missingId;
      }

      id = R.id.user_info_rl;
      ConstraintLayout userInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (userInfoRl == null) {
        break missingId;
      }

      id = R.id.user_info_scroll_view;
      ScrollView userInfoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoScrollView == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; several neighbours share the
      // TextView or LinearLayout type, so a swap would compile unnoticed.
      return new FragmentMineCenterFrgBinding((RelativeLayout) rootView, llTip, mainBanner, member,
          mineCenterBalanceView, mineCenterCouponView, mineCenterPointView, rvItems,
          rvItemsHorizontal, tvBalance, tvCoupon, tvGoCharging, tvGoWithdraw, tvPoint, tvTip,
          tvUserId, userHeadImg, userInfoBalanceTitleView, userInfoCouponTitleView,
          userInfoIdEditImage, userInfoIdSettingImage, userInfoPointTitleView, userInfoRl,
          userInfoScrollView, userNameTv);
    }
    // Reached only through a break. getResourceName gives the full resource name for the message,
    // and throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
