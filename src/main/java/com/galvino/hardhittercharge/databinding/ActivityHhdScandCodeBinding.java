/*
 * Gives typed access to the views of the activity_hhd_scand_code layout, which are three
 * ImageViews, a FrameLayout and a TextView inside a RelativeLayout root. inflate creates the tree
 * and passes it to bind, which looks up the five children in a fixed order. bind returns a binding
 * only if all of them are present; otherwise it throws naming the first absent one.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class ActivityHhdScandCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final TextView sacnTipText;

  @NonNull
  public final ImageView scanCodeBorder;

  /**
   * Private, so bind is the only way to get an instance, and every view handed in has already been
   * found.
   */
  private ActivityHhdScandCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImg, @NonNull ImageView flushBtn, @NonNull FrameLayout rim,
      @NonNull TextView sacnTipText, @NonNull ImageView scanCodeBorder) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.flushBtn = flushBtn;
    this.rim = rim;
    this.sacnTipText = sacnTipText;
    this.scanCodeBorder = scanCodeBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHhdScandCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhdScandCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hhd_scand_code, parent, false);
    // The root is added only when asked, and parent is then required; the one-argument overload
    // avoids this by passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHhdScandCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id on the view that failed; if rim is
    // missing, backImg and flushBtn were found and the error names rim's ID.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.flush_btn;
      ImageView flushBtn = ViewBindings.findChildViewById(rootView, id);
      if (flushBtn == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.sacn_tip_text;
      TextView sacnTipText = ViewBindings.findChildViewById(rootView, id);
      if (sacnTipText == null) {
        break missingId;
      }

      id = R.id.scan_code_border;
      ImageView scanCodeBorder = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeBorder == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups passed, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      return new ActivityHhdScandCodeBinding((RelativeLayout) rootView, backImg, flushBtn, rim,
          sacnTipText, scanCodeBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
