/*
 * Wraps the activity_invoice_title_detail screen, whose root is a RelativeLayout. The screen shows
 * labels for a title's name and tax number, a special-invoice block with address, phone, fax,
 * bank, account number and bank number labels, and delete and edit buttons. bind checks all eleven
 * child views in a fixed order. It either returns them together or throws an exception naming the
 * first one that is absent. These ids are the same R.id constants that InvoiceTitleInfoBinding
 * looks up among its own, so each binding finds views of those names in whichever layout it is
 * given.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * Holds the views of activity_invoice_title_detail, whose root is rl_container.
 */
public final class InvoiceTitleDetailBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other bindings, this root is a RelativeLayout. getRoot's
   * return type follows it.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  /**
   * Twelve parameters, most of them TextView. Swapping two arguments of the same type would still
   * compile and would quietly bind a label to the wrong field, so the order must match the call in
   * bind.
   */
  private InvoiceTitleDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvName, @NonNull TextView tvTax, @NonNull LinearLayout layoutSpecialInvoice, @NonNull TextView tvAddress, @NonNull TextView tvPhone, @NonNull TextView tvFax, @NonNull TextView tvAccountBank, @NonNull TextView tvAccountNo, @NonNull TextView tvBankNo, @NonNull Button btnDelete, @NonNull Button btnEdit) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvTax = tvTax;
    this.layoutSpecialInvoice = layoutSpecialInvoice;
    this.tvAddress = tvAddress;
    this.tvPhone = tvPhone;
    this.tvFax = tvFax;
    this.tvAccountBank = tvAccountBank;
    this.tvAccountNo = tvAccountNo;
    this.tvBankNo = tvBankNo;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceTitleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceTitleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_invoice_title_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceTitleDetailBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup. If tv_fax is missing after five successful lookups,
    // id is R.id.tv_fax when the exception is built.
    int id;
    missingId: {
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

      // Resource ids are shared across the app, so btn_delete and btn_edit here are the same
      // constants used by InvoiceTitleInfoBinding.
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

      // All eleven lookups must pass before this line. A root from invoice_title_info, which
      // contains these same ids, could pass all of them and then fail here with
      // ClassCastException, because that root is a LinearLayout.
      return new InvoiceTitleDetailBinding((RelativeLayout) rootView, tvName, tvTax, layoutSpecialInvoice, tvAddress, tvPhone, tvFax, tvAccountBank, tvAccountNo, tvBankNo, btnDelete, btnEdit);
    }
    // getResourceName gives the full resource name of the first missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
