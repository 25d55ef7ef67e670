/*
 * Binds the commit_invoice_info layout. Its views are an amount text, two pairs of radio buttons
 * (company or personal, normal or special invoice), a title chooser text, name and tax inputs, six
 * special-info inputs, e-mail and contact inputs with their rows, and a submit Button. inflate
 * creates the tree and passes it to bind. bind resolves twenty-one child views in a fixed order
 * and either returns a complete binding or throws, naming the first missing id. Nothing here reads
 * or changes the views.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Holds the views of commit_invoice_info: amount, title and invoice kinds, the title's fields, e-mail, contact and submit.
 */
public final class CommitInvoiceInfoBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  /**
   * Radio buttons are bound one by one and no RadioGroup is bound, so any mutual exclusion between
   * companyRadio and personalRadio, or between the two invoice radios, comes from the layout and
   * not from this class.
   */
  @NonNull
  public final RadioButton companyRadio;

  @NonNull
  public final RadioButton personalRadio;

  @NonNull
  public final RadioButton normalInvoiceRadio;

  @NonNull
  public final RadioButton specialInvoiceRadio;

  @NonNull
  public final TextView chooseTitleView;

  /**
   * The four LinearLayout fields are bound as views of their own next to the EditTexts, so bind
   * requires each of them just like an input.
   */
  @NonNull
  public final LinearLayout titleInfoLayout;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText taxEdit;

  @NonNull
  public final LinearLayout specialInfoLayout;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText faxEdit;

  @NonNull
  public final EditText accountBankEdit;

  @NonNull
  public final EditText accountNoEdit;

  @NonNull
  public final EditText bankNoEdit;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final Button submitButton;

  /**
   * Twenty-two parameters, root first, in the order of the lookups in bind; most neighbours share
   * the EditText or RadioButton type, so a swap in either list compiles and binds the wrong view.
   */
  private CommitInvoiceInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText, @NonNull RadioButton companyRadio, @NonNull RadioButton personalRadio, @NonNull RadioButton normalInvoiceRadio, @NonNull RadioButton specialInvoiceRadio, @NonNull TextView chooseTitleView, @NonNull LinearLayout titleInfoLayout, @NonNull EditText nameEdit, @NonNull EditText taxEdit, @NonNull LinearLayout specialInfoLayout, @NonNull EditText addressEdit, @NonNull EditText phoneEdit, @NonNull EditText faxEdit, @NonNull EditText accountBankEdit, @NonNull EditText accountNoEdit, @NonNull EditText bankNoEdit, @NonNull LinearLayout emailLayout, @NonNull EditText emailEdit, @NonNull LinearLayout contactLayout, @NonNull EditText contactEdit, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.companyRadio = companyRadio;
    this.personalRadio = personalRadio;
    this.normalInvoiceRadio = normalInvoiceRadio;
    this.specialInvoiceRadio = specialInvoiceRadio;
    this.chooseTitleView = chooseTitleView;
    this.titleInfoLayout = titleInfoLayout;
    this.nameEdit = nameEdit;
    this.taxEdit = taxEdit;
    this.specialInfoLayout = specialInfoLayout;
    this.addressEdit = addressEdit;
    this.phoneEdit = phoneEdit;
    this.faxEdit = faxEdit;
    this.accountBankEdit = accountBankEdit;
    this.accountNoEdit = accountNoEdit;
    this.bankNoEdit = bankNoEdit;
    this.emailLayout = emailLayout;
    this.emailEdit = emailEdit;
    this.contactLayout = contactLayout;
    this.contactEdit = contactEdit;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommitInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommitInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand, so parent still yields the root's LayoutParams;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.commit_invoice_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommitInvoiceInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup, so a break carries the failing id to the message
    // below.
    missingId: {
      // This is the first lookup, so on a root that has none of these ids the message names
      // amount_text.
      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.company_radio;
      RadioButton companyRadio = ViewBindings.findChildViewById(rootView, id);
      if (companyRadio == null) {
        break missingId;
      }

      id = R.id.personal_radio;
      RadioButton personalRadio = ViewBindings.findChildViewById(rootView, id);
      if (personalRadio == null) {
        break missingId;
      }

      id = R.id.normal_invoice_radio;
      RadioButton normalInvoiceRadio = ViewBindings.findChildViewById(rootView, id);
      if (normalInvoiceRadio == null) {
        break missingId;
      }

      id = R.id.special_invoice_radio;
      RadioButton specialInvoiceRadio = ViewBindings.findChildViewById(rootView, id);
      if (specialInvoiceRadio == null) {
        break missingId;
      }

      id = R.id.choose_title_view;
      TextView chooseTitleView = ViewBindings.findChildViewById(rootView, id);
      if (chooseTitleView == null) {
        break missingId;
      }

      id = R.id.title_info_layout;
      LinearLayout titleInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoLayout == null) {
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

      // special_info_layout and the six inputs after it are all required; removing that block from
      // the layout makes bind throw here.
      id = R.id.special_info_layout;
      LinearLayout specialInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialInfoLayout == null) {
        break missingId;
      }

      id = R.id.address_edit;
      EditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.fax_edit;
      EditText faxEdit = ViewBindings.findChildViewById(rootView, id);
      if (faxEdit == null) {
        break missingId;
      }

      id = R.id.account_bank_edit;
      EditText accountBankEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountBankEdit == null) {
        break missingId;
      }

      id = R.id.account_no_edit;
      EditText accountNoEdit = ViewBindings.findChildViewById(rootView, id);
      if (accountNoEdit == null) {
        break missingId;
      }

      id = R.id.bank_no_edit;
      EditText bankNoEdit = ViewBindings.findChildViewById(rootView, id);
      if (bankNoEdit == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_edit;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.contact_layout;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.contact_edit;
      EditText contactEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactEdit == null) {
        break missingId;
      }

      // submit_button is an app-wide id that charge_record also uses; the search stays under
      // rootView, so only this layout's Button matches.
      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new CommitInvoiceInfoBinding((LinearLayout) rootView, amountText, companyRadio, personalRadio, normalInvoiceRadio, specialInvoiceRadio, chooseTitleView, titleInfoLayout, nameEdit, taxEdit, specialInfoLayout, addressEdit, phoneEdit, faxEdit, accountBankEdit, accountNoEdit, bankNoEdit, emailLayout, emailEdit, contactLayout, contactEdit, submitButton);
    }
    // Reached only after a break; for example, a layout lacking fax_edit yields a message ending
    // in id/fax_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
