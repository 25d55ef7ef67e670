/*
 * Gives typed access to the eighteen child views of the activity_register layout, whose root is a
 * RelativeLayout. inflate builds the tree, optionally adds it to a parent, then always calls bind.
 * bind resolves the views one by one in alphabetical order of id name; the first missing id ends
 * the search and is reported by resource name in a NullPointerException. A binding therefore
 * exists only when every field holds a view of the declared class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * Holds references only: it sets no text, listeners or check states, and its fields cannot be
 * reassigned after bind builds it.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Assigned from the same cast as rootView, so it and getRoot() are one object.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView agreement;

    @NonNull
    public final TextView and;

    @NonNull
    public final Button bnRegister;

    @NonNull
    public final TextView goLogin;

    @NonNull
    public final EditText inputPswRg;

    @NonNull
    public final EditText inputValidCodeRg;

    @NonNull
    public final LinearLayout llAgreement;

    @NonNull
    public final TextView passwordHintTextView;

    @NonNull
    public final LinearLayout pawConRg;

    @NonNull
    public final TextView privacy;

    @NonNull
    public final LinearLayout reputPawCon;

    @NonNull
    public final EditText reputPswRg;

    @NonNull
    public final TextView sendValidCodeButton;

    @NonNull
    public final CheckBox serviceOkCheck;

    @NonNull
    public final TextView topHintText;

    @NonNull
    public final LinearLayout userConRg;

    @NonNull
    public final EditText userNameRg;

    @NonNull
    public final LinearLayout validCodeConRg;

    /**
     * Twenty positional parameters, all of them views: if bind passed two views of the same type
     * in swapped positions, the compiler would not catch it, so bind's argument list must keep
     * this exact order.
     */
    private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout root, @NonNull TextView agreement,
            @NonNull TextView and, @NonNull Button bnRegister, @NonNull TextView goLogin,
            @NonNull EditText inputPswRg, @NonNull EditText inputValidCodeRg,
            @NonNull LinearLayout llAgreement, @NonNull TextView passwordHintTextView,
            @NonNull LinearLayout pawConRg, @NonNull TextView privacy,
            @NonNull LinearLayout reputPawCon, @NonNull EditText reputPswRg,
            @NonNull TextView sendValidCodeButton, @NonNull CheckBox serviceOkCheck,
            @NonNull TextView topHintText, @NonNull LinearLayout userConRg,
            @NonNull EditText userNameRg, @NonNull LinearLayout validCodeConRg) {
        this.rootView = rootView;
        this.root = root;
        this.agreement = agreement;
        this.and = and;
        this.bnRegister = bnRegister;
        this.goLogin = goLogin;
        this.inputPswRg = inputPswRg;
        this.inputValidCodeRg = inputValidCodeRg;
        this.llAgreement = llAgreement;
        this.passwordHintTextView = passwordHintTextView;
        this.pawConRg = pawConRg;
        this.privacy = privacy;
        this.reputPawCon = reputPawCon;
        this.reputPswRg = reputPswRg;
        this.sendValidCodeButton = sendValidCodeButton;
        this.serviceOkCheck = serviceOkCheck;
        this.topHintText = topHintText;
        this.userConRg = userConRg;
        this.userNameRg = userNameRg;
        this.validCodeConRg = validCodeConRg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflater builds no layout params for the root from its
        // layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this returns the layout root itself; with true the inflater
        // would return the parent, and bind's cast to RelativeLayout would receive the wrong view.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        // Every null lookup breaks to the code after this block, so the constructor runs only when
        // all eighteen views are found.
        missingId: {
            // A root of another class throws ClassCastException here, ahead of every missing-view
            // check.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.agreement;
            TextView agreement = ViewBindings.findChildViewById(rootView, id);
            if (agreement == null) {
                break missingId;
            }

            // Each lookup's declared type is the target of the generic result's cast, so a view
            // with this id but another class throws ClassCastException at assignment.
            id = R.id.and;
            TextView and = ViewBindings.findChildViewById(rootView, id);
            if (and == null) {
                break missingId;
            }

            // The id is written bnRegister rather than in snake case, and the lookup uses it as
            // written.
            id = R.id.bnRegister;
            Button bnRegister = ViewBindings.findChildViewById(rootView, id);
            if (bnRegister == null) {
                break missingId;
            }

            id = R.id.go_login;
            TextView goLogin = ViewBindings.findChildViewById(rootView, id);
            if (goLogin == null) {
                break missingId;
            }

            id = R.id.input_psw_rg;
            EditText inputPswRg = ViewBindings.findChildViewById(rootView, id);
            if (inputPswRg == null) {
                break missingId;
            }

            id = R.id.input_valid_code_rg;
            EditText inputValidCodeRg = ViewBindings.findChildViewById(rootView, id);
            if (inputValidCodeRg == null) {
                break missingId;
            }

            id = R.id.ll_agreement;
            LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
            if (llAgreement == null) {
                break missingId;
            }

            id = R.id.password_hint_text_view;
            TextView passwordHintTextView = ViewBindings.findChildViewById(rootView, id);
            if (passwordHintTextView == null) {
                break missingId;
            }

            id = R.id.paw_con_rg;
            LinearLayout pawConRg = ViewBindings.findChildViewById(rootView, id);
            if (pawConRg == null) {
                break missingId;
            }

            id = R.id.privacy;
            TextView privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.reput_paw_con;
            LinearLayout reputPawCon = ViewBindings.findChildViewById(rootView, id);
            if (reputPawCon == null) {
                break missingId;
            }

            id = R.id.reput_psw_rg;
            EditText reputPswRg = ViewBindings.findChildViewById(rootView, id);
            if (reputPswRg == null) {
                break missingId;
            }

            // Declared as TextView, so any TextView subclass with this id passes the cast.
            id = R.id.send_valid_code_button;
            TextView sendValidCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (sendValidCodeButton == null) {
                break missingId;
            }

            // Must be a CheckBox or subclass; any other view with this id throws
            // ClassCastException here.
            id = R.id.service_ok_check;
            CheckBox serviceOkCheck = ViewBindings.findChildViewById(rootView, id);
            if (serviceOkCheck == null) {
                break missingId;
            }

            id = R.id.top_hint_text;
            TextView topHintText = ViewBindings.findChildViewById(rootView, id);
            if (topHintText == null) {
                break missingId;
            }

            id = R.id.user_con_rg;
            LinearLayout userConRg = ViewBindings.findChildViewById(rootView, id);
            if (userConRg == null) {
                break missingId;
            }

            id = R.id.user_name_rg;
            EditText userNameRg = ViewBindings.findChildViewById(rootView, id);
            if (userNameRg == null) {
                break missingId;
            }

            id = R.id.valid_code_con_rg;
            LinearLayout validCodeConRg = ViewBindings.findChildViewById(rootView, id);
            if (validCodeConRg == null) {
                break missingId;
            }

            // rootView and root are the same object, passed into both slots.
            return new ActivityRegisterBinding((RelativeLayout) rootView, root, agreement, and,
                    bnRegister, goLogin, inputPswRg, inputValidCodeRg, llAgreement,
                    passwordHintTextView, pawConRg, privacy, reputPawCon, reputPswRg,
                    sendValidCodeButton, serviceOkCheck, topHintText, userConRg, userNameRg,
                    validCodeConRg);
        }
        // Example: if the first twelve lookups succeed and send_valid_code_button is absent, id is
        // R.id.send_valid_code_button and the message ends in that resource name; the five ids
        // after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
