/*
 * Gives typed access to the dialog_main_fliter layout: a ConstraintLayout root holding a
 * RelativeLayout and a RecyclerView. The root is exposed both through getRoot() and through the
 * main field, which bind fills with the same object rather than with a looked-up child. inflate
 * builds the tree and calls bind; bind checks each child id in turn and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class DialogMainFliterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout rlMatchStationListFliter;

  @NonNull
  public final RecyclerView rvMatchStationListFliter;

  private DialogMainFliterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull RelativeLayout rlMatchStationListFliter,
      @NonNull RecyclerView rvMatchStationListFliter) {
    this.rootView = rootView;
    this.main = main;
    this.rlMatchStationListFliter = rlMatchStationListFliter;
    this.rvMatchStationListFliter = rvMatchStationListFliter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainFliterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainFliterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root; a non-null parent
    // only lends layout params here.
    View root = inflater.inflate(R.layout.dialog_main_fliter, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainFliterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // main is not searched for, so it can never be reported as missing; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException before any child is examined.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Children are searched for below rootView; if this lookup fails, id still names
      // rl_match_station_list_fliter when the break reaches the error path.
      id = R.id.rl_match_station_list_fliter;
      RelativeLayout rlMatchStationListFliter = ViewBindings.findChildViewById(rootView, id);
      if (rlMatchStationListFliter == null) {
        break missingId;
      }

      id = R.id.rv_match_station_list_fliter;
      RecyclerView rvMatchStationListFliter = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchStationListFliter == null) {
        break missingId;
      }

      return new DialogMainFliterBinding((ConstraintLayout) rootView, main,
          rlMatchStationListFliter, rvMatchStationListFliter);
    }
    // Converts the last id tried into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
