/*
 * Gives typed access to the five child views of the activity_refind_password layout. inflate
 * produces the view tree and passes its root to bind. bind resolves the views by id in
 * alphabetical order of id name and either returns a binding with all five fields set or throws,
 * naming the first id it could not resolve.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * The private constructor leaves bind as the only way to get an instance, so no field is ever
 * null.
 */
public final class ActivityRefindPasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, exposed as a public field.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final Button confirmBtn;

    @NonNull
    public final EditText inputPswRf;

    @NonNull
    public final LinearLayout pawConRf;

    @NonNull
    public final LinearLayout reputPawConRf;

    @NonNull
    public final EditText reputPswRf;

    /**
     * Arguments are stored positionally in parameter order, which bind's call must match.
     */
    private ActivityRefindPasswordBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout root, @NonNull Button confirmBtn,
            @NonNull EditText inputPswRf, @NonNull LinearLayout pawConRf,
            @NonNull LinearLayout reputPawConRf, @NonNull EditText reputPswRf) {
        this.rootView = rootView;
        this.root = root;
        this.confirmBtn = confirmBtn;
        this.inputPswRf = inputPswRf;
        this.pawConRf = pawConRf;
        this.reputPawConRf = reputPawConRf;
        this.reputPswRf = reputPswRf;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRefindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so layout params for the root cannot be built from its layout
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRefindPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, the type that bind
        // casts to RelativeLayout.
        View root = inflater.inflate(R.layout.activity_refind_password, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRefindPasswordBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        // Breaking out of this block on the first null lookup skips the constructor and reaches
        // the throw with id still set to that lookup's id.
        missingId: {
            // A root of any other class throws ClassCastException here, before any lookup.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.confirm_btn;
            Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.input_psw_rf;
            // The generic lookup casts to EditText at this assignment, so a view with this id of
            // another class throws ClassCastException.
            EditText inputPswRf = ViewBindings.findChildViewById(rootView, id);
            if (inputPswRf == null) {
                break missingId;
            }

            id = R.id.paw_con_rf;
            LinearLayout pawConRf = ViewBindings.findChildViewById(rootView, id);
            if (pawConRf == null) {
                break missingId;
            }

            id = R.id.reput_paw_con_rf;
            LinearLayout reputPawConRf = ViewBindings.findChildViewById(rootView, id);
            if (reputPawConRf == null) {
                break missingId;
            }

            id = R.id.reput_psw_rf;
            EditText reputPswRf = ViewBindings.findChildViewById(rootView, id);
            if (reputPswRf == null) {
                break missingId;
            }

            // rootView and root in the result are the same object.
            return new ActivityRefindPasswordBinding((RelativeLayout) rootView, root, confirmBtn,
                    inputPswRf, pawConRf, reputPawConRf, reputPswRf);
        }
        // Example: if confirm_btn, input_psw_rf and paw_con_rf resolve but reput_paw_con_rf does
        // not, the message names reput_paw_con_rf, and reput_psw_rf is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
