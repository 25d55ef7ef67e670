/*
 * Wraps the rate_sheet view tree, giving typed access to its close icon and its RecyclerView.
 * inflate builds the tree and hands it to bind, which finds close_view, then rate_list, and throws
 * if either is absent.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * Binding for rate_sheet: the close button and the list of rate periods.
 */
public final class RateSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final RecyclerView rateList;

  private RateSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView,
      @NonNull RecyclerView rateList) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.rateList = rateList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides the addView call, since the inflater itself never attaches. A
    // null parent with true ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.rate_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.rate_list;
      // Assigning to a RecyclerView local casts the found view, so a view with this id but of
      // another type fails here with ClassCastException rather than a null.
      RecyclerView rateList = ViewBindings.findChildViewById(rootView, id);
      if (rateList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws otherwise.
      return new RateSheetBinding((LinearLayout) rootView, closeView, rateList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
