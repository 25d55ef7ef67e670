/*
 * Inflates or wraps the item_mine_center_horizontal layout. It uses the same two child ids,
 * iv_content and tv_content, and the same field names as the item_mine_center binding, but a
 * separate layout resource. Either inflate overload or a direct bind call yields a binding once
 * both children are found under a ConstraintLayout root.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class ItemMineCenterHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView contentText;

  private ItemMineCenterHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentImage, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineCenterHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCenterHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_mine_center_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineCenterHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The two lookups run in order and stop at the first null. If both ids are missing, id stays
    // on iv_content.
    missingId: {
      id = R.id.iv_content;
      ImageView contentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported ahead
      // of a wrong root type.
      return new ItemMineCenterHorizontalBinding((ConstraintLayout) rootView, contentImage,
          contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that catch errors from bind or
    // inflate must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
