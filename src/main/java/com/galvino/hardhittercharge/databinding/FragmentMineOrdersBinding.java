/*
 * Binds a TabLayout, a plain View and a ViewPager2 from R.layout.fragment_mine_orders under a
 * RelativeLayout root. inflate creates the tree and passes it to bind, which looks up the three
 * children by ID in turn. If one is missing, bind throws a NullPointerException that names the
 * first missing ID.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galvino.hardhittercharge.R;

public final class FragmentMineOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TabLayout tlCost;

  /**
   * Bound as a plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 vp2Cost;

  private FragmentMineOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TabLayout tlCost, @NonNull View view,
      @NonNull ViewPager2 vp2Cost) {
    this.rootView = rootView;
    this.container = container;
    this.tlCost = tlCost;
    this.view = view;
    this.vp2Cost = vp2Cost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, cast without a lookup, so container and getRoot() return the
      // same object. Because this cast comes first, a root that is not a RelativeLayout fails with
      // a ClassCastException before any child is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tl_cost;
      TabLayout tlCost = ViewBindings.findChildViewById(rootView, id);
      if (tlCost == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vp2_cost;
      ViewPager2 vp2Cost = ViewBindings.findChildViewById(rootView, id);
      if (vp2Cost == null) {
        break missingId;
      }

      return new FragmentMineOrdersBinding((RelativeLayout) rootView, container, tlCost, view,
          vp2Cost);
    }
    // For example, if vp2_cost were missing, getResourceName would turn R.id.vp2_cost into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
