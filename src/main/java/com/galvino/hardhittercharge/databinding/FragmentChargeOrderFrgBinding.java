/*
 * Wraps an inflated fragment_charge_order_frg layout, whose root is a LinearLayout holding a
 * SmartRefreshLayout, a TextView and a RecyclerView, and exposes each as a non-null field. inflate
 * builds the views and passes the root to bind. bind checks the three ids in order and throws a
 * NullPointerException naming the first one missing.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentChargeOrderFrgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout chargereRecordsFreshLayout;

  @NonNull
  public final TextView ivEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private so that bind is the only caller, which guarantees all three child fields are non-null.
   */
  private FragmentChargeOrderFrgBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout chargereRecordsFreshLayout, @NonNull TextView ivEmpty,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.chargereRecordsFreshLayout = chargereRecordsFreshLayout;
    this.ivEmpty = ivEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargeOrderFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargeOrderFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the LinearLayout root rather than parent;
    // attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.fragment_charge_order_frg, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargeOrderFrgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block through a break skips the return and leaves id set to the lookup that
    // failed. For example, if only recyclerView is absent, the first two lookups pass and id stays
    // R.id.recyclerView.
    missingId: {
      id = R.id.chargere_records_freshLayout;
      SmartRefreshLayout chargereRecordsFreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargereRecordsFreshLayout == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      TextView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException after all three
      // lookups have passed.
      return new FragmentChargeOrderFrgBinding((LinearLayout) rootView,
          chargereRecordsFreshLayout, ivEmpty, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
