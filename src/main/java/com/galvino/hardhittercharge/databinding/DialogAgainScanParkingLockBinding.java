/*
 * Binds the dialog_again_scan_parking_lock layout to typed fields. inflate creates the view tree
 * and hands it to bind. bind finds five child views by ID, in the order arrow, cl_content, then
 * the three icon_again_back entries, and builds the binding only if all of them exist. A missing
 * view stops the process with an exception naming its ID, and the root must be a ConstraintLayout
 * for the final cast to succeed.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class DialogAgainScanParkingLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * A ConstraintLayout found below the root, separate from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * The field names use icn while the resource IDs use icon, so this field is found under
   * R.id.icon_again_back_charge_down_lock; renaming one side does not rename the other.
   */
  @NonNull
  public final LinearLayout icnAgainBackChargeDownLock;

  @NonNull
  public final LinearLayout icnAgainBackOnlyCharge;

  @NonNull
  public final LinearLayout icnAgainBackOnlyDownLock;

  private DialogAgainScanParkingLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ConstraintLayout clContent,
      @NonNull LinearLayout icnAgainBackChargeDownLock, @NonNull LinearLayout icnAgainBackOnlyCharge,
      @NonNull LinearLayout icnAgainBackOnlyDownLock) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.clContent = clContent;
    this.icnAgainBackChargeDownLock = icnAgainBackChargeDownLock;
    this.icnAgainBackOnlyCharge = icnAgainBackOnlyCharge;
    this.icnAgainBackOnlyDownLock = icnAgainBackOnlyDownLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgainScanParkingLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgainScanParkingLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root,
    // which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_again_scan_parking_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgainScanParkingLockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.icon_again_back_charge_down_lock;
      LinearLayout icnAgainBackChargeDownLock = ViewBindings.findChildViewById(rootView, id);
      if (icnAgainBackChargeDownLock == null) {
        break missingId;
      }

      id = R.id.icon_again_back_only_charge;
      LinearLayout icnAgainBackOnlyCharge = ViewBindings.findChildViewById(rootView, id);
      if (icnAgainBackOnlyCharge == null) {
        break missingId;
      }

      id = R.id.icon_again_back_only_down_lock;
      LinearLayout icnAgainBackOnlyDownLock = ViewBindings.findChildViewById(rootView, id);
      if (icnAgainBackOnlyDownLock == null) {
        break missingId;
      }

      return new DialogAgainScanParkingLockBinding((ConstraintLayout) rootView, arrow, clContent,
          icnAgainBackChargeDownLock, icnAgainBackOnlyCharge, icnAgainBackOnlyDownLock);
    }
    // Only the first absent view in lookup order is named; for example, a layout lacking both
    // arrow and cl_content reports arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
