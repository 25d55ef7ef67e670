/*
 * Gives typed access to the twelve child views of the activity_select_pay_type layout, whose root
 * is a ConstraintLayout. inflate builds the view tree and always finishes by handing its root to
 * bind. bind resolves the views by id in alphabetical order of id name and either returns a
 * binding with every field set or throws a NullPointerException naming the first id it could not
 * resolve. The views include three LinearLayouts, four ImageViews, a CardView, a Button and two
 * TextViews under that root.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * Built only through bind, so every public view field is non-null and final for the binding's
 * lifetime.
 */
public final class ActivitySelectPayTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, so reading this field and calling getRoot() yield one instance.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout balanceAlipayLl;

    @NonNull
    public final LinearLayout balanceUppayLl;

    @NonNull
    public final LinearLayout balanceWxpayLl;

    @NonNull
    public final ImageView blackCoinImageView;

    @NonNull
    public final ImageView checkAliImg;

    @NonNull
    public final ImageView checkUpImg;

    @NonNull
    public final ImageView checkWxImg;

    @NonNull
    public final Button rechargeBtn;

    @NonNull
    public final CardView selectPayTypeMenuView;

    @NonNull
    public final LinearLayout selectPayTypeValue;

    @NonNull
    public final TextView selectPayTypeValueTextView;

    @NonNull
    public final TextView selectPayTypeValueTitle;

    /**
     * Views are stored positionally, and several parameters share a type, so the order in bind's
     * call must match this list exactly for each field to get its own view.
     */
    private ActivitySelectPayTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout root, @NonNull LinearLayout balanceAlipayLl,
            @NonNull LinearLayout balanceUppayLl, @NonNull LinearLayout balanceWxpayLl,
            @NonNull ImageView blackCoinImageView, @NonNull ImageView checkAliImg,
            @NonNull ImageView checkUpImg, @NonNull ImageView checkWxImg,
            @NonNull Button rechargeBtn, @NonNull CardView selectPayTypeMenuView,
            @NonNull LinearLayout selectPayTypeValue,
            @NonNull TextView selectPayTypeValueTextView,
            @NonNull TextView selectPayTypeValueTitle) {
        this.rootView = rootView;
        this.root = root;
        this.balanceAlipayLl = balanceAlipayLl;
        this.balanceUppayLl = balanceUppayLl;
        this.balanceWxpayLl = balanceWxpayLl;
        this.blackCoinImageView = blackCoinImageView;
        this.checkAliImg = checkAliImg;
        this.checkUpImg = checkUpImg;
        this.checkWxImg = checkWxImg;
        this.rechargeBtn = rechargeBtn;
        this.selectPayTypeMenuView = selectPayTypeMenuView;
        this.selectPayTypeValue = selectPayTypeValue;
        this.selectPayTypeValueTextView = selectPayTypeValueTextView;
        this.selectPayTypeValueTitle = selectPayTypeValueTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the inflater cannot turn the root's layout attributes into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root comes back, not the parent, which keeps bind's
        // cast to ConstraintLayout valid when a parent is given.
        View root = inflater.inflate(R.layout.activity_select_pay_type, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectPayTypeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        // The first null lookup breaks out of this block, skipping the constructor and leaving id
        // at the failing id for the message below.
        missingId: {
            // Fails with ClassCastException before any lookup if the root is not a
            // ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;

            // The declared type is the target of the generic lookup's cast, so a view with this id
            // but another class throws ClassCastException at assignment.
            id = R.id.balance_alipay_ll;
            LinearLayout balanceAlipayLl = ViewBindings.findChildViewById(rootView, id);
            if (balanceAlipayLl == null) {
                break missingId;
            }

            id = R.id.balance_uppay_ll;
            LinearLayout balanceUppayLl = ViewBindings.findChildViewById(rootView, id);
            if (balanceUppayLl == null) {
                break missingId;
            }

            id = R.id.balance_wxpay_ll;
            LinearLayout balanceWxpayLl = ViewBindings.findChildViewById(rootView, id);
            if (balanceWxpayLl == null) {
                break missingId;
            }

            id = R.id.black_coin_image_view;
            ImageView blackCoinImageView = ViewBindings.findChildViewById(rootView, id);
            if (blackCoinImageView == null) {
                break missingId;
            }

            // The four ImageView lookups run in id order, so if several are absent only the first
            // is reported.
            id = R.id.check_ali_img;
            ImageView checkAliImg = ViewBindings.findChildViewById(rootView, id);
            if (checkAliImg == null) {
                break missingId;
            }

            id = R.id.check_up_img;
            ImageView checkUpImg = ViewBindings.findChildViewById(rootView, id);
            if (checkUpImg == null) {
                break missingId;
            }

            id = R.id.check_wx_img;
            ImageView checkWxImg = ViewBindings.findChildViewById(rootView, id);
            if (checkWxImg == null) {
                break missingId;
            }

            id = R.id.recharge_btn;
            Button rechargeBtn = ViewBindings.findChildViewById(rootView, id);
            if (rechargeBtn == null) {
                break missingId;
            }

            // Declared as the androidx CardView, so the view with this id must be that class or a
            // subclass.
            id = R.id.select_pay_type_menu_view;
            CardView selectPayTypeMenuView = ViewBindings.findChildViewById(rootView, id);
            if (selectPayTypeMenuView == null) {
                break missingId;
            }

            // Declared as LinearLayout, so the view with this id must be a LinearLayout or a
            // subclass, whatever its id name suggests.
            id = R.id.select_pay_type_value;
            LinearLayout selectPayTypeValue = ViewBindings.findChildViewById(rootView, id);
            if (selectPayTypeValue == null) {
                break missingId;
            }

            id = R.id.select_pay_type_value_text_view;
            TextView selectPayTypeValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (selectPayTypeValueTextView == null) {
                break missingId;
            }

            id = R.id.select_pay_type_value_title;
            TextView selectPayTypeValueTitle = ViewBindings.findChildViewById(rootView, id);
            if (selectPayTypeValueTitle == null) {
                break missingId;
            }

            // rootView is passed again next to root, which is the same object, so both reach the
            // constructor as one instance.
            return new ActivitySelectPayTypeBinding((ConstraintLayout) rootView, root,
                    balanceAlipayLl, balanceUppayLl, balanceWxpayLl, blackCoinImageView,
                    checkAliImg, checkUpImg, checkWxImg, rechargeBtn, selectPayTypeMenuView,
                    selectPayTypeValue, selectPayTypeValueTextView, selectPayTypeValueTitle);
        }
        // Example: if the first eight lookups succeed but select_pay_type_menu_view is absent, id
        // is R.id.select_pay_type_menu_view and the message ends in that resource name; the last
        // three ids are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
