/*
 * Wraps an inflated foot_layout, whose root is a FootControlPanel, and exposes that panel plus
 * sixteen child views as non-null fields. inflate builds the views and passes the root to bind.
 * bind first casts the root to the panel type, then looks up each child by id in a fixed order,
 * and builds the binding only when all sixteen are present. The root is stored twice: as the
 * private rootView returned by getRoot, and as the public panel field. Both hold the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.ui.FootControlPanel;

public final class FootLayoutBinding implements ViewBinding {
  @NonNull
  private final FootControlPanel rootView;

  /**
   * Not found by id: it is the root itself, cast in bind, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final FootControlPanel panel;

  @NonNull
  public final ImageView line;

  @NonNull
  public final LinearLayout llMainMysetting;

  @NonNull
  public final LinearLayout llMainOrders;

  @NonNull
  public final LinearLayout llMainPage;

  @NonNull
  public final LinearLayout llMainStations;

  @NonNull
  public final TextView mainMysetting;

  @NonNull
  public final ImageView mainMysettingImg;

  @NonNull
  public final TextView mainOrders;

  @NonNull
  public final ImageView mainOrdersImg;

  @NonNull
  public final ImageView mainPageScanCodeIcon;

  @NonNull
  public final ConstraintLayout mainPageScanCodeView;

  @NonNull
  public final FrameLayout mainPageScanLlIcon;

  @NonNull
  public final TextView mainPageView;

  @NonNull
  public final ImageView mainPageViewImg;

  @NonNull
  public final TextView mainStations;

  @NonNull
  public final ImageView mainStationsImg;

  /**
   * Private so that only bind builds instances, passing references it has already checked for
   * null.
   */
  private FootLayoutBinding(@NonNull FootControlPanel rootView, @NonNull FootControlPanel panel,
      @NonNull ImageView line, @NonNull LinearLayout llMainMysetting,
      @NonNull LinearLayout llMainOrders, @NonNull LinearLayout llMainPage,
      @NonNull LinearLayout llMainStations, @NonNull TextView mainMysetting,
      @NonNull ImageView mainMysettingImg, @NonNull TextView mainOrders,
      @NonNull ImageView mainOrdersImg, @NonNull ImageView mainPageScanCodeIcon,
      @NonNull ConstraintLayout mainPageScanCodeView, @NonNull FrameLayout mainPageScanLlIcon,
      @NonNull TextView mainPageView, @NonNull ImageView mainPageViewImg,
      @NonNull TextView mainStations, @NonNull ImageView mainStationsImg) {
    this.rootView = rootView;
    this.panel = panel;
    this.line = line;
    this.llMainMysetting = llMainMysetting;
    this.llMainOrders = llMainOrders;
    this.llMainPage = llMainPage;
    this.llMainStations = llMainStations;
    this.mainMysetting = mainMysetting;
    this.mainMysettingImg = mainMysettingImg;
    this.mainOrders = mainOrders;
    this.mainOrdersImg = mainOrdersImg;
    this.mainPageScanCodeIcon = mainPageScanCodeIcon;
    this.mainPageScanCodeView = mainPageScanCodeView;
    this.mainPageScanLlIcon = mainPageScanLlIcon;
    this.mainPageView = mainPageView;
    this.mainPageViewImg = mainPageViewImg;
    this.mainStations = mainStations;
    this.mainStationsImg = mainStationsImg;
  }

  @Override
  @NonNull
  public FootControlPanel getRoot() {
    return rootView;
  }

  @NonNull
  public static FootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params cannot be resolved against a container, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the FootControlPanel root instead of parent, which
    // bind needs for its cast; parent still supplies layout params.
    View root = inflater.inflate(R.layout.foot_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still set to the view that was missing, so
    // the return is skipped and the error code below reports that id.
    missingId: {
      // This cast runs before any lookup. A root that is not a FootControlPanel therefore throws
      // ClassCastException rather than the missing-view error, and the panel has no id to check.
      FootControlPanel panel = (FootControlPanel) rootView;

      // The lookups run in this order and the first one that is absent is the one reported. For
      // example, if main_orders and main_stations are both absent, the error names main_orders,
      // because it is checked earlier.
      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_main_mysetting;
      LinearLayout llMainMysetting = ViewBindings.findChildViewById(rootView, id);
      if (llMainMysetting == null) {
        break missingId;
      }

      id = R.id.ll_main_orders;
      LinearLayout llMainOrders = ViewBindings.findChildViewById(rootView, id);
      if (llMainOrders == null) {
        break missingId;
      }

      id = R.id.ll_main_page;
      LinearLayout llMainPage = ViewBindings.findChildViewById(rootView, id);
      if (llMainPage == null) {
        break missingId;
      }

      id = R.id.ll_main_stations;
      LinearLayout llMainStations = ViewBindings.findChildViewById(rootView, id);
      if (llMainStations == null) {
        break missingId;
      }

      id = R.id.main_mysetting;
      TextView mainMysetting = ViewBindings.findChildViewById(rootView, id);
      if (mainMysetting == null) {
        break missingId;
      }

      id = R.id.main_mysetting_img;
      ImageView mainMysettingImg = ViewBindings.findChildViewById(rootView, id);
      if (mainMysettingImg == null) {
        break missingId;
      }

      id = R.id.main_orders;
      TextView mainOrders = ViewBindings.findChildViewById(rootView, id);
      if (mainOrders == null) {
        break missingId;
      }

      id = R.id.main_orders_img;
      ImageView mainOrdersImg = ViewBindings.findChildViewById(rootView, id);
      if (mainOrdersImg == null) {
        break missingId;
      }

      id = R.id.main_page_scan_code_icon;
      ImageView mainPageScanCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainPageScanCodeIcon == null) {
        break missingId;
      }

      id = R.id.main_page_scan_code_view;
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment.
      // A view with this id but of a different class throws ClassCastException here instead of
      // being reported as missing.
      ConstraintLayout mainPageScanCodeView = ViewBindings.findChildViewById(rootView, id);
      if (mainPageScanCodeView == null) {
        break missingId;
      }

      id = R.id.main_page_scan_ll_icon;
      FrameLayout mainPageScanLlIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainPageScanLlIcon == null) {
        break missingId;
      }

      id = R.id.main_page_view;
      TextView mainPageView = ViewBindings.findChildViewById(rootView, id);
      if (mainPageView == null) {
        break missingId;
      }

      id = R.id.main_page_view_img;
      ImageView mainPageViewImg = ViewBindings.findChildViewById(rootView, id);
      if (mainPageViewImg == null) {
        break missingId;
      }

      id = R.id.main_stations;
      TextView mainStations = ViewBindings.findChildViewById(rootView, id);
      if (mainStations == null) {
        break missingId;
      }

      id = R.id.main_stations_img;
      ImageView mainStationsImg = ViewBindings.findChildViewById(rootView, id);
      if (mainStationsImg == null) {
        break missingId;
      }

      // rootView is cast again here, and panel already holds the same cast, so the first two
      // constructor arguments are one object.
      return new FootLayoutBinding((FootControlPanel) rootView, panel, line, llMainMysetting,
          llMainOrders, llMainPage, llMainStations, mainMysetting, mainMysettingImg, mainOrders,
          mainOrdersImg, mainPageScanCodeIcon, mainPageScanCodeView, mainPageScanLlIcon,
          mainPageView, mainPageViewImg, mainStations, mainStationsImg);
    }
    // The numeric id becomes its resource name so the message names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
