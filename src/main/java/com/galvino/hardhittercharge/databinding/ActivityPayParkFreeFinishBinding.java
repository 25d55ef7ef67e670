/*
 * Gives typed, final-field access to the views of the activity_pay_park_free_finish layout, so
 * callers never look views up by id themselves. A caller either uses inflate, which builds the
 * tree from the layout and hands its root to bind, or calls bind on a tree it already has. bind
 * resolves the eight child views by id, in alphabetical order of id name. It either returns a
 * fully populated instance or throws, naming the first id it could not resolve, so a binding that
 * exists never holds a null view field.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * Instances come only from bind through the private constructor, so every public view field is
 * non-null and fixed for the binding's lifetime; the class keeps references only and sets no
 * listeners or text.
 */
public final class ActivityPayParkFreeFinishBinding implements ViewBinding {
    /**
     * Backs getRoot; bind passes the same object here and to root, so both fields always refer to
     * one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same instance as rootView, exposed publicly under its layout type.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button backMain;

    @NonNull
    public final LinearLayout currentMoneyCountContentView;

    @NonNull
    public final TextView currentMoneyCountTipTextView;

    @NonNull
    public final TextView currentMoneyCountValue;

    @NonNull
    public final LinearLayout payMoneyCountContentView;

    @NonNull
    public final ImageView paySuccessImageView;

    @NonNull
    public final TextView paySuccessTextView;

    @NonNull
    public final Button toOrder;

    /**
     * Arguments are stored unchanged and positionally, so a caller must pass the views in exactly
     * this sequence, as bind does.
     */
    private ActivityPayParkFreeFinishBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout root, @NonNull Button backMain,
            @NonNull LinearLayout currentMoneyCountContentView,
            @NonNull TextView currentMoneyCountTipTextView, @NonNull TextView currentMoneyCountValue,
            @NonNull LinearLayout payMoneyCountContentView, @NonNull ImageView paySuccessImageView,
            @NonNull TextView paySuccessTextView, @NonNull Button toOrder) {
        this.rootView = rootView;
        this.root = root;
        this.backMain = backMain;
        this.currentMoneyCountContentView = currentMoneyCountContentView;
        this.currentMoneyCountTipTextView = currentMoneyCountTipTextView;
        this.currentMoneyCountValue = currentMoneyCountValue;
        this.payMoneyCountContentView = payMoneyCountContentView;
        this.paySuccessImageView = paySuccessImageView;
        this.paySuccessTextView = paySuccessTextView;
        this.toOrder = toOrder;
    }

    /**
     * Typed as ConstraintLayout rather than View, so callers need no cast to use layout-specific
     * methods.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayParkFreeFinishBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflater has nothing to build layout params for the root from
        // its layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayParkFreeFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params and the
        // call returns the layout's own root rather than the parent, which is what bind must
        // receive.
        View root = inflater.inflate(R.layout.activity_pay_park_free_finish, parent, false);
        // When attachToParent is true, parent must be non-null, or this addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayParkFreeFinishBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        // A failed lookup breaks out of this block, skipping construction and falling through to
        // the throw below with id still set to the id that failed.
        missingId: {
            // This cast runs before any lookup, so a root of another class fails with
            // ClassCastException rather than the missing-view error.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.back_main;
            // findChildViewById is generic, so the declared type is the cast target; a view with
            // this id but another class throws ClassCastException at this assignment.
            Button backMain = ViewBindings.findChildViewById(rootView, id);
            if (backMain == null) {
                break missingId;
            }

            id = R.id.current_money_count_content_view;
            LinearLayout currentMoneyCountContentView = ViewBindings.findChildViewById(rootView, id);
            if (currentMoneyCountContentView == null) {
                break missingId;
            }

            id = R.id.current_money_count_tip_text_view;
            TextView currentMoneyCountTipTextView = ViewBindings.findChildViewById(rootView, id);
            if (currentMoneyCountTipTextView == null) {
                break missingId;
            }

            id = R.id.current_money_count_value;
            TextView currentMoneyCountValue = ViewBindings.findChildViewById(rootView, id);
            if (currentMoneyCountValue == null) {
                break missingId;
            }

            id = R.id.pay_money_count_content_view;
            LinearLayout payMoneyCountContentView = ViewBindings.findChildViewById(rootView, id);
            if (payMoneyCountContentView == null) {
                break missingId;
            }

            id = R.id.pay_success_image_view;
            ImageView paySuccessImageView = ViewBindings.findChildViewById(rootView, id);
            if (paySuccessImageView == null) {
                break missingId;
            }

            id = R.id.pay_success_text_view;
            TextView paySuccessTextView = ViewBindings.findChildViewById(rootView, id);
            if (paySuccessTextView == null) {
                break missingId;
            }

            id = R.id.to_order;
            Button toOrder = ViewBindings.findChildViewById(rootView, id);
            if (toOrder == null) {
                break missingId;
            }

            // rootView is cast again and passed next to root, which is the same object, so
            // getRoot() and root return one instance.
            return new ActivityPayParkFreeFinishBinding((ConstraintLayout) rootView, root, backMain,
                    currentMoneyCountContentView, currentMoneyCountTipTextView,
                    currentMoneyCountValue, payMoneyCountContentView, paySuccessImageView,
                    paySuccessTextView, toOrder);
        }
        // Example: if the first seven lookups succeed but to_order does not, id is R.id.to_order
        // and the message ends in the resource name in package:type/entry form, ending with
        // id/to_order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
