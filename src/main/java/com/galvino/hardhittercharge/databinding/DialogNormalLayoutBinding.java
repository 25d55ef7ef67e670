/*
 * Gives typed access to the dialog_normal_layout layout: a FrameLayout root with an icon image
 * view, a message text view and a title text view. inflate builds the view tree and calls bind,
 * which searches for the three children below the root in order and builds the binding only when
 * all are present, otherwise throwing a NullPointerException that names the first id not found.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class DialogNormalLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  private DialogNormalLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView dialogIcon,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogIcon = dialogIcon;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root and not parent.
    View root = inflater.inflate(R.layout.dialog_normal_layout, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id on the view that failed, e.g. dialog_message when the icon is found but
    // the message is not; dialog_title is then never searched.
    missingId: {
      id = R.id.dialog_icon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new DialogNormalLayoutBinding((FrameLayout) rootView, dialogIcon, dialogMessage,
          dialogTitle);
    }
    // The failing id is mapped to its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
