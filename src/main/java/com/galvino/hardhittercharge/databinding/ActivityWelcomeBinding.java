/*
 * Binds the activity_welcome layout, which provides a RelativeLayout root, an ImageView and a
 * ViewPager. inflate builds the tree and hands the root to bind. bind casts the root, finds the
 * two children by id and throws a NullPointerException naming the first one missing.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galvino.hardhittercharge.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Bound from R.id.jump_img, and welcomePager below from R.id.wel_viewpg, so search the layout by
   * those ids rather than by the field names.
   */
  @NonNull
  public final ImageView jumpImage;

  @NonNull
  public final ViewPager welcomePager;

  private ActivityWelcomeBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout rootLayout,
      @NonNull ImageView jumpImage, @NonNull ViewPager welcomePager) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.jumpImage = jumpImage;
    this.welcomePager = welcomePager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a root that is not a RelativeLayout fails with a
      // ClassCastException before either child is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.jump_img;
      ImageView jumpImage = ViewBindings.findChildViewById(rootView, id);
      if (jumpImage == null) {
        break missingId;
      }

      // findChildViewById takes its type from the assignment. A view under wel_viewpg that is not
      // a ViewPager therefore throws a ClassCastException rather than producing null.
      id = R.id.wel_viewpg;
      ViewPager welcomePager = ViewBindings.findChildViewById(rootView, id);
      if (welcomePager == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((RelativeLayout) rootView, rootLayout, jumpImage,
          welcomePager);
    }
    // Reached only by a break, with id left at whichever of jump_img or wel_viewpg was missing. If
    // both are missing, jump_img is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
