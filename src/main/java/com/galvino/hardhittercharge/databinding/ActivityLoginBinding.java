/*
 * Binds the thirteen child views of the activity_login layout to typed final fields, plus the
 * RelativeLayout root. inflate builds the tree and calls bind, which looks up each child by id in
 * a fixed order and passes them all to the private constructor. The first child not found stops
 * the lookups and raises an exception naming that id, so a returned binding never holds a null
 * view. The root object is stored twice, privately for getRoot and publicly as rootLayout.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * Every field is final and non-null once constructed. The constructor is private, so instances
 * come only from the static factories.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView andText;

    @NonNull
    public final Button loginButton;

    /**
     * Typed as CheckBox, so callers can read its checked state directly. A plain TextView under
     * the checkbox id makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final CheckBox agreementCheckBox;

    /**
     * Typed as TextView, so bind accepts any TextView subclass under code_login_button.
     */
    @NonNull
    public final TextView codeLoginButton;

    @NonNull
    public final TextView forgetPasswordText;

    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final EditText userNameEdit;

    /**
     * CardView comes from androidx.cardview, so the layout's logo element must be that class or a
     * subclass.
     */
    @NonNull
    public final CardView logoCard;

    @NonNull
    public final LinearLayout passwordContainer;

    @NonNull
    public final TextView privacyText;

    @NonNull
    public final TextView registerText;

    @NonNull
    public final LinearLayout userContainer;

    /**
     * Many parameters share the TextView type, so a reordering mistake compiles silently and wires
     * the wrong views. Keep this list and the call in bind in step.
     */
    private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
            @NonNull TextView agreementText,
            @NonNull TextView andText, @NonNull Button loginButton,
            @NonNull CheckBox agreementCheckBox, @NonNull TextView codeLoginButton,
            @NonNull TextView forgetPasswordText, @NonNull EditText passwordEdit,
            @NonNull EditText userNameEdit, @NonNull CardView logoCard,
            @NonNull LinearLayout passwordContainer, @NonNull TextView privacyText,
            @NonNull TextView registerText, @NonNull LinearLayout userContainer) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.agreementText = agreementText;
        this.andText = andText;
        this.loginButton = loginButton;
        this.agreementCheckBox = agreementCheckBox;
        this.codeLoginButton = codeLoginButton;
        this.forgetPasswordText = forgetPasswordText;
        this.passwordEdit = passwordEdit;
        this.userNameEdit = userNameEdit;
        this.logoCard = logoCard;
        this.passwordContainer = passwordContainer;
        this.privacyText = privacyText;
        this.registerText = registerText;
        this.userContainer = userContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the returned root is in no hierarchy and has no
        // parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so LayoutInflater can derive layout parameters from it,
        // while the add happens separately below. A caller that asks to attach must supply a
        // non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id for the error message.
        int id;
        missingId: {
            // Throws ClassCastException if the layout's root element is not a RelativeLayout.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.agreement;
            // The lookups run in the order listed, and that order decides which id is reported
            // when more than one view is missing.
            TextView agreementText = ViewBindings.findChildViewById(rootView, id);
            if (agreementText == null) {
                break missingId;
            }

            id = R.id.and;
            TextView andText = ViewBindings.findChildViewById(rootView, id);
            if (andText == null) {
                break missingId;
            }

            id = R.id.bnLogin;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheckBox == null) {
                break missingId;
            }

            id = R.id.code_login_button;
            TextView codeLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (codeLoginButton == null) {
                break missingId;
            }

            id = R.id.forget_pwd_lg;
            TextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
            if (forgetPasswordText == null) {
                break missingId;
            }

            id = R.id.login_psw;
            EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = R.id.login_user_name;
            EditText userNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (userNameEdit == null) {
                break missingId;
            }

            id = R.id.logo;
            CardView logoCard = ViewBindings.findChildViewById(rootView, id);
            if (logoCard == null) {
                break missingId;
            }

            id = R.id.paw_con;
            LinearLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
            if (passwordContainer == null) {
                break missingId;
            }

            id = R.id.privacy;
            TextView privacyText = ViewBindings.findChildViewById(rootView, id);
            if (privacyText == null) {
                break missingId;
            }

            id = R.id.register_lg;
            TextView registerText = ViewBindings.findChildViewById(rootView, id);
            if (registerText == null) {
                break missingId;
            }

            id = R.id.user_con;
            LinearLayout userContainer = ViewBindings.findChildViewById(rootView, id);
            if (userContainer == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view.
            return new ActivityLoginBinding(rootLayout, rootLayout, agreementText, andText,
                    loginButton, agreementCheckBox, codeLoginButton, forgetPasswordText,
                    passwordEdit, userNameEdit, logoCard, passwordContainer, privacyText,
                    registerText, userContainer);
        }
        // For example, if both login_psw and user_con are missing, id holds R.id.login_psw when
        // the break fires. The message then names login_psw by its full resource name, of the form
        // package:id/login_psw.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
