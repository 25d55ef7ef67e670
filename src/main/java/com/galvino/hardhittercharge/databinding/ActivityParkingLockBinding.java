/*
 * Binds the parking-lock layout R.layout.activity_parking_lock to typed references. These cover
 * its buttons, status icons, tip texts and the content layouts for the lockDowning, lockDownFail
 * and lockDownSuccess fields. inflate builds the tree and hands its root to bind, which looks up
 * eighteen child IDs in order. Only after all of them succeed does bind cast the root and
 * construct the binding; the first missing ID aborts with an exception naming it. Unlike the other
 * bindings in this package, no contentLayout alias of the root exists.
 */
package com.galvino.hardhittercharge.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

import java.text.MessageFormat;

/**
 * 车位锁相关
 */
public final class ActivityParkingLockBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout only when the
     * binding is constructed.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Found under R.id.back_main. This is separate from lockDownFailBackMainButton, which uses
     * R.id.lock_down_fail_back_main.
     */
    @NonNull
    public final Button backMainButton;
    /**
     * Found under R.id.fail_back and cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout failBackLayout;
    @NonNull
    public final ImageView lockDownDoneIcon;
    @NonNull
    public final ImageView lockDownFailIcon;
    @NonNull
    public final ImageView lockDownSuccessIcon;
    /**
     * The success car and dot icons come from R.id.icon_lock_down_success_car and
     * R.id.icon_lock_down_success_dot.
     */
    @NonNull
    public final ImageView lockDownSuccessCarIcon;
    @NonNull
    public final ImageView lockDownSuccessDotIcon;
    @NonNull
    public final ImageView lockDowningIcon;
    /**
     * Found under R.id.icon_pay_question but typed as FrameLayout, so the layout must declare that
     * ID on a FrameLayout or subclass.
     */
    @NonNull
    public final FrameLayout payQuestionIconLayout;
    /**
     * CardView from androidx.cardview, found under R.id.lock_back.
     */
    @NonNull
    public final CardView lockBackCard;
    /**
     * Its resource ID is lock_dowing_content_view, which is spelled differently from the field
     * name; search by that spelling in the layout.
     */
    @NonNull
    public final ConstraintLayout lockDowningContentLayout;
    @NonNull
    public final Button lockDownFailBackMainButton;
    /**
     * Found under R.id.lock_down_fail_content_view; the success counterpart uses
     * R.id.lock_down_success_content_view.
     */
    @NonNull
    public final ConstraintLayout lockDownFailContentLayout;
    @NonNull
    public final TextView lockDownFailTip;
    @NonNull
    public final ConstraintLayout lockDownSuccessContentLayout;
    @NonNull
    public final TextView lockDownSuccessTip;
    /**
     * Found under R.id.to_charge.
     */
    @NonNull
    public final Button toChargeButton;
    /**
     * Found under R.id.top_image_back and cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout topImageBackLayout;

    /**
     * Private so that only bind can create instances, after all eighteen children were found. The
     * root is the first argument, followed by the children in field order.
     */
    private ActivityParkingLockBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button backMainButton,
            @NonNull ConstraintLayout failBackLayout,
            @NonNull ImageView lockDownDoneIcon,
            @NonNull ImageView lockDownFailIcon,
            @NonNull ImageView lockDownSuccessIcon,
            @NonNull ImageView lockDownSuccessCarIcon,
            @NonNull ImageView lockDownSuccessDotIcon,
            @NonNull ImageView lockDowningIcon,
            @NonNull FrameLayout payQuestionIconLayout,
            @NonNull CardView lockBackCard,
            @NonNull ConstraintLayout lockDowningContentLayout,
            @NonNull Button lockDownFailBackMainButton,
            @NonNull ConstraintLayout lockDownFailContentLayout,
            @NonNull TextView lockDownFailTip,
            @NonNull ConstraintLayout lockDownSuccessContentLayout,
            @NonNull TextView lockDownSuccessTip,
            @NonNull Button toChargeButton,
            @NonNull ConstraintLayout topImageBackLayout) {
        this.rootLayout = rootView;
        this.backMainButton = backMainButton;
        this.failBackLayout = failBackLayout;
        this.lockDownDoneIcon = lockDownDoneIcon;
        this.lockDownFailIcon = lockDownFailIcon;
        this.lockDownSuccessIcon = lockDownSuccessIcon;
        this.lockDownSuccessCarIcon = lockDownSuccessCarIcon;
        this.lockDownSuccessDotIcon = lockDownSuccessDotIcon;
        this.lockDowningIcon = lockDowningIcon;
        this.payQuestionIconLayout = payQuestionIconLayout;
        this.lockBackCard = lockBackCard;
        this.lockDowningContentLayout = lockDowningContentLayout;
        this.lockDownFailBackMainButton = lockDownFailBackMainButton;
        this.lockDownFailContentLayout = lockDownFailContentLayout;
        this.lockDownFailTip = lockDownFailTip;
        this.lockDownSuccessContentLayout = lockDownSuccessContentLayout;
        this.lockDownSuccessTip = lockDownSuccessTip;
        this.toChargeButton = toChargeButton;
        this.topImageBackLayout = topImageBackLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityParkingLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityParkingLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.activity_parking_lock, parent, false);
        // Attaching needs a non-null parent and happens before bind, so the view is already in
        // parent if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child inside the labeled block missingId and breaks out at the first null. The
     * root type is not checked until construction, so a wrong root type surfaces only after every
     * child was found.
     */
    @SuppressLint("ResourceType")
    @NonNull
    public static ActivityParkingLockBinding bind(@NonNull View view) {
        // Reassigned before each lookup so that after a break it names the failing ID.
        int id;
        missingId: {
        // Order decides which ID is reported when several are absent. For example, with both
        // fail_back and to_charge missing, the message names fail_back because it is checked
        // earlier.
        id = R.id.back_main;
        final Button backMainButton = (Button) ViewBindings.findChildViewById(view, id);
        if (backMainButton == null) {
            break missingId;
        }

        id = R.id.fail_back;
        final ConstraintLayout failBackLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (failBackLayout == null) {
            break missingId;
        }

        id = R.id.icon_lock_down_done;
        final ImageView lockDownDoneIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (lockDownDoneIcon == null) {
            break missingId;
        }

        id = R.id.icon_lock_down_fail;
        final ImageView lockDownFailIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (lockDownFailIcon == null) {
            break missingId;
        }

        id = R.id.icon_lock_down_success;
        final ImageView lockDownSuccessIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (lockDownSuccessIcon == null) {
            break missingId;
        }

        id = R.id.icon_lock_down_success_car;
        final ImageView lockDownSuccessCarIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (lockDownSuccessCarIcon == null) {
            break missingId;
        }

        id = R.id.icon_lock_down_success_dot;
        final ImageView lockDownSuccessDotIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (lockDownSuccessDotIcon == null) {
            break missingId;
        }

        // Found under R.id.icon_lock_downing.
        id = R.id.icon_lock_downing;
        final ImageView lockDowningIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (lockDowningIcon == null) {
            break missingId;
        }

        id = R.id.icon_pay_question;
        final FrameLayout payQuestionIconLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (payQuestionIconLayout == null) {
            break missingId;
        }

        id = R.id.lock_back;
        final CardView lockBackCard = (CardView) ViewBindings.findChildViewById(view, id);
        if (lockBackCard == null) {
            break missingId;
        }

        // The lookup uses R.id.lock_dowing_content_view; renaming that ID in the layout requires
        // changing this line too.
        id = R.id.lock_dowing_content_view;
        final ConstraintLayout lockDowningContentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (lockDowningContentLayout == null) {
            break missingId;
        }

        id = R.id.lock_down_fail_back_main;
        final Button lockDownFailBackMainButton = (Button) ViewBindings.findChildViewById(view, id);
        if (lockDownFailBackMainButton == null) {
            break missingId;
        }

        id = R.id.lock_down_fail_content_view;
        final ConstraintLayout lockDownFailContentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (lockDownFailContentLayout == null) {
            break missingId;
        }

        id = R.id.lock_down_fail_tip;
        final TextView lockDownFailTip = (TextView) ViewBindings.findChildViewById(view, id);
        if (lockDownFailTip == null) {
            break missingId;
        }

        id = R.id.lock_down_success_content_view;
        final ConstraintLayout lockDownSuccessContentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (lockDownSuccessContentLayout == null) {
            break missingId;
        }

        id = R.id.lock_down_success_tip;
        final TextView lockDownSuccessTip = (TextView) ViewBindings.findChildViewById(view, id);
        if (lockDownSuccessTip == null) {
            break missingId;
        }

        // Found under R.id.to_charge.
        id = R.id.to_charge;
        final Button toChargeButton = (Button) ViewBindings.findChildViewById(view, id);
        if (toChargeButton == null) {
            break missingId;
        }

        id = R.id.top_image_back;
        final ConstraintLayout topImageBackLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (topImageBackLayout == null) {
            break missingId;
        }

        // The cast of the root happens here. For example, a FrameLayout root that contains all
        // eighteen IDs passes every lookup, then throws ClassCastException at this line.
        return new ActivityParkingLockBinding((ConstraintLayout) view, backMainButton, failBackLayout,
                lockDownDoneIcon, lockDownFailIcon, lockDownSuccessIcon,
                lockDownSuccessCarIcon, lockDownSuccessDotIcon, lockDowningIcon,
                payQuestionIconLayout, lockBackCard, lockDowningContentLayout,
                lockDownFailBackMainButton, lockDownFailContentLayout, lockDownFailTip,
                lockDownSuccessContentLayout, lockDownSuccessTip, toChargeButton,
                topImageBackLayout);
        }
        // Converts the int ID into its resource name, for example <package>:id/lock_back, so the
        // exception text says which view is missing.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(MessageFormat.format("Missing required view with ID: {0}",
                missingId));
    }
}
