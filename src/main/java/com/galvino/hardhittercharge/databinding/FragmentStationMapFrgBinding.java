/*
 * Binds a RelativeLayout-rooted layout that contains an AMap TextureMapView, two LinearLayouts,
 * two FrameLayouts and a ConstraintLayout. Callers either inflate
 * R.layout.fragment_station_map_frg through inflate, which forwards the root to bind, or call bind
 * on a root they already have. bind first casts the root, then resolves the six children in a
 * fixed order, and returns the binding only if every one is present; otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.galvino.hardhittercharge.R;

public final class FragmentStationMapFrgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout llFree;

  @NonNull
  public final LinearLayout llFull;

  @NonNull
  public final FrameLayout mainPageCollect;

  @NonNull
  public final FrameLayout mainPageLocate;

  @NonNull
  public final ConstraintLayout mainPageMenuItemView;

  /**
   * Typed as the library's TextureMapView, so if station_map is declared as any other class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextureMapView stationMap;

  private FragmentStationMapFrgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull LinearLayout llFree, @NonNull LinearLayout llFull,
      @NonNull FrameLayout mainPageCollect, @NonNull FrameLayout mainPageLocate,
      @NonNull ConstraintLayout mainPageMenuItemView, @NonNull TextureMapView stationMap) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.llFree = llFree;
    this.llFull = llFull;
    this.mainPageCollect = mainPageCollect;
    this.mainPageLocate = mainPageLocate;
    this.mainPageMenuItemView = mainPageMenuItemView;
    this.stationMap = stationMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationMapFrgBinding inflate(@NonNull LayoutInflater inflater) {
    // parent is null here, so nothing is attached and the root's layout_ attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationMapFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams; attaching happens separately below, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_station_map_frg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationMapFrgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mainLayout is the root itself, cast before any lookup; a root of another type fails here
      // with ClassCastException.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.ll_free;
      // Each id is assigned before its lookup, so the error path can name exactly this view if it
      // is missing.
      LinearLayout llFree = ViewBindings.findChildViewById(rootView, id);
      if (llFree == null) {
        break missingId;
      }

      id = R.id.ll_full;
      LinearLayout llFull = ViewBindings.findChildViewById(rootView, id);
      if (llFull == null) {
        break missingId;
      }

      id = R.id.main_page_collect;
      FrameLayout mainPageCollect = ViewBindings.findChildViewById(rootView, id);
      if (mainPageCollect == null) {
        break missingId;
      }

      id = R.id.main_page_locate;
      FrameLayout mainPageLocate = ViewBindings.findChildViewById(rootView, id);
      if (mainPageLocate == null) {
        break missingId;
      }

      id = R.id.main_page_menu_item_view;
      ConstraintLayout mainPageMenuItemView = ViewBindings.findChildViewById(rootView, id);
      if (mainPageMenuItemView == null) {
        break missingId;
      }

      id = R.id.station_map;
      TextureMapView stationMap = ViewBindings.findChildViewById(rootView, id);
      if (stationMap == null) {
        break missingId;
      }

      // Arguments are positional and must stay in constructor order; rootView and mainLayout
      // receive the same object.
      return new FragmentStationMapFrgBinding((RelativeLayout) rootView, mainLayout, llFree, llFull,
          mainPageCollect, mainPageLocate, mainPageMenuItemView, stationMap);
    }
    // Reached only through a break; turns id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
