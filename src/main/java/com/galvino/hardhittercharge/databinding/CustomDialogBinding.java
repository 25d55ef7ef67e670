/*
 * Gives typed access to the title, content, confirm and cancel texts of the custom_dialog layout.
 * Inflate methods produce the tree and delegate to bind, which verifies the four children in
 * order. The binding is returned only when all four are found, otherwise bind throws with the
 * missing view's resource name.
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

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private CustomDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the returned view, and parent contributes only
    // layout parameters unless attaching is requested.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run cancel, confirm, content, title, and the first absent one is the one reported. A
    // layout lacking only title fails after three successful lookups.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CustomDialogBinding((LinearLayout) rootView, cancel, confirm, content, title);
    }
    // Turns the numeric id into its resource name so the failure identifies the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
