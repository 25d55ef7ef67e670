/*
 * Binds the child views of the activity_input_num_reg layout to typed final fields, so callers can
 * reach them without their own id lookups. The two inflate overloads build the view tree from the
 * layout resource and hand its root to bind. bind looks up each required child by id in a fixed
 * order and passes all of them to the private constructor. It fails fast: the first child it
 * cannot find stops the lookups and raises an exception naming that id, so a returned binding
 * always holds every view.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * The constructor is private, so instances come only from inflate or bind. The fields are final,
 * so a binding points at one view tree for its whole life and must be rebuilt if the layout is
 * inflated again.
 */
public final class ActivityInputNumRegBinding implements ViewBinding {
    /**
     * Same object as rootLayout, kept private so getRoot, which ViewBinding requires, can return
     * it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final Button getVfcButton;

    @NonNull
    public final FrameLayout goBackLayout;

    @NonNull
    public final LinearLayout inputContainer;

    @NonNull
    public final EditText inputNumEdit;

    @NonNull
    public final EditText inputPasswordEdit;

    @NonNull
    public final EditText inputValidCodeEdit;

    @NonNull
    public final LinearLayout inputNameLayout;

    @NonNull
    public final LinearLayout inputPassLayout;

    @NonNull
    public final TextView passwordHintText;

    @NonNull
    public final LinearLayout passwordContainer;

    @NonNull
    public final LinearLayout repeatPasswordContainer;

    @NonNull
    public final EditText repeatPasswordEdit;

    /**
     * Typed as plain View, so bind accepts any widget class the layout uses for the second_line
     * id.
     */
    @NonNull
    public final View secondLine;

    @NonNull
    public final TextView secondRingText;

    @NonNull
    public final TextView secondText;

    /**
     * Declared as TextView rather than Button, so bind accepts any TextView or subclass under
     * send_valid_code_button.
     */
    @NonNull
    public final TextView sendValidCodeButton;

    @NonNull
    public final LinearLayout tipLayout;

    @NonNull
    public final LinearLayout validCodeContainer;

