/*
 * Binds the dialog_change_ip layout: a LinearLayout root holding twelve required children, namely
 * three TextViews, an EditText, a RadioGroup and seven RadioButtons. inflate builds the tree and
 * passes it to bind. bind resolves the IDs in a fixed order and returns a binding only when every
 * lookup succeeds; the first ID not found is reported in a NullPointerException. The radio buttons
 * are kept as separate fields next to the group, so callers can read or set each one directly.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class DialogChangeIpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final RadioGroup genderGroup;

  /**
   * EditText extends TextView, so this field offers both the text and the editing methods; a plain
   * TextView under input_web_ip would fail in bind with a ClassCastException.
   */
  @NonNull
  public final EditText inputWebIp;

  /**
   * Each RadioButton is searched from the root, not from genderGroup, so the binding only requires
   * that the button exists somewhere below the root, not that it sits inside the group.
   */
  @NonNull
  public final RadioButton release;

  @NonNull
  public final RadioButton test1;

  @NonNull
  public final RadioButton test2;

  @NonNull
  public final RadioButton test4;

  @NonNull
  public final RadioButton test5;

  @NonNull
  public final RadioButton test8;

  @NonNull
  public final RadioButton testPre;

  @NonNull
  public final TextView tvTitle;

  /**
   * Seven RadioButton parameters sit side by side, so the call at the end of bind must keep them
   * in the same order; a swap would compile and quietly bind the wrong button to a field.
   */
  private DialogChangeIpBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancel,
      @NonNull TextView btConfirm, @NonNull RadioGroup genderGroup, @NonNull EditText inputWebIp,
      @NonNull RadioButton release, @NonNull RadioButton test1, @NonNull RadioButton test2,
      @NonNull RadioButton test4, @NonNull RadioButton test5, @NonNull RadioButton test8,
      @NonNull RadioButton testPre, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.genderGroup = genderGroup;
    this.inputWebIp = inputWebIp;
    this.release = release;
    this.test1 = test1;
    this.test2 = test2;
    this.test4 = test4;
    this.test5 = test5;
    this.test8 = test8;
    this.testPre = testPre;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies LayoutParams only; attachToParent true with a null parent makes
    // the addView below throw.
    View root = inflater.inflate(R.layout.dialog_change_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeIpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_cancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.genderGroup;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.input_web_ip;
      EditText inputWebIp = ViewBindings.findChildViewById(rootView, id);
      if (inputWebIp == null) {
        break missingId;
      }

      id = R.id.release;
      RadioButton release = ViewBindings.findChildViewById(rootView, id);
      if (release == null) {
        break missingId;
      }

      id = R.id.test1;
      RadioButton test1 = ViewBindings.findChildViewById(rootView, id);
      if (test1 == null) {
        break missingId;
      }

      id = R.id.test2;
      RadioButton test2 = ViewBindings.findChildViewById(rootView, id);
      if (test2 == null) {
        break missingId;
      }

      id = R.id.test4;
      RadioButton test4 = ViewBindings.findChildViewById(rootView, id);
      if (test4 == null) {
        break missingId;
      }

      id = R.id.test5;
      RadioButton test5 = ViewBindings.findChildViewById(rootView, id);
      if (test5 == null) {
        break missingId;
      }

      id = R.id.test8;
      RadioButton test8 = ViewBindings.findChildViewById(rootView, id);
      if (test8 == null) {
        break missingId;
      }

      // If only testPre is missing, the ten earlier lookups pass, tv_title is never tried, and the
      // exception names testPre.
      id = R.id.testPre;
      RadioButton testPre = ViewBindings.findChildViewById(rootView, id);
      if (testPre == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have succeeded; the cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new DialogChangeIpBinding((LinearLayout) rootView, btCancel, btConfirm, genderGroup,
          inputWebIp, release, test1, test2, test4, test5, test8, testPre, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
