/*
 * Wraps the inflated gender dialog: a close label, a male row and a female row, and one icon for
 * each row. bind looks up five views by id but fills eight public fields, because three fields are
 * second names for views already found. Each of those pairs holds the very same view object. A
 * listener, text or visibility set through one name is therefore seen through the other.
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

/**
 * Holds typed references to the views of R.layout.gender_dialog. bind fails on the first missing view, so
 * every public field is non-null. The two screens that show it read the same views under two names:
 * HHDUserInfoActivity closeButton, maleLayout and femaleLayout, PersonInfoAct cancelButton,
 * maleButton and femaleButton.
 */
public final class GenderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as cancelButton. A click listener set through either name replaces any listener
   * set through the other.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView cancelButton;

  /**
   * Same object as maleButton, in the same way that femaleLayout is the same object as
   * femaleButton.
   */
  @NonNull
  public final LinearLayout maleLayout;

  @NonNull
  public final LinearLayout maleButton;

  @NonNull
  public final LinearLayout femaleLayout;

  @NonNull
  public final LinearLayout femaleButton;

  @NonNull
  public final ImageView maleIcon;

  @NonNull
  public final ImageView femaleIcon;

  /**
   * The constructor takes all eight references, but bind passes each aliased view twice, once for
   * each of its names.
   */
  private GenderDialogBinding(@NonNull LinearLayout root, @NonNull TextView closeButton, @NonNull TextView cancelButton, @NonNull LinearLayout maleLayout, @NonNull LinearLayout maleButton, @NonNull LinearLayout femaleLayout, @NonNull LinearLayout femaleButton, @NonNull ImageView maleIcon, @NonNull ImageView femaleIcon) {
    this.root = root;
    this.closeButton = closeButton;
    this.cancelButton = cancelButton;
    this.maleLayout = maleLayout;
    this.maleButton = maleButton;
    this.femaleLayout = femaleLayout;
    this.femaleButton = femaleButton;
    this.maleIcon = maleIcon;
    this.femaleIcon = femaleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GenderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the root is never attached by the inflater. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.gender_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderDialogBinding bind(@NonNull View rootView) {
    // id is set only before a real lookup. The alias lines leave it unchanged, so a missing view
    // is always reported by its own id, never by an alias name.
    int id;
    missingId: {
      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // No lookup is made here. The reference is copied, so cancelButton cannot be null once
      // closeButton has passed its check.
      TextView cancelButton = closeButton;

      id = R.id.male_layout;
      LinearLayout maleLayout = ViewBindings.findChildViewById(rootView, id);
      if (maleLayout == null) {
        break missingId;
      }

      // maleButton is copied from maleLayout after its null check, so it inherits that guarantee.
      // femaleButton below is handled the same way.
      LinearLayout maleButton = maleLayout;

      id = R.id.female_layout;
      LinearLayout femaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (femaleLayout == null) {
        break missingId;
      }

      LinearLayout femaleButton = femaleLayout;

      id = R.id.male_icon;
      ImageView maleIcon = ViewBindings.findChildViewById(rootView, id);
      if (maleIcon == null) {
        break missingId;
      }

      id = R.id.female_icon;
      ImageView femaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (femaleIcon == null) {
        break missingId;
      }

      // Five lookups back these eight fields. The cast requires the dialog root to be a
      // LinearLayout.
      return new GenderDialogBinding((LinearLayout) rootView, closeButton, cancelButton, maleLayout, maleButton, femaleLayout, femaleButton, maleIcon, femaleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
