/*
 * Binds a LinearLayout-rooted layout that holds an included layout, a RecyclerView and a TextView.
 * inflate inflates R.layout.fragment_station_list and hands the root to bind, which resolves the
 * three children by id, wraps the included layout in a LayLoadingBinding, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class FragmentStationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  /**
   * A nested binding over the included layout rather than a raw view.
   */
  @NonNull
  public final LayLoadingBinding loading;

  @NonNull
  public final RecyclerView stationListFrg;

  private FragmentStationListBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText,
      @NonNull LayLoadingBinding loading, @NonNull RecyclerView stationListFrg) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.loading = loading;
    this.stationListFrg = stationListFrg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      // The included layout is found as a plain View by its include id and then bound separately;
      // an exception from LayLoadingBinding.bind propagates before the later ids are checked.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LayLoadingBinding binding_loading = LayLoadingBinding.bind(loading);

      id = R.id.rv_station_list;
      // Field names differ from ids: stationListFrg comes from rv_station_list and emptyText from
      // tv_empty.
      RecyclerView stationListFrg = ViewBindings.findChildViewById(rootView, id);
      if (stationListFrg == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException.
      return new FragmentStationListBinding((LinearLayout) rootView, emptyText, binding_loading,
          stationListFrg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
