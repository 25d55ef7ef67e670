/*
 * Full-width centred dialog listing received coupons, with a title giving their total count, a
 * button that opens the coupon web page and a close icon. The constructor stores the list and also
 * writes it as JSON into the arguments. onAttach always rebuilds the list from that JSON, so the
 * rows come from the parsed copy, not the caller's list object. The framework calls
 * onCreateDialog, which inflates contentView, before onCreateView, which reads contentView to fill
 * the list and title and to set the click handlers.
 */
package com.galvino.hardhittercharge.ui.mainpage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.HHDCouponMessageBean;
import com.galvino.hardhittercharge.main.HHDWebViewActivity;
import com.galvino.hardhittercharge.station.HHDCouponMsgListAdapter;
import com.galvino.hardhittercharge.ui.SpacesItemDecoration;
import com.galvino.hardhittercharge.utils.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HHDMessageCouponDialogView extends DialogFragment {

    private View contentView;
    private List<HHDCouponMessageBean.HHDCouponMessageData> coupons = new ArrayList<>();
    private Context context;

    private HHDCouponMsgListAdapter couponAdapter;

    public HHDMessageCouponDialogView(List<HHDCouponMessageBean.HHDCouponMessageData> value, Context context) {
        coupons = value;
        this.context = context;
        // The list is kept in the arguments too, for the dialog that the system makes anew.
        Bundle arguments = new Bundle();
        // Stored as a JSON array string under the key "coupons", the same key onAttach reads.
        arguments.putString("coupons", JSON.toJSONString(value));
        setArguments(arguments);
    }

    /** The system makes the dialog anew with this after a rotation or a restore. */
    public HHDMessageCouponDialogView() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Replaces any context given to the constructor with the attached one, which the adapter,
        // title and button handler then use.
        this.context = context;
        // The stored array is wrapped as {"data":[...]} so it parses as an HHDCouponMessageBean,
        // and the list is taken back out through getData.
        coupons = JSON.parseObject("{\"data\":" + getArguments().getString("coupons") + "}", HHDCouponMessageBean.class).getData();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        contentView = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.dialog_message_coupon, null);
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        // Taps outside the dialog leave it open.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // A transparent window background means only the inflated layout is drawn.
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        return dialog;
    }

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        RecyclerView rv_items = (contentView.findViewById(R.id.rv_items));
        if (rv_items != null) {
            rv_items.addItemDecoration(new SpacesItemDecoration(SpacesItemDecoration.px2dp(10)));
            couponAdapter = new HHDCouponMsgListAdapter(context, coupons);
            rv_items.setAdapter(couponAdapter);
        }
        // 计算所有优惠券的数量
        int totalCouponCount = 0;
        for (HHDCouponMessageBean.HHDCouponMessageData coupon : coupons) {
            // Adds up recordCount rather than counting entries; two entries with counts 2 and 3
            // give a title count of 5.
            totalCouponCount += coupon.getRecordCount();
        }
        TextView titleTextView = (contentView.findViewById(R.id.dialog_title));
        if (titleTextView != null) {
            // The count is placed between two string resources with one space on each side, giving
            // prefix + " 5 " + suffix for a total of 5.
            titleTextView.setText(String.format(context.getResources().getString(R.string.coupon_get) + " %d " + context.getResources().getString(R.string.coupon_count), totalCouponCount));
        }
        TextView button = contentView.findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the coupon page in the web view activity; this handler does not dismiss
                // the dialog.
                HHDWebViewActivity.actionStart(context, Constant.COUPON_PAGE);

            }
        });
        ImageView closeImageView = contentView.findViewById(R.id.close);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The content is already in the Dialog through setContentView, so the default from
        // DialogFragment is returned instead of contentView.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // 移除之前存在的Fragment
            manager.beginTransaction().remove(this).commit();
            // An exception from the removal or from showing is printed and not rethrown.
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