    /**
     * Parameters are positional, and bind passes them in exactly this order. Several share a type,
     * so a swapped pair still compiles but wires the wrong views; change this list and the call in
     * bind together.
     */
    private ActivityInputNumRegBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
            @NonNull Button getVfcButton,
            @NonNull FrameLayout goBackLayout, @NonNull LinearLayout inputContainer,
            @NonNull EditText inputNumEdit, @NonNull EditText inputPasswordEdit,
            @NonNull EditText inputValidCodeEdit, @NonNull LinearLayout inputNameLayout,
            @NonNull LinearLayout inputPassLayout, @NonNull TextView passwordHintText,
            @NonNull LinearLayout passwordContainer, @NonNull LinearLayout repeatPasswordContainer,
            @NonNull EditText repeatPasswordEdit, @NonNull View secondLine,
            @NonNull TextView secondRingText, @NonNull TextView secondText,
            @NonNull TextView sendValidCodeButton, @NonNull LinearLayout tipLayout,
            @NonNull LinearLayout validCodeContainer) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.getVfcButton = getVfcButton;
        this.goBackLayout = goBackLayout;
        this.inputContainer = inputContainer;
        this.inputNumEdit = inputNumEdit;
        this.inputPasswordEdit = inputPasswordEdit;
        this.inputValidCodeEdit = inputValidCodeEdit;
        this.inputNameLayout = inputNameLayout;
        this.inputPassLayout = inputPassLayout;
        this.passwordHintText = passwordHintText;
        this.passwordContainer = passwordContainer;
        this.repeatPasswordContainer = repeatPasswordContainer;
        this.repeatPasswordEdit = repeatPasswordEdit;
        this.secondLine = secondLine;
        this.secondRingText = secondRingText;
        this.secondText = secondText;
        this.sendValidCodeButton = sendValidCodeButton;
        this.tipLayout = tipLayout;
        this.validCodeContainer = validCodeContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the returned root is in no hierarchy and has
     * no layout parameters derived from a container.
     */
    @NonNull
    public static ActivityInputNumRegBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInputNumRegBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets LayoutInflater derive layout parameters
        // from it while leaving the add to the step below. When attachToParent is true the parent
        // must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_input_num_reg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so the returned object refers to the same views that now
        // sit in the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityInputNumRegBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id for the error message.
        int id;
        missingId: {
            // The layout's root element must be a RelativeLayout; any other root type throws
            // ClassCastException here, before any child is searched.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // Each lookup searches under rootView and returns null when nothing has the id.
            // Because the result is assigned to the declared widget type, a view of an
            // incompatible class under the right id throws ClassCastException instead of taking
            // the missing-view path.
            id = R.id.get_vfc_btn;
            Button getVfcButton = ViewBindings.findChildViewById(rootView, id);
            if (getVfcButton == null) {
                break missingId;
            }

            id = R.id.go_back;
            FrameLayout goBackLayout = ViewBindings.findChildViewById(rootView, id);
            if (goBackLayout == null) {
                break missingId;
            }

            id = R.id.input_con;
            LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            id = R.id.input_num_pt;
            EditText inputNumEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputNumEdit == null) {
                break missingId;
            }

            id = R.id.input_psw_rg;
            EditText inputPasswordEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputPasswordEdit == null) {
                break missingId;
            }

            id = R.id.input_valid_code_rg;
            EditText inputValidCodeEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputValidCodeEdit == null) {
                break missingId;
            }

            id = R.id.ll_input_name;
            LinearLayout inputNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputNameLayout == null) {
                break missingId;
            }

            id = R.id.ll_input_pass;
            LinearLayout inputPassLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputPassLayout == null) {
                break missingId;
            }

            id = R.id.password_hint_text_view;
            TextView passwordHintText = ViewBindings.findChildViewById(rootView, id);
            if (passwordHintText == null) {
                break missingId;
            }

            id = R.id.paw_con_rg;
            LinearLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
            if (passwordContainer == null) {
                break missingId;
            }

            id = R.id.reput_paw_con;
            LinearLayout repeatPasswordContainer = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordContainer == null) {
                break missingId;
            }

            id = R.id.reput_psw_rg;
            EditText repeatPasswordEdit = ViewBindings.findChildViewById(rootView, id);
            if (repeatPasswordEdit == null) {
                break missingId;
            }

            id = R.id.second_line;
            View secondLine = ViewBindings.findChildViewById(rootView, id);
            if (secondLine == null) {
                break missingId;
            }

            id = R.id.second_ring;
            TextView secondRingText = ViewBindings.findChildViewById(rootView, id);
            if (secondRingText == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.send_valid_code_button;
            TextView sendValidCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (sendValidCodeButton == null) {
                break missingId;
            }

            id = R.id.tip;
            LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipLayout == null) {
                break missingId;
            }

            id = R.id.valid_code_con_rg;
            LinearLayout validCodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (validCodeContainer == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeeded. rootLayout is passed twice,
            // filling both the private root and the public field.
            return new ActivityInputNumRegBinding(rootLayout, rootLayout, getVfcButton,
                    goBackLayout, inputContainer, inputNumEdit, inputPasswordEdit,
                    inputValidCodeEdit, inputNameLayout, inputPassLayout, passwordHintText,
                    passwordContainer, repeatPasswordContainer, repeatPasswordEdit, secondLine,
                    secondRingText, secondText, sendValidCodeButton, tipLayout, validCodeContainer);
        }
        // id still holds the id tried last, which is the missing one. For example, if only the tip
        // view is absent, the sixteen lookups before it succeed, id equals R.id.tip, and
        // getResourceName yields a full name ending in ":id/tip". Views after the missing one are
        // never searched, so further missing views surface one per run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
