/*
 * Gives typed access to the views of the custom_float_station_info_view layout so callers do not
 * have to look them up again. Both inflate methods end in bind, and callers may also pass an
 * already inflated root straight to bind. bind looks up 22 child views by ID in a fixed order and
 * builds the object only when every one is found. Otherwise it throws, naming the first missing
 * ID. All references are final and set once in the private constructor, so an instance keeps
 * pointing at the tree it was bound to.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.ui.mainpage.HHDFacilityListView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing which
 * layout is behind it.
 */
public final class CustomFloatStationInfoViewBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to LinearLayout, so a layout whose top
   * element is another class fails with a ClassCastException, and only after every child lookup
   * has already passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the app's own list view class. findChildViewById returns an unchecked generic
   * result, so a view of a different class under facility_tag_view surfaces in bind as a
   * ClassCastException, not as the missing-view error.
   */
  @NonNull
  public final HHDFacilityListView facilityTagView;

  @NonNull
  public final TextView ivRmb;

  @NonNull
  public final TextView ivSpecialRmb;

  @NonNull
  public final LinearLayout llAcGunCount;

  @NonNull
  public final LinearLayout llDcGunCount;

  @NonNull
  public final LinearLayout llNavigation;

  @NonNull
  public final LinearLayout llNowRate;

  @NonNull
  public final LinearLayout llSpecialRate;

  @NonNull
  public final FrameLayout merge;

  @NonNull
  public final TextView nextRateTip;

  @NonNull
  public final TextView staAdrSd;

  @NonNull
  public final TextView staDisTv;

  @NonNull
  public final TextView staNameSd;

  @NonNull
  public final LinearLayout stationBriefInfoView;

  @NonNull
  public final TextView tvAcGunCount;

  @NonNull
  public final TextView tvAcGunCountXian;

  @NonNull
  public final TextView tvBottomRate;

  @NonNull
  public final TextView tvDcGunCount;

  @NonNull
  public final TextView tvDcGunCountXian;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSpecialRate;

  @NonNull
  public final TextView tvSpecialRateBottomTip;

  /**
   * Private, so instances come only from bind, which calls it once every lookup has returned
   * non-null. The parameter order must match the argument list at the end of bind; most parameters
   * share the type TextView, so a swapped pair would compile but wire the wrong views.
   */
  private CustomFloatStationInfoViewBinding(@NonNull LinearLayout rootView,
      @NonNull HHDFacilityListView facilityTagView, @NonNull TextView ivRmb,
      @NonNull TextView ivSpecialRmb, @NonNull LinearLayout llAcGunCount,
      @NonNull LinearLayout llDcGunCount, @NonNull LinearLayout llNavigation,
      @NonNull LinearLayout llNowRate, @NonNull LinearLayout llSpecialRate,
      @NonNull FrameLayout merge, @NonNull TextView nextRateTip, @NonNull TextView staAdrSd,
      @NonNull TextView staDisTv, @NonNull TextView staNameSd,
      @NonNull LinearLayout stationBriefInfoView, @NonNull TextView tvAcGunCount,
      @NonNull TextView tvAcGunCountXian, @NonNull TextView tvBottomRate,
      @NonNull TextView tvDcGunCount, @NonNull TextView tvDcGunCountXian, @NonNull TextView tvRate,
      @NonNull TextView tvSpecialRate, @NonNull TextView tvSpecialRateBottomTip) {
    this.rootView = rootView;
    this.facilityTagView = facilityTagView;
    this.ivRmb = ivRmb;
    this.ivSpecialRmb = ivSpecialRmb;
    this.llAcGunCount = llAcGunCount;
    this.llDcGunCount = llDcGunCount;
    this.llNavigation = llNavigation;
    this.llNowRate = llNowRate;
    this.llSpecialRate = llSpecialRate;
    this.merge = merge;
    this.nextRateTip = nextRateTip;
    this.staAdrSd = staAdrSd;
    this.staDisTv = staDisTv;
    this.staNameSd = staNameSd;
    this.stationBriefInfoView = stationBriefInfoView;
    this.tvAcGunCount = tvAcGunCount;
    this.tvAcGunCountXian = tvAcGunCountXian;
    this.tvBottomRate = tvBottomRate;
    this.tvDcGunCount = tvDcGunCount;
    this.tvDcGunCountXian = tvDcGunCountXian;
    this.tvRate = tvRate;
    this.tvSpecialRate = tvSpecialRate;
    this.tvSpecialRateBottomTip = tvSpecialRateBottomTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was handed to bind, which for the inflate methods is the freshly
    // inflated layout.
    return rootView;
  }

  @NonNull
  public static CustomFloatStationInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and stays detached;
    // the caller must add it somewhere to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFloatStationInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build LayoutParams for the root. Attachment is left
    // to the explicit addView below, so the inflater returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.custom_float_station_info_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFloatStationInfoViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // The labeled block gives every failed lookup one shared exit: each null result breaks out to
    // the error path below instead of repeating the throw 22 times.
    missingId: {
      // Each step assigns id before searching, so id names the current lookup. For example, if
      // tv_rate is absent, the first 19 lookups pass, id is left at R.id.tv_rate, and the error
      // names that entry.
      id = R.id.facility_tag_view;
      HHDFacilityListView facilityTagView = ViewBindings.findChildViewById(rootView, id);
      if (facilityTagView == null) {
        break missingId;
      }

      id = R.id.iv_rmb;
      TextView ivRmb = ViewBindings.findChildViewById(rootView, id);
      if (ivRmb == null) {
        break missingId;
      }

      id = R.id.iv_special_rmb;
      TextView ivSpecialRmb = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialRmb == null) {
        break missingId;
      }

      id = R.id.ll_ac_gun_count;
      LinearLayout llAcGunCount = ViewBindings.findChildViewById(rootView, id);
      if (llAcGunCount == null) {
        break missingId;
      }

      id = R.id.ll_dc_gun_count;
      LinearLayout llDcGunCount = ViewBindings.findChildViewById(rootView, id);
      if (llDcGunCount == null) {
        break missingId;
      }

      id = R.id.ll_navigation;
      LinearLayout llNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llNavigation == null) {
        break missingId;
      }

      id = R.id.ll_now_rate;
      LinearLayout llNowRate = ViewBindings.findChildViewById(rootView, id);
      if (llNowRate == null) {
        break missingId;
      }

      id = R.id.ll_special_rate;
      LinearLayout llSpecialRate = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialRate == null) {
        break missingId;
      }

      id = R.id.merge;
      FrameLayout merge = ViewBindings.findChildViewById(rootView, id);
      if (merge == null) {
        break missingId;
      }

      id = R.id.next_rate_tip;
      TextView nextRateTip = ViewBindings.findChildViewById(rootView, id);
      if (nextRateTip == null) {
        break missingId;
      }

      id = R.id.sta_adr_sd;
      TextView staAdrSd = ViewBindings.findChildViewById(rootView, id);
      if (staAdrSd == null) {
        break missingId;
      }

      id = R.id.sta_dis_tv;
      TextView staDisTv = ViewBindings.findChildViewById(rootView, id);
      if (staDisTv == null) {
        break missingId;
      }

      id = R.id.sta_name_sd;
      TextView staNameSd = ViewBindings.findChildViewById(rootView, id);
      if (staNameSd == null) {
        break missingId;
      }

      id = R.id.station_brief_info_view;
      LinearLayout stationBriefInfoView = ViewBindings.findChildViewById(rootView, id);
      if (stationBriefInfoView == null) {
        break missingId;
      }

      id = R.id.tv_ac_gun_count;
      TextView tvAcGunCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAcGunCount == null) {
        break missingId;
      }

      id = R.id.tv_ac_gun_count_xian;
      TextView tvAcGunCountXian = ViewBindings.findChildViewById(rootView, id);
      if (tvAcGunCountXian == null) {
        break missingId;
      }

      id = R.id.tv_bottom_rate;
      TextView tvBottomRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRate == null) {
        break missingId;
      }

      id = R.id.tv_dc_gun_count;
      TextView tvDcGunCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDcGunCount == null) {
        break missingId;
      }

      id = R.id.tv_dc_gun_count_xian;
      TextView tvDcGunCountXian = ViewBindings.findChildViewById(rootView, id);
      if (tvDcGunCountXian == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_special_rate;
      TextView tvSpecialRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialRate == null) {
        break missingId;
      }

      id = R.id.tv_special_rate_bottom_tip;
      TextView tvSpecialRateBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialRateBottomTip == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded, so every argument is non-null as the @NonNull
      // fields require.
      return new CustomFloatStationInfoViewBinding((LinearLayout) rootView, facilityTagView, ivRmb,
          ivSpecialRmb, llAcGunCount, llDcGunCount, llNavigation, llNowRate, llSpecialRate, merge,
          nextRateTip, staAdrSd, staDisTv, staNameSd, stationBriefInfoView, tvAcGunCount,
          tvAcGunCountXian, tvBottomRate, tvDcGunCount, tvDcGunCountXian, tvRate, tvSpecialRate,
          tvSpecialRateBottomTip);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, even when several are absent; the name
    // comes wrapped in a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
