/*
 * Gives typed access to the views of the activity_base_view layout, which are a title bar, a
 * content container and the root itself. Both inflate methods build the tree and hand it to bind,
 * and bind can also take a tree built elsewhere. bind checks each required child in a fixed order
 * and either returns a binding holding all of them or throws naming the first one missing.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.ui.titlebar.HHDTitleBar;

public final class ActivityBaseViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout baseContentContainer;

  @NonNull
  public final HHDTitleBar baseTitleBar;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  private ActivityBaseViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout baseContentContainer, @NonNull HHDTitleBar baseTitleBar,
      @NonNull LinearLayoutCompat rootLayout) {
    this.rootView = rootView;
    this.baseContentContainer = baseContentContainer;
    this.baseTitleBar = baseTitleBar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout parameters against it, while false
    // keeps the view detached until the addView below.
    View root = inflater.inflate(R.layout.activity_base_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last tried, so breaking out of this block hands the missing one to
    // the error below.
    missingId: {
      id = R.id.base_content_container;
      LinearLayout baseContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseContentContainer == null) {
        break missingId;
      }

      id = R.id.base_title_bar;
      HHDTitleBar baseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleBar == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type throws
      // ClassCastException here, but only after both children were found.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      return new ActivityBaseViewBinding((LinearLayoutCompat) rootView, baseContentContainer,
          baseTitleBar, rootLayout);
    }
    // getResourceName turns the int back into a full name of the form package:id/base_title_bar
    // when the title bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
