/*
 * Binds the password-change layout R.layout.activity_modify_paswword to typed references. It
 * exposes three password EditTexts, three LinearLayout containers and the save button. inflate
 * creates the view tree and passes its root to bind, which looks up seven child IDs in order. It
 * constructs the binding only if every lookup succeeds; otherwise it throws naming the first
 * missing ID. contentLayout and getRoot return the same root ConstraintLayout.
 */
package com.galvino.hardhittercharge.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

import java.text.MessageFormat;

/**
 * 修改密码
 */
public final class ActivityModifyPaswwordBinding implements ViewBinding {
    /**
     * Returned by getRoot; contentLayout refers to this same object.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Assigned the root in bind rather than found by ID.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * The three inputs come from R.id.check_password, R.id.new_password and R.id.old_password
     * respectively.
     */
    @NonNull
    public final EditText checkPasswordInput;
    @NonNull
    public final EditText newPasswordInput;
    @NonNull
    public final EditText oldPasswordInput;
    /**
     * Found under R.id.paw_con_rg and cast to LinearLayout, so the layout must declare that ID on
     * a LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout pawConLayout;
    @NonNull
    public final LinearLayout reputPawConLayout;
    @NonNull
    public final LinearLayout reputPawConSecondLayout;
    @NonNull
    public final Button saveButton;

    /**
     * Private so that only bind, after all lookups succeed, can create instances.
     */
    private ActivityModifyPaswwordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull EditText checkPasswordInput,
            @NonNull EditText newPasswordInput,
            @NonNull EditText oldPasswordInput,
            @NonNull LinearLayout pawConLayout,
            @NonNull LinearLayout reputPawConLayout,
            @NonNull LinearLayout reputPawConSecondLayout,
            @NonNull Button saveButton) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.checkPasswordInput = checkPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.oldPasswordInput = oldPasswordInput;
        this.pawConLayout = pawConLayout;
        this.reputPawConLayout = reputPawConLayout;
        this.reputPawConSecondLayout = reputPawConSecondLayout;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityModifyPaswwordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyPaswwordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root; parent, if given,
        // only supplies layout parameters before the manual addView below.
        final View root = inflater.inflate(R.layout.activity_modify_paswword, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children in a fixed order and breaks out of the labeled block at the first null. For
     * example, if both new_password and save_button are missing, the error names new_password.
     */
    @SuppressLint("ResourceType")
    @NonNull
    public static ActivityModifyPaswwordBinding bind(@NonNull View view) {
        // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
        final ConstraintLayout rootView = (ConstraintLayout) view;
        // Reassigned before each lookup so that it names the failing ID after a break.
        int id;
        missingId: {
        final ConstraintLayout contentLayout = rootView;
        id = R.id.check_password;
        final EditText checkPasswordInput = (EditText) ViewBindings.findChildViewById(view, id);
        if (checkPasswordInput == null) {
            break missingId;
        }

        id = R.id.new_password;
        final EditText newPasswordInput = (EditText) ViewBindings.findChildViewById(view, id);
        if (newPasswordInput == null) {
            break missingId;
        }

        id = R.id.old_password;
        final EditText oldPasswordInput = (EditText) ViewBindings.findChildViewById(view, id);
        if (oldPasswordInput == null) {
            break missingId;
        }

        id = R.id.paw_con_rg;
        final LinearLayout pawConLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (pawConLayout == null) {
            break missingId;
        }

        id = R.id.reput_paw_con;
        final LinearLayout reputPawConLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (reputPawConLayout == null) {
            break missingId;
        }

        id = R.id.reput_paw_con_second;
        final LinearLayout reputPawConSecondLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (reputPawConSecondLayout == null) {
            break missingId;
        }

        id = R.id.save_button;
        final Button saveButton = (Button) ViewBindings.findChildViewById(view, id);
        if (saveButton == null) {
            break missingId;
        }

        // Reached only when all seven lookups returned views.
        return new ActivityModifyPaswwordBinding(rootView, contentLayout, checkPasswordInput,
                newPasswordInput, oldPasswordInput, pawConLayout,
                reputPawConLayout, reputPawConSecondLayout, saveButton);
        }
        // Converts the int ID into a readable resource name such as <package>:id/save_button for
        // the exception text.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(MessageFormat.format("Missing required view with ID: {0}",
                missingId));
    }
}
