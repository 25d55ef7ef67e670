/*
 * Binds the views of the activity_setting layout to typed fields. The inflate overloads build the
 * tree from that layout and pass its root to bind. bind casts the root, finds six child views by
 * id and hands them all to the private constructor. A missing child stops bind at the first gap
 * with a NullPointerException naming that id, so a returned binding has no null fields.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout aboutOur;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout changeLan;

  /**
   * Bound from R.id.lan, the only field here whose id is not simply its name in snake case.
   */
  @NonNull
  public final TextView lanText;

  @NonNull
  public final LinearLayout logoutAccount;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final LinearLayout setPassword;

  /**
   * Several parameters are LinearLayout, so arguments swapped among them would still compile.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout aboutOur,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout changeLan,
      @NonNull TextView lanText, @NonNull LinearLayout logoutAccount, @NonNull Button logoutButton,
      @NonNull LinearLayout setPassword) {
    this.root = root;
    this.aboutOur = aboutOur;
    this.rootLayout = rootLayout;
    this.changeLan = changeLan;
    this.lanText = lanText;
    this.logoutAccount = logoutAccount;
    this.logoutButton = logoutButton;
    this.setPassword = setPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view to parent afterwards, so bind always
    // receives the layout's root. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.about_our;
      LinearLayout aboutOur = ViewBindings.findChildViewById(rootView, id);
      if (aboutOur == null) {
        break missingId;
      }

      // The root cast comes after the about_our lookup. If about_our is missing, its
      // NullPointerException is thrown before any ClassCastException from a root that is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.change_lan;
      LinearLayout changeLan = ViewBindings.findChildViewById(rootView, id);
      if (changeLan == null) {
        break missingId;
      }

      id = R.id.lan;
      TextView lanText = ViewBindings.findChildViewById(rootView, id);
      if (lanText == null) {
        break missingId;
      }

      id = R.id.logout_account;
      LinearLayout logoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (logoutAccount == null) {
        break missingId;
      }

      id = R.id.logout_button;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.set_password;
      LinearLayout setPassword = ViewBindings.findChildViewById(rootView, id);
      if (setPassword == null) {
        break missingId;
      }

      return new ActivitySettingBinding((ConstraintLayout) rootView, aboutOur, rootLayout,
          changeLan, lanText, logoutAccount, logoutButton, setPassword);
    }
    // Reached only by a break, with id holding the first missing view in lookup order. For
    // example, if both lan and set_password are absent, only lan is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
