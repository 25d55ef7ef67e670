/*
 * Inflates or wraps the head_layout view tree and holds typed references to its go-back row,
 * image, middle title and the view with id view, the last exposed as separator. Both inflate
 * overloads inflate the layout, optionally attach it, and then pass the root to bind, which does
 * every lookup and builds the binding. The root itself must be a HeadControlPanel, and it is
 * exposed twice, through getRoot and through the panel field.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.ui.HeadControlPanel;

public final class HeadLayoutBinding implements ViewBinding {
  @NonNull
  private final HeadControlPanel rootView;

  @NonNull
  public final LinearLayout goBack;

  @NonNull
  public final HeadControlPanel panel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView middleTitle;

  @NonNull
  public final View separator;

  private HeadLayoutBinding(@NonNull HeadControlPanel rootView, @NonNull LinearLayout goBack,
      @NonNull HeadControlPanel panel, @NonNull ImageView image, @NonNull TextView middleTitle,
      @NonNull View separator) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.panel = panel;
    this.image = image;
    this.middleTitle = middleTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public HeadControlPanel getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // happens by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was tried, so
    // the code after the block can report it. Lookups run in order and stop at the first miss, so
    // if go_back and image are both absent, only go_back is named.
    missingId: {
      id = R.id.go_back;
      LinearLayout goBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      // panel needs no lookup because it is the root cast to HeadControlPanel. The cast throws
      // ClassCastException if the root is another type, and it runs before the image, middle_title
      // and view lookups.
      HeadControlPanel panel = (HeadControlPanel) rootView;

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.middle_title;
      TextView middleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (middleTitle == null) {
        break missingId;
      }

      // The id view is stored in the field separator.
      id = R.id.view;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new HeadLayoutBinding((HeadControlPanel) rootView, goBack, panel, image, middleTitle,
          separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
