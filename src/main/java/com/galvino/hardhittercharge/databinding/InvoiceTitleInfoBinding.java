/*
 * Wraps the invoice_title_info layout, the largest binding in this group. It covers a status row,
 * a time row with apply and complete times, the invoice id and types, the title's name, tax number
 * and special-invoice fields, an orders row with an amount, an items row with a count, a PDF row,
 * and an edit-actions row with delete and edit buttons. bind looks up twenty-five views in that
 * order and returns them only when every one is present; otherwise it throws an exception naming
 * the first one that is absent. The layout* fields are containers and the tv* and btn* fields are
 * labels and buttons, each bound on its own.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * Holds the views of invoice_title_info: an applied invoice's status, times, title, orders and PDF, and the edit actions.
 */
public final class InvoiceTitleInfoBinding implements ViewBinding {
  /**
   * The layout root, cast from the view passed to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The status container and its tvStatus label are found by separate lookups. Showing or hiding
   * the row goes through this LinearLayout, while text goes through the label.
   */
  @NonNull
  public final LinearLayout layoutDetailStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final LinearLayout layoutDetailTime;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvInvoiceId;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvTitleType;

  /**
   * From tv_name through tv_bank_no, and again for btn_delete and btn_edit, these are the same ids
   * InvoiceTitleDetailBinding checks. The fields from layoutDetailOrders to layoutEditActions
   * exist only here.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final LinearLayout layoutSpecialInvoice;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvFax;

  @NonNull
  public final TextView tvAccountBank;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvBankNo;

  @NonNull
  public final LinearLayout layoutDetailOrders;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final LinearLayout layoutInvoiceItems;

  @NonNull
  public final TextView tvInvoiceItemCount;

  @NonNull
  public final LinearLayout layoutInvoicePdf;

  /**
   * A container for the edit actions. btnDelete and btnEdit below are bound separately, so their
   * listeners are set on the buttons themselves, not on this layout.
   */
  @NonNull
  public final LinearLayout layoutEditActions;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  /**
   * The constructor takes twenty-six parameters, with many TextView and LinearLayout values in a
   * row. Any swap of same-typed arguments compiles, so the order must stay in step with the call
   * at the end of bind.
   */
  private InvoiceTitleInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutDetailStatus, @NonNull TextView tvStatus, @NonNull LinearLayout layoutDetailTime, @NonNull TextView tvApplyTime, @NonNull TextView tvCompleteTime, @NonNull TextView tvInvoiceId, @NonNull TextView tvInvoiceType, @NonNull TextView tvTitleType, @NonNull TextView tvName, @NonNull TextView tvTax, @NonNull LinearLayout layoutSpecialInvoice, @NonNull TextView tvAddress, @NonNull TextView tvPhone, @NonNull TextView tvFax, @NonNull TextView tvAccountBank, @NonNull TextView tvAccountNo, @NonNull TextView tvBankNo, @NonNull LinearLayout layoutDetailOrders, @NonNull TextView tvAmount, @NonNull LinearLayout layoutInvoiceItems, @NonNull TextView tvInvoiceItemCount, @NonNull LinearLayout layoutInvoicePdf, @NonNull LinearLayout layoutEditActions, @NonNull Button btnDelete, @NonNull Button btnEdit) {
    this.rootView = rootView;
    this.layoutDetailStatus = layoutDetailStatus;
    this.tvStatus = tvStatus;
    this.layoutDetailTime = layoutDetailTime;
    this.tvApplyTime = tvApplyTime;
    this.tvCompleteTime = tvCompleteTime;
    this.tvInvoiceId = tvInvoiceId;
    this.tvInvoiceType = tvInvoiceType;
    this.tvTitleType = tvTitleType;
    this.tvName = tvName;
    this.tvTax = tvTax;
    this.layoutSpecialInvoice = layoutSpecialInvoice;
    this.tvAddress = tvAddress;
    this.tvPhone = tvPhone;
    this.tvFax = tvFax;
    this.tvAccountBank = tvAccountBank;
    this.tvAccountNo = tvAccountNo;
    this.tvBankNo = tvBankNo;
    this.layoutDetailOrders = layoutDetailOrders;
    this.tvAmount = tvAmount;
    this.layoutInvoiceItems = layoutInvoiceItems;
    this.tvInvoiceItemCount = tvInvoiceItemCount;
    this.layoutInvoicePdf = layoutInvoicePdf;
    this.layoutEditActions = layoutEditActions;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceTitleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceTitleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added below only when asked. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.invoice_title_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceTitleInfoBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, which is the id reported if that lookup
    // returns null.
    int id;
    missingId: {
      // layout_detail_status is checked first. A root from activity_invoice_title_detail therefore
      // fails here immediately, and the message names layout_detail_status even though many later
      // ids would be found.
      id = R.id.layout_detail_status;
      LinearLayout layoutDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.layout_detail_time;
      LinearLayout layoutDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_invoice_id;
      TextView tvInvoiceId = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceId == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      TextView tvTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.layout_special_invoice;
      LinearLayout layoutSpecialInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialInvoice == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_fax;
      TextView tvFax = ViewBindings.findChildViewById(rootView, id);
      if (tvFax == null) {
        break missingId;
      }

      id = R.id.tv_account_bank;
      TextView tvAccountBank = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBank == null) {
        break missingId;
      }

      id = R.id.tv_account_no;
      TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }

      id = R.id.tv_bank_no;
      TextView tvBankNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNo == null) {
        break missingId;
      }

      // The ids from here to layout_edit_actions have no match in InvoiceTitleDetailBinding. A
      // layout that drops any of them makes bind throw at that id.
      id = R.id.layout_detail_orders;
      LinearLayout layoutDetailOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailOrders == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.layout_invoice_items;
      LinearLayout layoutInvoiceItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoiceItems == null) {
        break missingId;
      }

      id = R.id.tv_invoice_item_count;
      TextView tvInvoiceItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceItemCount == null) {
        break missingId;
      }

      id = R.id.layout_invoice_pdf;
      LinearLayout layoutInvoicePdf = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoicePdf == null) {
        break missingId;
      }

      id = R.id.layout_edit_actions;
      LinearLayout layoutEditActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditActions == null) {
        break missingId;
      }

      // btn_delete and btn_edit are looked up last, so they are reported missing only when all
      // twenty-three earlier views were found.
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The cast requires the root of
      // invoice_title_info to be a LinearLayout.
      return new InvoiceTitleInfoBinding((LinearLayout) rootView, layoutDetailStatus, tvStatus, layoutDetailTime, tvApplyTime, tvCompleteTime, tvInvoiceId, tvInvoiceType, tvTitleType, tvName, tvTax, layoutSpecialInvoice, tvAddress, tvPhone, tvFax, tvAccountBank, tvAccountNo, tvBankNo, layoutDetailOrders, tvAmount, layoutInvoiceItems, tvInvoiceItemCount, layoutInvoicePdf, layoutEditActions, btnDelete, btnEdit);
    }
    // The resource name of the first missing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
