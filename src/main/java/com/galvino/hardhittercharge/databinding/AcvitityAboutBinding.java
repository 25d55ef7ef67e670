/*
 * Gives typed access to the views of the acvitity_about layout, so callers can reach them without
 * id lookups. A caller either inflates the layout through one of the two inflate methods or passes
 * an already inflated root to bind. Both paths end in bind, which looks up each required child by
 * id in a fixed order and calls the private constructor only once all of them are found. Each
 * binding object is immutable, and every field points into the one view tree whose top getRoot
 * returns.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * All public fields are final and set once in the constructor, so a binding stays tied to the tree
 * it was built from. To reach a freshly inflated tree, inflate or bind again.
 */
public final class AcvitityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView aboutLogo;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root view instead of
   * searching its children.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout checkUpdate;

  @NonNull
  public final TextView copyrightTitle;

  @NonNull
  public final TextView copyrightValue;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView recordNumber;

  @NonNull
  public final LinearLayout userPrivate;

  @NonNull
  public final LinearLayout userPrivateCancel;

  @NonNull
  public final LinearLayout userProxy;

  @NonNull
  public final TextView versionCode;

  @NonNull
  public final TextView versionName;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private AcvitityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView aboutLogo,
      @NonNull ConstraintLayout constraintRoot, @NonNull TextView appName,
      @NonNull LinearLayout checkUpdate, @NonNull TextView copyrightTitle,
      @NonNull TextView copyrightValue, @NonNull LinearLayout llVersion, @NonNull ImageView logo,
      @NonNull TextView recordNumber, @NonNull LinearLayout userPrivate,
      @NonNull LinearLayout userPrivateCancel, @NonNull LinearLayout userProxy,
      @NonNull TextView versionCode, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.aboutLogo = aboutLogo;
    this.constraintRoot = constraintRoot;
    this.appName = appName;
    this.checkUpdate = checkUpdate;
    this.copyrightTitle = copyrightTitle;
    this.copyrightValue = copyrightValue;
    this.llVersion = llVersion;
    this.logo = logo;
    this.recordNumber = recordNumber;
    this.userPrivate = userPrivate;
    this.userPrivateCancel = userPrivateCancel;
    this.userProxy = userProxy;
    this.versionCode = versionCode;
    this.versionName = versionName;
  }

  /**
   * Returns the top ConstraintLayout of the inflated tree, the view a caller shows or adds to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so nothing is attached and layout parameters on the layout root are not
   * resolved against any container.
   */
  @NonNull
  public static AcvitityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcvitityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root while
    // parent still supplies layout parameters. Attaching here would make inflate return parent,
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.acvitity_about, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation so that the root, not parent, reaches bind. When
      // attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcvitityAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each failed lookup jumps past the return to the throw below, with id still holding the
    // resource that was not found. The check order decides which id is reported: if both app_name
    // and logo are absent, app_name is named because it is checked first.
    missingId: {
      id = R.id.about_logo;
      CardView aboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (aboutLogo == null) {
        break missingId;
      }

      // A cast, not a lookup, so it throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.check_update;
      LinearLayout checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.copyright_title;
      TextView copyrightTitle = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTitle == null) {
        break missingId;
      }

      id = R.id.copyright_value;
      TextView copyrightValue = ViewBindings.findChildViewById(rootView, id);
      if (copyrightValue == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.record_number;
      TextView recordNumber = ViewBindings.findChildViewById(rootView, id);
      if (recordNumber == null) {
        break missingId;
      }

      id = R.id.user_private;
      LinearLayout userPrivate = ViewBindings.findChildViewById(rootView, id);
      if (userPrivate == null) {
        break missingId;
      }

      id = R.id.user_private_cancel;
      LinearLayout userPrivateCancel = ViewBindings.findChildViewById(rootView, id);
      if (userPrivateCancel == null) {
        break missingId;
      }

      id = R.id.user_proxy;
      LinearLayout userProxy = ViewBindings.findChildViewById(rootView, id);
      if (userProxy == null) {
        break missingId;
      }

      id = R.id.version_code;
      TextView versionCode = ViewBindings.findChildViewById(rootView, id);
      if (versionCode == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Reached only when all thirteen searched views were found.
      return new AcvitityAboutBinding((ConstraintLayout) rootView, aboutLogo, constraintRoot,
          appName, checkUpdate, copyrightTitle, copyrightValue, llVersion, logo, recordNumber,
          userPrivate, userPrivateCancel, userProxy, versionCode, versionName);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
