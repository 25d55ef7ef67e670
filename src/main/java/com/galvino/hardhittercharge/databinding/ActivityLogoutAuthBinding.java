/*
 * Binds the send-code button, code input, two text views and logout button of
 * activity_logout_auth, whose root is a ConstraintLayout. inflate builds the tree and calls bind.
 * bind finds the five children by id and throws on the first one missing, so a returned binding
 * holds all of them, with the root stored both privately and as rootLayout.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class ActivityLogoutAuthBinding implements ViewBinding {
    /**
     * Same instance as rootLayout; getRoot returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button authSendCodeButton;

    /**
     * The id code_input_textView must refer to an EditText or subclass, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final EditText codeInputEdit;

    @NonNull
    public final TextView logoutPhoneText;

    @NonNull
    public final TextView logoutTitleText;

    @NonNull
    public final Button logoutButton;

    private ActivityLogoutAuthBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull Button authSendCodeButton, @NonNull EditText codeInputEdit,
            @NonNull TextView logoutPhoneText, @NonNull TextView logoutTitleText,
            @NonNull Button logoutButton) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.authSendCodeButton = authSendCodeButton;
        this.codeInputEdit = codeInputEdit;
        this.logoutPhoneText = logoutPhoneText;
        this.logoutTitleText = logoutTitleText;
        this.logoutButton = logoutButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogoutAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogoutAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // LayoutInflater uses the parent here only to derive layout parameters. Adding happens
        // below and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_logout_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogoutAuthBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id for the error message.
        int id;
        missingId: {
            // The layout's root element must be a ConstraintLayout; anything else throws
            // ClassCastException before any child lookup.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.auth_send_code_button;
            Button authSendCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (authSendCodeButton == null) {
                break missingId;
            }

            id = R.id.code_input_textView;
            EditText codeInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (codeInputEdit == null) {
                break missingId;
            }

            id = R.id.logout_auth_phone_text_view;
            TextView logoutPhoneText = ViewBindings.findChildViewById(rootView, id);
            if (logoutPhoneText == null) {
                break missingId;
            }

            id = R.id.logout_auth_title_text_view;
            TextView logoutTitleText = ViewBindings.findChildViewById(rootView, id);
            if (logoutTitleText == null) {
                break missingId;
            }

            id = R.id.logout_button;
            Button logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; rootLayout fills both root slots.
            return new ActivityLogoutAuthBinding(rootLayout, rootLayout, authSendCodeButton,
                    codeInputEdit, logoutPhoneText, logoutTitleText, logoutButton);
        }
        // For example, if logout_button is the only absent view, the first four lookups succeed,
        // id is R.id.logout_button, and the message ends in ":id/logout_button".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
