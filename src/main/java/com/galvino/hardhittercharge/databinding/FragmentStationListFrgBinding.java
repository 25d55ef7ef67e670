/*
 * Binds a FrameLayout-rooted layout that holds a RecyclerView and a RefreshLayout. inflate
 * inflates R.layout.fragment_station_list_frg and passes the root to bind, which looks up both
 * children by id and then either returns the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.ui.Recycler.RefreshLayout;

public final class FragmentStationListFrgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  private FragmentStationListFrgBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStationListFrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationListFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attaching is requested, parent must be non-null, and the view is
    // added before bind checks its children.
    View root = inflater.inflate(R.layout.fragment_station_list_frg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStationListFrgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recyclerView is checked first, so if both ids are absent the message names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than as the missing-id error.
      return new FragmentStationListFrgBinding((FrameLayout) rootView, recyclerView, refreshLayout);
    }
    // id still holds the failed lookup's value, because each assignment comes before its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
