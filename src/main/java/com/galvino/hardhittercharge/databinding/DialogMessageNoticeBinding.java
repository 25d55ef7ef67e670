/*
 * Gives typed access to the dialog_message_notice layout: a RelativeLayout root with four text
 * views, an image view and a nested RelativeLayout with id rl_notice. inflate creates the tree and
 * passes its root to bind, which resolves each child below the root in a fixed order and only
 * constructs the binding once all six are found. A missing child ends the search and raises a
 * NullPointerException carrying that child's resource name.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class DialogMessageNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogButtonSure;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView noticeBg;

  @NonNull
  public final ImageView noticeClose;

  /**
   * A child view separate from rootView, even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlNotice;

  private DialogMessageNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogButtonSure, @NonNull TextView dialogContent,
      @NonNull TextView dialogTitle, @NonNull TextView noticeBg, @NonNull ImageView noticeClose,
      @NonNull RelativeLayout rlNotice) {
    this.rootView = rootView;
    this.dialogButtonSure = dialogButtonSure;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.noticeBg = noticeBg;
    this.noticeClose = noticeClose;
    this.rlNotice = rlNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root; a non-null parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.dialog_message_notice, parent, false);
    // parent has to be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the error path names the first view that could not be
    // found; later ids are not checked.
    missingId: {
      id = R.id.dialog_button_sure;
      TextView dialogButtonSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonSure == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.notice_bg;
      TextView noticeBg = ViewBindings.findChildViewById(rootView, id);
      if (noticeBg == null) {
        break missingId;
      }

      id = R.id.notice_close;
      ImageView noticeClose = ViewBindings.findChildViewById(rootView, id);
      if (noticeClose == null) {
        break missingId;
      }

      // Found below rootView, so this must be a descendant with id rl_notice, not the root itself.
      id = R.id.rl_notice;
      RelativeLayout rlNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlNotice == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new DialogMessageNoticeBinding((RelativeLayout) rootView, dialogButtonSure,
          dialogContent, dialogTitle, noticeBg, noticeClose, rlNotice);
    }
    // getResourceName turns the failing id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
