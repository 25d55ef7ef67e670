/*
 * Inflates or wraps the item_facility layout, whose root ConstraintLayout holds a TextView with id
 * station_tag_name. Both inflate overloads funnel into bind, which casts the root and checks the
 * one child lookup before building the binding. getRoot and container return the same object.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class ItemFacilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView stationTagName;

  private ItemFacilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView stationTagName) {
    this.rootView = rootView;
    this.container = container;
    this.stationTagName = stationTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only sets up layout params. Attaching is done by hand below, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_facility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // The root is cast before the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when station_tag_name is present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.station_tag_name;
      TextView stationTagName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stationTagName == null) {
        break missingId;
      }

      return new ItemFacilityBinding((ConstraintLayout) rootView, container, stationTagName);
    }
    // This runs only when the station_tag_name lookup returns null, since that is the single break
    // in the block, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
