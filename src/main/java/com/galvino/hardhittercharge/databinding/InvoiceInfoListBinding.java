/*
 * Wraps the invoice_info_list screen: a frame containing the title list and an empty-state block,
 * and below them an add button. Both inflate methods end in bind. bind checks content_layout,
 * invoice_list, empty_layout and add_button in that order, and throws an exception naming the
 * first one that is absent. The binding only exposes these views. Which of invoiceList and
 * emptyLayout is shown is left entirely to the caller, since nothing here sets visibility.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * Holds the views of invoice_info_list: the titles list, its empty note and the add button.
 */
public final class InvoiceInfoListBinding implements ViewBinding {
  /**
   * The screen root, cast in bind and returned by getRoot. It is never searched for by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView invoiceList;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final Button addButton;

  /**
   * The constructor is private, so only bind creates instances, and it does so only after all four
   * lookups succeed.
   */
  private InvoiceInfoListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentLayout, @NonNull RecyclerView invoiceList, @NonNull LinearLayout emptyLayout, @NonNull Button addButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.invoiceList = invoiceList;
    this.emptyLayout = emptyLayout;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. When attachToParent is true, parent must not be
    // null for the addView below.
    View root = inflater.inflate(R.layout.invoice_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceInfoListBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so the exception raised after a break names exactly
    // the view that is missing.
    int id;
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.invoice_list;
      // findChildViewById is generic, so the assignment casts its result to RecyclerView. A view
      // of another class under invoice_list would throw ClassCastException here rather than return
      // null.
      RecyclerView invoiceList = ViewBindings.findChildViewById(rootView, id);
      if (invoiceList == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed. The cast requires the screen
      // root to be a LinearLayout.
      return new InvoiceInfoListBinding((LinearLayout) rootView, contentLayout, invoiceList, emptyLayout, addButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
