/*
 * Wraps one invoice_info_item row, which has a type label and a name label. Both inflate methods
 * end in bind. bind finds type_text and then name_text below the root and returns them together,
 * or throws an exception naming the first of the two that is absent.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * Holds the views of invoice_info_item: one title's kind badge and name.
 */
public final class InvoiceInfoItemBinding implements ViewBinding {
  /**
   * The row's root LinearLayout. bind casts it rather than searching for it, and getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView nameText;

  private InvoiceInfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView typeText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.typeText = typeText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A RecyclerView attaches its item views itself, so rows built for one should pass the list as
    // parent with false. That way they get the list's layout params without being added twice.
    View root = inflater.inflate(R.layout.invoice_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceInfoItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the message names type_text or name_text, whichever
    // failed first.
    int id;
    missingId: {
      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a LinearLayout.
      return new InvoiceInfoItemBinding((LinearLayout) rootView, typeText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
