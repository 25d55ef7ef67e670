/*
 * Binds the car edit layout's five views under a LinearLayout root: the VIN input, usage radio
 * group, select-image text view, license image and submit button. inflate delegates to bind, which
 * tries the ids in that order and stops at the first one missing. It then throws with that id's
 * resource name, so a binding it returns has every field set.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * Holds typed references to the views of R.layout.car_edit_layout. bind fails on the first missing view, so
 * every public field is non-null.
 */
public final class CarEditLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot and filled by casting the view passed to bind.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText vinEdit;

  @NonNull
  public final RadioGroup usageRadioGroup;

  /**
   * Typed as TextView, so the view under this id may be a TextView or any subclass such as Button.
   * A different type fails the assignment's cast.
   */
  @NonNull
  public final TextView selectImageButton;

  @NonNull
  public final ImageView licenseImage;

  @NonNull
  public final Button submitButton;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private CarEditLayoutBinding(@NonNull LinearLayout root, @NonNull EditText vinEdit, @NonNull RadioGroup usageRadioGroup, @NonNull TextView selectImageButton, @NonNull ImageView licenseImage, @NonNull Button submitButton) {
    this.root = root;
    this.vinEdit = vinEdit;
    this.usageRadioGroup = usageRadioGroup;
    this.selectImageButton = selectImageButton;
    this.licenseImage = licenseImage;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CarEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false create the view detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.car_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarEditLayoutBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so after a break the exception names the missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: vin_edit is
      // checked first.
      id = R.id.vin_edit;
      EditText vinEdit = ViewBindings.findChildViewById(rootView, id);
      if (vinEdit == null) {
        break missingId;
      }

      id = R.id.usage_radio_group;
      RadioGroup usageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (usageRadioGroup == null) {
        break missingId;
      }

      id = R.id.select_image_button;
      TextView selectImageButton = ViewBindings.findChildViewById(rootView, id);
      if (selectImageButton == null) {
        break missingId;
      }

      id = R.id.license_image;
      ImageView licenseImage = ViewBindings.findChildViewById(rootView, id);
      if (licenseImage == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new CarEditLayoutBinding((LinearLayout) rootView, vinEdit, usageRadioGroup, selectImageButton, licenseImage, submitButton);
    }
    // A layout without the license image gives a message ending in id/license_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
