/*
 * Looks up every view of the invoice information layout once and exposes each as a final field.
 * This covers the kind radios, the title inputs with their row containers, the default-title
 * controls and the save button. The inflate overloads build the view tree and delegate to bind,
 * which checks each id in a fixed order and throws on the first one absent, so a binding that is
 * built has no null field.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * Holds the views of activity_invoice_info: the invoice kind, the title's fields by row, default title and save.
 */
public final class ActivityInvoiceInfoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout typeSwitchRow;

  @NonNull
  public final RadioButton plainRadio;

  @NonNull
  public final RadioButton specialRadio;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText taxEdit;

  @NonNull
  public final LinearLayout rowCompanyAddress;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final LinearLayout rowPhone;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final LinearLayout rowFax;

  @NonNull
  public final EditText faxEdit;

  @NonNull
  public final LinearLayout rowBankName;

  @NonNull
  public final EditText accountBankEdit;

  @NonNull
  public final LinearLayout rowBankAccount;

  @NonNull
  public final EditText accountNoEdit;

  @NonNull
  public final LinearLayout rowCompanyName;

  @NonNull
  public final EditText bankNoEdit;

  @NonNull
  public final TextView defaultTitleHint;

  @NonNull
  public final CheckBox defaultCheckBox;

  @NonNull
  public final Button submitButton;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the argument order must match the field list.
   */
  private ActivityInvoiceInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout typeSwitchRow, @NonNull RadioButton plainRadio, @NonNull RadioButton specialRadio, @NonNull EditText nameEdit, @NonNull EditText taxEdit, @NonNull LinearLayout rowCompanyAddress, @NonNull EditText addressEdit, @NonNull LinearLayout rowPhone, @NonNull EditText phoneEdit, @NonNull LinearLayout rowFax, @NonNull EditText faxEdit, @NonNull LinearLayout rowBankName, @NonNull EditText accountBankEdit, @NonNull LinearLayout rowBankAccount, @NonNull EditText accountNoEdit, @NonNull LinearLayout rowCompanyName, @NonNull EditText bankNoEdit, @NonNull TextView defaultTitleHint, @NonNull CheckBox defaultCheckBox, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.typeSwitchRow = typeSwitchRow;
    this.plainRadio = plainRadio;
    this.specialRadio = specialRadio;
    this.nameEdit = nameEdit;
    this.taxEdit = taxEdit;
    this.rowCompanyAddress = rowCompanyAddress;
    this.addressEdit = addressEdit;
    this.rowPhone = rowPhone;
    this.phoneEdit = phoneEdit;
    this.rowFax = rowFax;
    this.faxEdit = faxEdit;
    this.rowBankName = rowBankName;
    this.accountBankEdit = accountBankEdit;
    this.rowBankAccount = rowBankAccount;
    this.accountNoEdit = accountNoEdit;
    this.rowCompanyName = rowCompanyName;
    this.bankNoEdit = bankNoEdit;
    this.defaultTitleHint = defaultTitleHint;
    this.defaultCheckBox = defaultCheckBox;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false and adds the view afterwards, so bind receives the
    // layout's own top view and not the parent. parent must be non-null when attachToParent is
    // true, or addView fails.
    View root = inflater.inflate(R.layout.activity_invoice_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceInfoBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block; the return at its end runs only when
    // all twenty lookups succeed.
    missingId: {
      id = R.id.type_switch_row;
      // findChildViewById searches the children of rootView, so the root's own id is never matched
      // here.
      LinearLayout typeSwitchRow = ViewBindings.findChildViewById(rootView, id);
      if (typeSwitchRow == null) {
        break missingId;
      }

      id = R.id.plain_radio;
      RadioButton plainRadio = ViewBindings.findChildViewById(rootView, id);
      if (plainRadio == null) {
        break missingId;
      }

      id = R.id.special_radio;
      RadioButton specialRadio = ViewBindings.findChildViewById(rootView, id);
      if (specialRadio == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.tax_edit;
      EditText taxEdit = ViewBindings.findChildViewById(rootView, id);
      if (taxEdit == null) {
        break missingId;
      }

      id = R.id.row_company_address;
      LinearLayout rowCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (rowCompanyAddress == null) {
        break missingId;
      }

      id = R.id.address_edit;
      EditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.row_phone;
      LinearLayout rowPhone = ViewBindings.findChildViewById(rootView, id);
      if (rowPhone == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.row_fax;
      LinearLayout rowFax = ViewBindings.findChildViewById(rootView, id);
      if (rowFax == null) {
        break missingId;
      }

      id = R.id.fax_edit;
      EditText faxEdit = ViewBindings.findChildViewById(rootView, id);
      if (faxEdit == null) {
        break missingId;
      }

      id = R.id.row_bank_name;
      LinearLayout rowBankName = ViewBindings.findChildViewById(rootView, id);
      if (rowBankName == null) {
        break missingId;
      }

      id = R.id.account_bank_edit;
      EditText accountBankEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountBankEdit == null) {
        break missingId;
      }

      id = R.id.row_bank_account;
      LinearLayout rowBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (rowBankAccount == null) {
        break missingId;
      }

      id = R.id.account_no_edit;
      EditText accountNoEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountNoEdit == null) {
        break missingId;
      }

      id = R.id.row_company_name;
      LinearLayout rowCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (rowCompanyName == null) {
        break missingId;
      }

      id = R.id.bank_no_edit;
      EditText bankNoEdit = ViewBindings.findChildViewById(rootView, id);
      if (bankNoEdit == null) {
        break missingId;
      }

      id = R.id.default_title_hint;
      TextView defaultTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (defaultTitleHint == null) {
        break missingId;
      }

      id = R.id.default_check_box;
      CheckBox defaultCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheckBox == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated layout's top view is not a
      // LinearLayout.
      return new ActivityInvoiceInfoBinding((LinearLayout) rootView, typeSwitchRow, plainRadio, specialRadio, nameEdit, taxEdit, rowCompanyAddress, addressEdit, rowPhone, phoneEdit, rowFax, faxEdit, rowBankName, accountBankEdit, rowBankAccount, accountNoEdit, rowCompanyName, bankNoEdit, defaultTitleHint, defaultCheckBox, submitButton);
    }
    // getResourceName gives the package:type/name form, such as
    // com.galvino.hardhittercharge:id/submit_button, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
