/*
 * Gives typed access to the views of the activity_code_login layout, which are two EditText
 * fields, a CheckBox, a Button, several TextViews, a CardView and three LinearLayout groups under
 * a ConstraintLayout root. inflate builds the tree, attaches it to the parent only on request, and
 * passes it to bind, and bind may also be called on a tree built elsewhere. bind resolves thirteen
 * children and the root in one pass. It either returns a binding holding all of them or throws for
 * the first required view it cannot find.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class ActivityCodeLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView and;

  @NonNull
  public final Button bnLogin;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Not a separate child: bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout loginFormRg;

  @NonNull
  public final EditText inputValidCodeRg;

  @NonNull
  public final EditText loginUserName;

  @NonNull
  public final CardView logo;

  @NonNull
  public final TextView passwordLoginButton;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView sendValidCodeButton;

  @NonNull
  public final LinearLayout tip;

  @NonNull
  public final LinearLayout userCon;

  @NonNull
  public final LinearLayout validCodeConRg;

  /**
   * Only bind calls this, after every argument has been checked, so each public field is set once
   * and is never null.
   */
  private ActivityCodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreement, @NonNull TextView and, @NonNull Button bnLogin,
      @NonNull CheckBox checkbox, @NonNull ConstraintLayout loginFormRg,
      @NonNull EditText inputValidCodeRg, @NonNull EditText loginUserName, @NonNull CardView logo,
      @NonNull TextView passwordLoginButton, @NonNull TextView privacy,
      @NonNull TextView sendValidCodeButton, @NonNull LinearLayout tip,
      @NonNull LinearLayout userCon, @NonNull LinearLayout validCodeConRg) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.and = and;
    this.bnLogin = bnLogin;
    this.checkbox = checkbox;
    this.loginFormRg = loginFormRg;
    this.inputValidCodeRg = inputValidCodeRg;
    this.loginUserName = loginUserName;
    this.logo = logo;
    this.passwordLoginButton = passwordLoginButton;
    this.privacy = privacy;
    this.sendValidCodeButton = sendValidCodeButton;
    this.tip = tip;
    this.userCon = userCon;
    this.validCodeConRg = validCodeConRg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout parameters but left detached; the addView below is
    // the only step that attaches it.
    View root = inflater.inflate(R.layout.activity_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeLoginBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left unchanged on break, so it names the view that was
    // missing whenever the block is left early.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both agreement and privacy
      // are absent, only agreement is reported.
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.and;
      TextView and = ViewBindings.findChildViewById(rootView, id);
      if (and == null) {
        break missingId;
      }

      id = R.id.bnLogin;
      Button bnLogin = ViewBindings.findChildViewById(rootView, id);
      if (bnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Unlike the other steps this is a cast, not a search. It sits between lookups, so a missing
      // agreement, and, bnLogin or checkbox is reported before a root of the wrong type throws
      // ClassCastException.
      ConstraintLayout loginFormRg = (ConstraintLayout) rootView;

      id = R.id.input_valid_code_rg;
      EditText inputValidCodeRg = ViewBindings.findChildViewById(rootView, id);
      if (inputValidCodeRg == null) {
        break missingId;
      }

      id = R.id.login_user_name;
      EditText loginUserName = ViewBindings.findChildViewById(rootView, id);
      if (loginUserName == null) {
        break missingId;
      }

      id = R.id.logo;
      CardView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password_login_button;
      TextView passwordLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordLoginButton == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.send_valid_code_button;
      TextView sendValidCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendValidCodeButton == null) {
        break missingId;
      }

      id = R.id.tip;
      LinearLayout tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.user_con;
      LinearLayout userCon = ViewBindings.findChildViewById(rootView, id);
      if (userCon == null) {
        break missingId;
      }

      id = R.id.valid_code_con_rg;
      LinearLayout validCodeConRg = ViewBindings.findChildViewById(rootView, id);
      if (validCodeConRg == null) {
        break missingId;
      }

      // The root is passed twice, once as the value getRoot returns and once as loginFormRg.
      return new ActivityCodeLoginBinding((ConstraintLayout) rootView, agreement, and, bnLogin,
          checkbox, loginFormRg, inputValidCodeRg, loginUserName, logo, passwordLoginButton,
          privacy, sendValidCodeButton, tip, userCon, validCodeConRg);
    }
    // Every break lands here, and the resource name, of the form package:id/tip when only tip is
    // missing, goes into a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
