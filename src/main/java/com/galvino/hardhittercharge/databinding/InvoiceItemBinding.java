/*
 * Wraps one invoice_item row: a check box, followed by labels for an order id, a begin time, an
 * end time and an amount. Both inflate methods end in bind. bind finds the five views below the
 * root in that order. It returns them together, or throws an exception naming the first one that
 * is absent.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * Holds the views of invoice_item: one charge order's check box, id, times and amount.
 */
public final class InvoiceItemBinding implements ViewBinding {
  /**
   * The row root, taken from the view passed to bind by a cast and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding stores only the view reference. The checked state lives in the CheckBox itself, so
   * it must be read from checkBox whenever it is needed.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView beginTimeText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView amountText;

  /**
   * The constructor is private; bind calls it once every lookup has returned a view.
   */
  private InvoiceItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView orderIdText, @NonNull TextView beginTimeText, @NonNull TextView endTimeText, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.orderIdText = orderIdText;
    this.beginTimeText = beginTimeText;
    this.endTimeText = endTimeText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException. Callers building rows for a RecyclerView pass false and let the list
    // attach them.
    View root = inflater.inflate(R.layout.invoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceItemBinding bind(@NonNull View rootView) {
    // Because id is reassigned before each lookup, a missing end_time_text, for instance, is
    // reported as end_time_text even though the three lookups before it passed.
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.order_id_text;
      TextView orderIdText = ViewBindings.findChildViewById(rootView, id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.begin_time_text;
      TextView beginTimeText = ViewBindings.findChildViewById(rootView, id);
      if (beginTimeText == null) {
        break missingId;
      }

      id = R.id.end_time_text;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a LinearLayout.
      return new InvoiceItemBinding((LinearLayout) rootView, checkBox, orderIdText, beginTimeText, endTimeText, amountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
