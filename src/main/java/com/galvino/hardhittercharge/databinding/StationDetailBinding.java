/*
 * Wraps the station_detail view tree and exposes ten child views, one ImageView and nine
 * TextViews, as typed final fields. inflate builds the tree and hands it to bind, which resolves
 * the ten ids in field order. bind returns the binding when every one is present and otherwise
 * throws a NullPointerException naming the first id it failed to find.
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
 * Binding for station_detail, the native station detail: its texts, the navigation icon and the
 * rate sheet's opener.
 */
public final class StationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, so navigation_iv must be an ImageView or a subclass, or bind throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final ImageView navigationIv;

  @NonNull
  public final TextView stationNameTv;

  @NonNull
  public final TextView stationAddressTv;

  @NonNull
  public final TextView openTimeTv;

  @NonNull
  public final TextView dcGunTv;

  @NonNull
  public final TextView acGunTv;

  @NonNull
  public final TextView nowRateTv;

  @NonNull
  public final TextView rateTv;

  @NonNull
  public final TextView parkCostTv;

  @NonNull
  public final TextView noticeTv;

  /**
   * Private and called only by bind after every lookup has succeeded, so each argument is
   * non-null.
   */
  private StationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView navigationIv,
      @NonNull TextView stationNameTv,
      @NonNull TextView stationAddressTv,
      @NonNull TextView openTimeTv,
      @NonNull TextView dcGunTv,
      @NonNull TextView acGunTv,
      @NonNull TextView nowRateTv,
      @NonNull TextView rateTv,
      @NonNull TextView parkCostTv,
      @NonNull TextView noticeTv) {
    this.rootView = rootView;
    this.navigationIv = navigationIv;
    this.stationNameTv = stationNameTv;
    this.stationAddressTv = stationAddressTv;
    this.openTimeTv = openTimeTv;
    this.dcGunTv = dcGunTv;
    this.acGunTv = acGunTv;
    this.nowRateTv = nowRateTv;
    this.rateTv = rateTv;
    this.parkCostTv = parkCostTv;
    this.noticeTv = noticeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view passed to bind, as a LinearLayout; after inflate it is the new root.
    return rootView;
  }

  @NonNull
  public static StationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root matching layout params without attaching
    // it. addView attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.station_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reset before every lookup and left unchanged by a break. For example, with dc_gun_tv
    // absent, navigation_iv through open_time_tv were found, the five later ids are never looked
    // up, and the message names dc_gun_tv.
    missingId: {
      id = R.id.navigation_iv;
      ImageView navigationIv = ViewBindings.findChildViewById(rootView, id);
      if (navigationIv == null) {
        break missingId;
      }

      id = R.id.station_name_tv;
      TextView stationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stationNameTv == null) {
        break missingId;
      }

      id = R.id.station_address_tv;
      TextView stationAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (stationAddressTv == null) {
        break missingId;
      }

      id = R.id.open_time_tv;
      TextView openTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (openTimeTv == null) {
        break missingId;
      }

      id = R.id.dc_gun_tv;
      TextView dcGunTv = ViewBindings.findChildViewById(rootView, id);
      if (dcGunTv == null) {
        break missingId;
      }

      id = R.id.ac_gun_tv;
      TextView acGunTv = ViewBindings.findChildViewById(rootView, id);
      if (acGunTv == null) {
        break missingId;
      }

      id = R.id.now_rate_tv;
      TextView nowRateTv = ViewBindings.findChildViewById(rootView, id);
      if (nowRateTv == null) {
        break missingId;
      }

      id = R.id.rate_tv;
      TextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.park_cost_tv;
      TextView parkCostTv = ViewBindings.findChildViewById(rootView, id);
      if (parkCostTv == null) {
        break missingId;
      }

      id = R.id.notice_tv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      // Argument order matches the constructor. Two TextViews swapped here would still compile but
      // put the wrong view in each field.
      return new StationDetailBinding((LinearLayout) rootView, navigationIv, stationNameTv, stationAddressTv, openTimeTv, dcGunTv, acGunTv, nowRateTv, rateTv, parkCostTv, noticeTv);
    }
    // Only a break reaches this, so id holds the missing view's id, which getResourceName renders
    // as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
