/*
 * Wraps the process_dialog layout: a root LinearLayout holding an ImageView and a TextView, found
 * by id. Both inflate overloads end in bind, which looks up each child in turn and throws as soon
 * as one is missing. So every public field is non-null once an instance exists.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class ProcessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadingimg;

  @NonNull
  public final TextView messagetv;

  private ProcessDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView loadingimg,
      @NonNull TextView messagetv) {
    this.rootView = rootView;
    this.loadingimg = loadingimg;
    this.messagetv = messagetv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view afterwards, so one bind path serves both attached and
    // detached roots; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.process_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.loadingimg;
      ImageView loadingimg = ViewBindings.findChildViewById(rootView, id);
      if (loadingimg == null) {
        break missingId;
      }

      id = R.id.messagetv;
      TextView messagetv = ViewBindings.findChildViewById(rootView, id);
      if (messagetv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ProcessDialogBinding((LinearLayout) rootView, loadingimg, messagetv);
    }
    // Reached only through a break, so id still holds the lookup that failed; a layout lacking
    // messagetv reports that resource name in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
