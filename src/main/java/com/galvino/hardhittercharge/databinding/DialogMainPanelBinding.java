/*
 * Gives typed access to the dialog_main_panel layout: a ConstraintLayout root with a RecyclerView
 * and a TextView with id tv_empty. The main field and getRoot() return the same root object.
 * inflate builds the tree and calls bind, which looks up the list first and then the text view,
 * stopping at the first one it cannot find.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class DialogMainPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvMatchStationList;

  @NonNull
  public final TextView tvEmpty;

  private DialogMainPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvMatchStationList,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.main = main;
    this.rvMatchStationList = rvMatchStationList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than parent; attaching happens
    // below only on request.
    View root = inflater.inflate(R.layout.dialog_main_panel, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // main is the root itself, so only the two children below can fail; a root of another type
      // throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // id is reassigned before each lookup so the error path reports the view that failed, e.g.
      // tv_empty if the list is found but the text view is not.
      id = R.id.rv_match_station_list;
      RecyclerView rvMatchStationList = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchStationList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new DialogMainPanelBinding((ConstraintLayout) rootView, main, rvMatchStationList,
          tvEmpty);
    }
    // getResourceName maps the id back to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
