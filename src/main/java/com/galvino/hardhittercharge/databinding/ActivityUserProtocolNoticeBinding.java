/*
 * Binds the activity_user_protocol_notice layout, which provides two buttons, two text views and
 * the ConstraintLayout root. inflate builds the tree and passes the root to bind. bind looks up
 * the four children by id in order and throws a NullPointerException naming the first one missing,
 * so a returned binding holds no nulls.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class ActivityUserProtocolNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button agreeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final Button quitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * bind passes the same view as root and rootLayout. agreeButton and quitButton share a type, so
   * swapping those arguments would compile but bind each field to the other button.
   */
  private ActivityUserProtocolNoticeBinding(@NonNull ConstraintLayout root,
      @NonNull Button agreeButton, @NonNull TextView contentText, @NonNull Button quitButton,
      @NonNull TextView titleText, @NonNull ConstraintLayout rootLayout) {
    this.root = root;
    this.agreeButton = agreeButton;
    this.contentText = contentText;
    this.quitButton = quitButton;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUserProtocolNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProtocolNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view to parent afterwards, so bind receives
    // the layout's own root. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_user_protocol_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProtocolNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its search, so a failed lookup leaves id naming the absent view.
      id = R.id.user_protocol_notice_agree_button;
      Button agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.user_protocol_notice_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.user_protocol_notice_quit_button;
      Button quitButton = ViewBindings.findChildViewById(rootView, id);
      if (quitButton == null) {
        break missingId;
      }

      id = R.id.user_protocol_notice_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast last, so a tree missing one of the four children reports that id before
      // any ClassCastException from a root that is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ActivityUserProtocolNoticeBinding((ConstraintLayout) rootView, agreeButton,
          contentText, quitButton, titleText, rootLayout);
    }
    // Example: if user_protocol_notice_quit_button is absent, the agree and content lookups
    // succeed and id stays at the quit button's id. Its full resource name then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
