/*
 * Wraps an inflated dialog_update_version layout, giving typed, non-null handles to its root
 * RelativeLayout and nine child views. Either inflate method builds the views from the layout and
 * hands the root to bind. bind looks up every child by id in a fixed order and calls the private
 * constructor only after all are found, so a binding never exists with a view missing. A layout
 * lacking any of the ids fails in bind with a NullPointerException naming that id.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class DialogUpdateVersionBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout, and reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonNo;

  @NonNull
  public final TextView buttonSure;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView noticeBg;

  @NonNull
  public final ImageView noticeClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout versionLayout;

  @NonNull
  public final View view;

  /**
   * Private so that bind is the only caller, and bind passes only references it has already
   * checked for null.
   */
  private DialogUpdateVersionBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonNo,
      @NonNull TextView buttonSure, @NonNull TextView content, @NonNull TextView title,
      @NonNull TextView noticeBg, @NonNull ImageView noticeClose, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout versionLayout, @NonNull View view) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonSure = buttonSure;
    this.content = content;
    this.title = title;
    this.noticeBg = noticeBg;
    this.noticeClose = noticeClose;
    this.progressBar = progressBar;
    this.versionLayout = versionLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and that
    // root is what bind needs; parent still supplies layout params. Attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the view it was looking for,
    // which skips the return. For example, a layout without dialog_title leaves after the fourth
    // lookup with id equal to R.id.dialog_title.
    missingId: {
      id = R.id.dialog_button_no;
      TextView buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.dialog_button_sure;
      TextView buttonSure = ViewBindings.findChildViewById(rootView, id);
      if (buttonSure == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // If the view given to bind is not a RelativeLayout, this cast throws ClassCastException
      // even when every child was found.
      return new DialogUpdateVersionBinding((RelativeLayout) rootView, buttonNo, buttonSure,
          content, title, noticeBg, noticeClose, progressBar, versionLayout, view);
    }
    // Turns the numeric id into its resource name so the message shows the name used in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
