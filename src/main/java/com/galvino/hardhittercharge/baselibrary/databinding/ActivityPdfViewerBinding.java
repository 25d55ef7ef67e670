/*
 * Builds the view holder for the PDF viewer screen: inflate turns the layout into views and hands
 * the root to bind, which finds the back button and the page image by id. bind throws with the
 * resource name of the first id it cannot find, so a layout that drops or renames either view
 * fails at bind time.
 */
package com.galvino.hardhittercharge.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * Holds the views of activity_pdf_viewer: the back button and the image of the PDF's first page.
 */
public final class ActivityPdfViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivPdf;

  private ActivityPdfViewerBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView ivPdf) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivPdf = ivPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that bind works on the root alone; attaching
    // happens afterwards through addView, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing one;
    // a layout without iv_pdf, for example, leaves id at R.id.iv_pdf, and the message names it.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_pdf;
      ImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPdfViewerBinding((LinearLayout) rootView, btnBack, ivPdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
