/*
 * Gives typed access to the views of the activity_base_web layout: a ProgressWebView, a header
 * RelativeLayout with a title TextView and a LinearLayout, and an ImageView. inflate builds the
 * tree detached from its parent, adds it only when asked, and passes it to bind, the one place the
 * views are resolved. bind checks five children in a fixed order and throws naming the first that
 * is missing, so a returned binding never holds an absent view.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.ui.ProgressWebView;

public final class ActivityBaseWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private root returned by getRoot, because both come from the cast at the
   * start of bind.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ProgressWebView baseWebWebView;

  @NonNull
  public final LinearLayout goBackWeb;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final RelativeLayout webHeadCon;

  @NonNull
  public final TextView webviewTitle;

  private ActivityBaseWebBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull ProgressWebView baseWebWebView,
      @NonNull LinearLayout goBackWeb, @NonNull ImageView ivError,
      @NonNull RelativeLayout webHeadCon, @NonNull TextView webviewTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.baseWebWebView = baseWebWebView;
    this.goBackWeb = goBackWeb;
    this.ivError = ivError;
    this.webHeadCon = webHeadCon;
    this.webviewTitle = webviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_web, parent, false);
    if (attachToParent) {
      // When attachToParent is true a parent must be supplied; the one-argument overload passes
      // null only together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a RelativeLayout fails with ClassCastException
      // before any child is searched for.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.base_web_web_view;
      // The found view is cast to the declared type, so a view with this ID but of another class
      // throws ClassCastException instead of breaking out.
      ProgressWebView baseWebWebView = ViewBindings.findChildViewById(rootView, id);
      if (baseWebWebView == null) {
        break missingId;
      }

      id = R.id.go_back_web;
      LinearLayout goBackWeb = ViewBindings.findChildViewById(rootView, id);
      if (goBackWeb == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.web_head_con;
      RelativeLayout webHeadCon = ViewBindings.findChildViewById(rootView, id);
      if (webHeadCon == null) {
        break missingId;
      }

      id = R.id.webview_title;
      TextView webviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (webviewTitle == null) {
        break missingId;
      }

      return new ActivityBaseWebBinding((RelativeLayout) rootView, rootLayout, baseWebWebView,
          goBackWeb, ivError, webHeadCon, webviewTitle);
    }
    // Reached only by a break, when id still names the lookup that failed; for example, if only
    // iv_error is absent, the message carries a name of the form package:id/iv_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
