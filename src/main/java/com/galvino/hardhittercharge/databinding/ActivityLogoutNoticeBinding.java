/*
 * Binds the checkbox, its label, the content and title texts and the next button of
 * activity_logout_notice, whose root is a ConstraintLayout. inflate builds the tree and calls
 * bind. bind finds the five children by id in a fixed order and throws on the first one missing,
 * so a returned binding holds all five, with the root stored both privately and as rootLayout.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * The constructor is private, so instances come only from inflate or bind. The fields are final
 * and non-null once constructed, so a binding belongs to one view tree.
 */
public final class ActivityLogoutNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed as CheckBox so its checked state can be read directly. Its label is a separate
     * TextView, notice_checkbox_text, not the checkbox's own text.
     */
    @NonNull
    public final CheckBox noticeCheckBox;

    @NonNull
    public final TextView noticeCheckBoxText;

    @NonNull
    public final TextView noticeContentText;

    @NonNull
    public final Button noticeNextButton;

    @NonNull
    public final TextView noticeTitleText;

    /**
     * Three parameters are TextViews, so a swapped pair still compiles but wires the wrong views;
     * keep this order in step with the call in bind.
     */
    private ActivityLogoutNoticeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout,
            @NonNull CheckBox noticeCheckBox, @NonNull TextView noticeCheckBoxText,
            @NonNull TextView noticeContentText, @NonNull Button noticeNextButton,
            @NonNull TextView noticeTitleText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.noticeCheckBox = noticeCheckBox;
        this.noticeCheckBoxText = noticeCheckBoxText;
        this.noticeContentText = noticeContentText;
        this.noticeNextButton = noticeNextButton;
        this.noticeTitleText = noticeTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogoutNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogoutNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Adding happens below and needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_logout_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogoutNoticeBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id for the error message.
        int id;
        missingId: {
            // Throws ClassCastException before any lookup if the layout's root element is not a
            // ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.notice_checkbox;
            CheckBox noticeCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (noticeCheckBox == null) {
                break missingId;
            }

            id = R.id.notice_checkbox_text;
            TextView noticeCheckBoxText = ViewBindings.findChildViewById(rootView, id);
            if (noticeCheckBoxText == null) {
                break missingId;
            }

            id = R.id.notice_content;
            TextView noticeContentText = ViewBindings.findChildViewById(rootView, id);
            if (noticeContentText == null) {
                break missingId;
            }

            id = R.id.notice_next_button;
            Button noticeNextButton = ViewBindings.findChildViewById(rootView, id);
            if (noticeNextButton == null) {
                break missingId;
            }

            id = R.id.notice_title;
            TextView noticeTitleText = ViewBindings.findChildViewById(rootView, id);
            if (noticeTitleText == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; rootLayout fills both root slots.
            return new ActivityLogoutNoticeBinding(rootLayout, rootLayout, noticeCheckBox,
                    noticeCheckBoxText, noticeContentText, noticeNextButton, noticeTitleText);
        }
        // For example, if notice_content and notice_title are both absent, the first two lookups
        // succeed and the break fires at notice_content. The message names notice_content, and
        // notice_title is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
