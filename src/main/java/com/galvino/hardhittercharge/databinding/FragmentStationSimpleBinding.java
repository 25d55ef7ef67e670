/*
 * Binds a CardView-rooted layout made of many TextViews, several LinearLayouts, a FrameLayout and
 * an HHDFacilityListView, exposing each one as a public final field. inflate inflates
 * R.layout.fragment_station_simple and hands the root to bind, which can also be called directly
 * on an existing root. bind looks up twenty-three children by id, in alphabetical order of the id
 * names rather than field order, and either returns a fully populated binding or throws a
 * NullPointerException naming the first id it failed to find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.ui.mainpage.HHDFacilityListView;

public final class FragmentStationSimpleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Bound from tv_ac_gun_count; field names here do not always match their ids, so check bind
   * before renaming.
   */
  @NonNull
  public final TextView acGunCountText;

  @NonNull
  public final TextView acGunCountXianText;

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

  /**
   * A FrameLayout whose id is merge; findChildViewById finds it, so it is an ordinary view in the
   * hierarchy.
   */
  @NonNull
  public final FrameLayout merge;

  @NonNull
  public final TextView nextRateTip;

  /**
   * Bound from facility_tag_view, so the layout must declare HHDFacilityListView at that id or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final HHDFacilityListView stationFacilityTageLayout;

  /**
   * Bound as a TextView from iv_rmb, as is ivSpecialRmb from iv_special_rmb.
   */
  @NonNull
  public final TextView ivRmb;

  @NonNull
  public final TextView ivSpecialRmb;

  @NonNull
  public final TextView tvBottomRate;

  @NonNull
  public final TextView tvDcGunCount;

  @NonNull
  public final TextView tvDcGunCountXian;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRecentlyChargeTime;

  @NonNull
  public final TextView tvSpecialRate;

  /**
   * Bound from station_brief_info_view.
   */
  @NonNull
  public final LinearLayout stationBriefInfoLayout;

  /**
   * stationNameText comes from sta_name_sd, stationLocalText from sta_adr_sd and
   * stationDistanceText from sta_dis_tv.
   */
  @NonNull
  public final TextView stationNameText;

  @NonNull
  public final TextView stationLocalText;

  @NonNull
  public final TextView stationDistanceText;

  @NonNull
  public final TextView tvSpecialRateBottomTip;

  /**
   * Parameter order matches neither the lookup order in bind nor the field order, and most
   * parameters are TextViews, so a swapped argument still compiles; keep the call in bind aligned
   * slot by slot.
   */
  private FragmentStationSimpleBinding(@NonNull CardView rootView,
      @NonNull TextView acGunCountText, @NonNull TextView acGunCountXianText,
      @NonNull LinearLayout llAcGunCount, @NonNull LinearLayout llDcGunCount,
      @NonNull LinearLayout llNavigation, @NonNull LinearLayout llNowRate,
      @NonNull LinearLayout llSpecialRate, @NonNull FrameLayout merge,
      @NonNull TextView nextRateTip,
      @NonNull HHDFacilityListView stationFacilityTageLayout, @NonNull TextView ivRmb,
      @NonNull TextView ivSpecialRmb, @NonNull TextView tvBottomRate,
      @NonNull TextView tvDcGunCount, @NonNull TextView tvDcGunCountXian, @NonNull TextView tvRate,
      @NonNull TextView tvRecentlyChargeTime, @NonNull TextView tvSpecialRate,
      @NonNull LinearLayout stationBriefInfoLayout, @NonNull TextView stationNameText,
      @NonNull TextView stationLocalText, @NonNull TextView stationDistanceText,
      @NonNull TextView tvSpecialRateBottomTip) {
    this.rootView = rootView;
    this.acGunCountText = acGunCountText;
    this.acGunCountXianText = acGunCountXianText;
    this.llAcGunCount = llAcGunCount;
    this.llDcGunCount = llDcGunCount;
    this.llNavigation = llNavigation;
    this.llNowRate = llNowRate;
    this.llSpecialRate = llSpecialRate;
    this.merge = merge;
    this.nextRateTip = nextRateTip;
    this.stationFacilityTageLayout = stationFacilityTageLayout;
    this.ivRmb = ivRmb;
    this.ivSpecialRmb = ivSpecialRmb;
    this.tvBottomRate = tvBottomRate;
    this.tvDcGunCount = tvDcGunCount;
    this.tvDcGunCountXian = tvDcGunCountXian;
    this.tvRate = tvRate;
    this.tvRecentlyChargeTime = tvRecentlyChargeTime;
    this.tvSpecialRate = tvSpecialRate;
    this.stationBriefInfoLayout = stationBriefInfoLayout;
    this.stationNameText = stationNameText;
    this.stationLocalText = stationLocalText;
    this.stationDistanceText = stationDistanceText;
    this.tvSpecialRateBottomTip = tvSpecialRateBottomTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens before bind, so a missing-id error still leaves the
    // root added to parent, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_station_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationSimpleBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.facility_tag_view;
      // Searched first; when several ids are missing, the error names the earliest one in this
      // alphabetical order.
      HHDFacilityListView stationFacilityTageLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationFacilityTageLayout == null) {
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
      // Like every other child, merge is required; an absent id aborts the whole bind.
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
      // The three sta_* lookups run in id order, while the constructor expects name, then local,
      // then distance.
      TextView stationLocalText = ViewBindings.findChildViewById(rootView, id);
      if (stationLocalText == null) {
        break missingId;
      }

      id = R.id.sta_dis_tv;
      TextView stationDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (stationDistanceText == null) {
        break missingId;
      }

      id = R.id.sta_name_sd;
      TextView stationNameText = ViewBindings.findChildViewById(rootView, id);
      if (stationNameText == null) {
        break missingId;
      }

      id = R.id.station_brief_info_view;
      LinearLayout stationBriefInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (stationBriefInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_ac_gun_count;
      TextView acGunCountText = ViewBindings.findChildViewById(rootView, id);
      if (acGunCountText == null) {
        break missingId;
      }

      id = R.id.tv_ac_gun_count_xian;
      TextView acGunCountXianText = ViewBindings.findChildViewById(rootView, id);
      if (acGunCountXianText == null) {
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

      id = R.id.tv_recently_charge_time;
      TextView tvRecentlyChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentlyChargeTime == null) {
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

      // The cast throws ClassCastException unless the root is a CardView; every other argument
      // must sit at the slot of the constructor parameter it belongs to.
      return new FragmentStationSimpleBinding((CardView) rootView, acGunCountText,
          acGunCountXianText, llAcGunCount, llDcGunCount, llNavigation, llNowRate, llSpecialRate,
          merge, nextRateTip, stationFacilityTageLayout, ivRmb, ivSpecialRmb, tvBottomRate,
          tvDcGunCount, tvDcGunCountXian, tvRate, tvRecentlyChargeTime, tvSpecialRate,
          stationBriefInfoLayout, stationNameText, stationLocalText, stationDistanceText,
          tvSpecialRateBottomTip);
    }
    // id holds the last assigned value, which belongs to the failed lookup, so a missing tv_rate
    // is reported as package:id/tv_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
