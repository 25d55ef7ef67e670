/*
 * Wraps the refund_sheet view tree and exposes eight child views as typed fields: a close icon,
 * two ConstraintLayouts, two EditTexts, two TextViews and a Button. inflate builds the tree and
 * calls bind, which resolves all eight in declaration order and builds the binding only when each
 * is present. Neither refund_form_layout nor refund_result_layout is optional, so both must exist
 * in the same tree.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * Holds the views of refund_sheet.
 */
public final class RefundSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout refundFormLayout;

  @NonNull
  public final EditText amountInput;

  /**
   * Declared as TextView, so the view with id refund_all_button must be a TextView or a subclass;
   * bind casts it on assignment.
   */
  @NonNull
  public final TextView refundAllButton;

  @NonNull
  public final EditText reasonInput;

  /**
   * Typed as Button, so a view of another class under refund_button makes bind throw
   * ClassCastException, not NullPointerException.
   */
  @NonNull
  public final Button refundButton;

  @NonNull
  public final ConstraintLayout refundResultLayout;

  @NonNull
  public final TextView countdownText;

  private RefundSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull ConstraintLayout refundFormLayout,
      @NonNull EditText amountInput,
      @NonNull TextView refundAllButton,
      @NonNull EditText reasonInput,
      @NonNull Button refundButton,
      @NonNull ConstraintLayout refundResultLayout,
      @NonNull TextView countdownText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.refundFormLayout = refundFormLayout;
    this.amountInput = amountInput;
    this.refundAllButton = refundAllButton;
    this.reasonInput = reasonInput;
    this.refundButton = refundButton;
    this.refundResultLayout = refundResultLayout;
    this.countdownText = countdownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below, which runs only when attachToParent is true;
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.refund_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundSheetBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being sought. If refund_button is missing, the five lookups before it
    // have succeeded and refund_result_layout and countdown_text are never tried. The message then
    // names refund_button.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.refund_form_layout;
      ConstraintLayout refundFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundFormLayout == null) {
        break missingId;
      }

      id = R.id.amount_input;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.refund_all_button;
      TextView refundAllButton = ViewBindings.findChildViewById(rootView, id);
      if (refundAllButton == null) {
        break missingId;
      }

      id = R.id.reason_input;
      EditText reasonInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      id = R.id.refund_button;
      Button refundButton = ViewBindings.findChildViewById(rootView, id);
      if (refundButton == null) {
        break missingId;
      }

      id = R.id.refund_result_layout;
      ConstraintLayout refundResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundResultLayout == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      // All eight locals are non-null on this path. The root is cast to LinearLayout and must be
      // one.
      return new RefundSheetBinding((LinearLayout) rootView, closeButton, refundFormLayout, amountInput, refundAllButton, reasonInput, refundButton, refundResultLayout, countdownText);
    }
    // getResourceName renders the failing id as its package:type/entry name, which is appended to
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
