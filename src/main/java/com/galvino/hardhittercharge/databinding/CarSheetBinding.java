/*
 * Gives typed access to the views of the car_sheet layout: a back button and arrow, a title, a
 * brand list and a model list. Both inflate overloads end in bind, which looks up the five views
 * in a fixed order and throws on the first absent one. The constructor is private, so inflate and
 * bind are the only ways to build an instance.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.ui.IndexFastScrollRecyclerView.IndexFastScrollRecyclerView;

/**
 * Holds typed references to the views of R.layout.car_sheet. bind fails on the first missing view, so
 * every public field is non-null.
 */
public final class CarSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final IndexFastScrollRecyclerView brandRecyclerView;

  @NonNull
  public final RecyclerView modelRecyclerView;

  private CarSheetBinding(@NonNull LinearLayout root, @NonNull TextView backButton, @NonNull ImageView backArrow, @NonNull TextView titleText, @NonNull IndexFastScrollRecyclerView brandRecyclerView, @NonNull RecyclerView modelRecyclerView) {
    this.root = root;
    this.backButton = backButton;
    this.backArrow = backArrow;
    this.titleText = titleText;
    this.brandRecyclerView = brandRecyclerView;
    this.modelRecyclerView = modelRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CarSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no ViewGroup to turn them into
    // LayoutParams and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so it only uses parent to build the root's LayoutParams and
    // attaching is done by hand below; a true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.car_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing view's id; for
    // example, with back_button found and back_arrow absent it holds R.id.back_arrow.
    missingId: {
      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.brand_recycler_view;
      IndexFastScrollRecyclerView brandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (brandRecyclerView == null) {
        break missingId;
      }

      id = R.id.model_recycler_view;
      RecyclerView modelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (modelRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new CarSheetBinding((LinearLayout) rootView, backButton, backArrow, titleText, brandRecyclerView, modelRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
