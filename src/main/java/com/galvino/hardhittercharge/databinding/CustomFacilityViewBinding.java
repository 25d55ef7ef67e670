/*
 * Gives typed access to the single list view of the custom_facility_view layout. Inflation passes
 * through bind, which finds facility_recycle_view by id under the root and either wraps it with
 * the root or throws with that id's name when it is absent.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class CustomFacilityViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The list inside the layout. Its adapter and layout manager are not set here and are left to
   * the caller.
   */
  @NonNull
  public final RecyclerView facilityRecycleView;

  private CustomFacilityViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView facilityRecycleView) {
    this.rootView = rootView;
    this.facilityRecycleView = facilityRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFacilityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFacilityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation means bind receives the layout root, and parent is used only for layout
    // parameters unless attaching is requested.
    View root = inflater.inflate(R.layout.custom_facility_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFacilityViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Only one id is searched, so any failure reports facility_recycle_view.
    missingId: {
      id = R.id.facility_recycle_view;
      RecyclerView facilityRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (facilityRecycleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CustomFacilityViewBinding((ConstraintLayout) rootView, facilityRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
