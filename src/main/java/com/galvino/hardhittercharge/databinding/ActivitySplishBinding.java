/*
 * Binds the activity_splish layout, whose only bound view is its RelativeLayout root. inflate
 * builds the tree and bind wraps the root without any child lookups, so only a null root or a root
 * of the wrong type can make binding fail.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvino.hardhittercharge.R;

public final class ActivitySplishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout rootLayout;

  private ActivitySplishBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySplishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplishBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is reported directly by
    // name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootLayout and root end up as the same object. A root that is not a RelativeLayout fails
    // here with a ClassCastException.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    return new ActivitySplishBinding((RelativeLayout) rootView, rootLayout);
  }
}
