/*
 * Gives typed access to the views of the activity_home layout: a search EditText and its
 * surrounding groups, an XBanner, several TextViews and ImageViews, three sort groups named all,
 * charge and distance (each with a text and an image), a FrameLayout and a plain divider View.
 * inflate builds the tree and hands it to bind, which resolves twenty-four children plus the root
 * in one fixed-order pass. The result is all or nothing: either every field is set or a
 * NullPointerException names the first missing view, so callers never need to test fields for
 * null.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;
import com.stx.xhb.xbanner.XBanner;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Same object as contentRoot; getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the root cast in bind, not from a child search.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final RelativeLayout clActions;

  @NonNull
  public final LinearLayout clSearch;

  /**
   * The binding keeps only the reference, so reading or listening to its text is left to the
   * caller.
   */
  @NonNull
  public final EditText etSearchStation;

  @NonNull
  public final FrameLayout homeFragmentContent;

  @NonNull
  public final ImageView ivSearchSwitch;

  /**
   * Declared as a plain View, so any view class carrying this ID is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llSearchSwitch;

  @NonNull
  public final LinearLayout llTop;

  /**
   * XBanner comes from the com.stx.xhb.xbanner library, and the layout must use that class under
   * this ID or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final XBanner mainBanner;

  /**
   * Typed as TextView, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView mainChargingCarImageView;

  @NonNull
  public final ImageView mainChargingInsideImageView;

  @NonNull
  public final TextView mainpageChargingProgressTextView;

  @NonNull
  public final TextView mainpageChargingTipTextView;

  @NonNull
  public final LinearLayout stationListSortAll;

  @NonNull
  public final ImageView stationListSortAllImageView;

  @NonNull
  public final TextView stationListSortAllTv;

  @NonNull
  public final LinearLayout stationListSortCharge;

  @NonNull
  public final ImageView stationListSortChargeImageView;

  @NonNull
  public final TextView stationListSortChargeTv;

  @NonNull
  public final LinearLayout stationListSortDistance;

  @NonNull
  public final ImageView stationListSortDistanceImageView;

  @NonNull
  public final TextView stationListSortDistanceTv;

  @NonNull
  public final TextView tvChargingNumber;

  @NonNull
  public final TextView tvSearchSwitch;

  /**
   * Takes the root twice, as rootView and contentRoot, and stores every argument unchanged; only
   * bind calls it, after checking each child.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRoot, @NonNull RelativeLayout clActions,
      @NonNull LinearLayout clSearch, @NonNull EditText etSearchStation,
      @NonNull FrameLayout homeFragmentContent, @NonNull ImageView ivSearchSwitch,
      @NonNull View line, @NonNull LinearLayout llSearchSwitch, @NonNull LinearLayout llTop,
      @NonNull XBanner mainBanner, @NonNull TextView mainChargingCarImageView,
      @NonNull ImageView mainChargingInsideImageView,
      @NonNull TextView mainpageChargingProgressTextView,
      @NonNull TextView mainpageChargingTipTextView, @NonNull LinearLayout stationListSortAll,
      @NonNull ImageView stationListSortAllImageView, @NonNull TextView stationListSortAllTv,
      @NonNull LinearLayout stationListSortCharge, @NonNull ImageView stationListSortChargeImageView,
      @NonNull TextView stationListSortChargeTv, @NonNull LinearLayout stationListSortDistance,
      @NonNull ImageView stationListSortDistanceImageView,
      @NonNull TextView stationListSortDistanceTv, @NonNull TextView tvChargingNumber,
      @NonNull TextView tvSearchSwitch) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.clActions = clActions;
    this.clSearch = clSearch;
    this.etSearchStation = etSearchStation;
    this.homeFragmentContent = homeFragmentContent;
    this.ivSearchSwitch = ivSearchSwitch;
    this.line = line;
    this.llSearchSwitch = llSearchSwitch;
    this.llTop = llTop;
    this.mainBanner = mainBanner;
    this.mainChargingCarImageView = mainChargingCarImageView;
    this.mainChargingInsideImageView = mainChargingInsideImageView;
    this.mainpageChargingProgressTextView = mainpageChargingProgressTextView;
    this.mainpageChargingTipTextView = mainpageChargingTipTextView;
    this.stationListSortAll = stationListSortAll;
    this.stationListSortAllImageView = stationListSortAllImageView;
    this.stationListSortAllTv = stationListSortAllTv;
    this.stationListSortCharge = stationListSortCharge;
    this.stationListSortChargeImageView = stationListSortChargeImageView;
    this.stationListSortChargeTv = stationListSortChargeTv;
    this.stationListSortDistance = stationListSortDistance;
    this.stationListSortDistanceImageView = stationListSortDistanceImageView;
    this.stationListSortDistanceTv = stationListSortDistanceTv;
    this.tvChargingNumber = tvChargingNumber;
    this.tvSearchSwitch = tvSearchSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as contentRoot, typed as RelativeLayout so callers need no cast.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML are not resolved against
   * any container.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the false flag leaves attaching to the addView
    // below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Public so a tree inflated elsewhere can be bound, as long as that tree already holds all
   * twenty-four IDs below its root.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any search, so a root that is not a RelativeLayout throws ClassCastException
      // at once, before any missing child could be reported.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.cl_actions;
      // findChildViewById searches the views below rootView and returns null when none has the ID,
      // which triggers the break; a match of another class fails on this assignment instead.
      RelativeLayout clActions = ViewBindings.findChildViewById(rootView, id);
      if (clActions == null) {
        break missingId;
      }

      id = R.id.cl_search;
      LinearLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search_station;
      EditText etSearchStation = ViewBindings.findChildViewById(rootView, id);
      if (etSearchStation == null) {
        break missingId;
      }

      id = R.id.home_fragment_content;
      FrameLayout homeFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (homeFragmentContent == null) {
        break missingId;
      }

      id = R.id.iv_search_switch;
      ImageView ivSearchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchSwitch == null) {
        break missingId;
      }

      id = R.id.line;
      // With View as the declared type, this lookup can fail only by the view being absent.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_search_switch;
      LinearLayout llSearchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSearchSwitch == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.main_banner;
      XBanner mainBanner = ViewBindings.findChildViewById(rootView, id);
      if (mainBanner == null) {
        break missingId;
      }

      id = R.id.main_charging_car_image_view;
      TextView mainChargingCarImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainChargingCarImageView == null) {
        break missingId;
      }

      id = R.id.main_charging_inside_image_view;
      ImageView mainChargingInsideImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainChargingInsideImageView == null) {
        break missingId;
      }

      id = R.id.mainpage_charging_progress_text_view;
      TextView mainpageChargingProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainpageChargingProgressTextView == null) {
        break missingId;
      }

      id = R.id.mainpage_charging_tip_text_view;
      TextView mainpageChargingTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainpageChargingTipTextView == null) {
        break missingId;
      }

      // The three sort groups are checked in the order all, charge, distance, each as container,
      // then image, then text; the first absent one ends the pass.
      id = R.id.station_list_sort_all;
      LinearLayout stationListSortAll = ViewBindings.findChildViewById(rootView, id);
      if (stationListSortAll == null) {
        break missingId;
      }

      id = R.id.station_list_sort_all_image_view;
      ImageView stationListSortAllImageView = ViewBindings.findChildViewById(rootView, id);
      if (stationListSortAllImageView == null) {
        break missingId;
      }

      id = R.id.station_list_sort_all_tv;
      TextView stationListSortAllTv = ViewBindings.findChildViewById(rootView, id);
      if (stationListSortAllTv == null) {
        break missingId;
      }

      id = R.id.station_list_sort_charge;
      LinearLayout stationListSortCharge = ViewBindings.findChildViewById(rootView, id);
      if (stationListSortCharge == null) {
        break missingId;
      }

      id = R.id.station_list_sort_charge_image_view;
      ImageView stationListSortChargeImageView = ViewBindings.findChildViewById(rootView, id);
      if (stationListSortChargeImageView == null) {
        break missingId;
      }

      id = R.id.station_list_sort_charge_tv;
      TextView stationListSortChargeTv = ViewBindings.findChildViewById(rootView, id);
      if (stationListSortChargeTv == null) {
        break missingId;
      }

      id = R.id.station_list_sort_distance;
      LinearLayout stationListSortDistance = ViewBindings.findChildViewById(rootView, id);
      if (stationListSortDistance == null) {
        break missingId;
      }

      id = R.id.station_list_sort_distance_image_view;
      ImageView stationListSortDistanceImageView = ViewBindings.findChildViewById(rootView, id);
      if (stationListSortDistanceImageView == null) {
        break missingId;
      }

      id = R.id.station_list_sort_distance_tv;
      TextView stationListSortDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (stationListSortDistanceTv == null) {
        break missingId;
      }

      id = R.id.tv_charging_number;
      TextView tvChargingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingNumber == null) {
        break missingId;
      }

      id = R.id.tv_search_switch;
      TextView tvSearchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSwitch == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the root is passed twice, as rootView
      // and as contentRoot.
      return new ActivityHomeBinding((RelativeLayout) rootView, contentRoot, clActions, clSearch,
          etSearchStation, homeFragmentContent, ivSearchSwitch, line, llSearchSwitch, llTop,
          mainBanner, mainChargingCarImageView, mainChargingInsideImageView,
          mainpageChargingProgressTextView, mainpageChargingTipTextView, stationListSortAll,
          stationListSortAllImageView, stationListSortAllTv, stationListSortCharge,
          stationListSortChargeImageView, stationListSortChargeTv, stationListSortDistance,
          stationListSortDistanceImageView, stationListSortDistanceTv, tvChargingNumber,
          tvSearchSwitch);
    }
    // id still holds the ID whose lookup broke out. For example, if only tv_search_switch is
    // missing, all twenty-three earlier views were found and the message ends with a name of the
    // form package:id/tv_search_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
