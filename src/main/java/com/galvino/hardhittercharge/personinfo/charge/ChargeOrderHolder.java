/*
 * Holds the views of one charge-order row and fills them from a record. The constructor looks up
 * every view and registers the row container and the pay button as click targets, which the
 * adapter's onItemClick tells apart by id. setDisplay writes or hides each view on every bind. It
 * picks the amount field, status colour and the visibility of the tip and pay button from the
 * record's status and its isExistUnCompletePayScoreOrder flag.
 */
package com.galvino.hardhittercharge.personinfo.charge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.records.HHDUserChargeRecordsBean;
import com.galvino.hardhittercharge.ui.Recycler.MySimpleHolder;
import com.galvino.hardhittercharge.utils.CommonUtil;
import com.galvino.hardhittercharge.utils.DateUtil;
import com.galvino.hardhittercharge.utils.DateUtils;

public class ChargeOrderHolder extends MySimpleHolder {

    private final TextView tipView;

    private final FrameLayout mergeLayout;

    private final TextView stationNameView;

    private final TextView energyView;

    private final TextView gunIdView;

    private final TextView addressView;

    private final TextView amountView;

    private final TextView endTimeView;

    private final TextView statusView;

    private final TextView payNowView;


    public ChargeOrderHolder(View itemView, boolean isClick) {
        super(itemView, isClick);

        tipView = itemView.findViewById(R.id.tip);
        payNowView = itemView.findViewById(R.id.charge_order_item_now_pay);
        mergeLayout = itemView.findViewById(R.id.merge);
        stationNameView = itemView.findViewById(R.id.station_name);
        energyView = itemView.findViewById(R.id.tv_totalEnergy);
        amountView = itemView.findViewById(R.id.charge_order_item_amount);
        gunIdView = itemView.findViewById(R.id.tv_gun_id);
        endTimeView = itemView.findViewById(R.id.tv_end_time);
        addressView = itemView.findViewById(R.id.tv_address);
        statusView = itemView.findViewById(R.id.charge_order_item_status);

        LinearLayout orderItemCon = itemView.findViewById(R.id.order_item_con);
        // Only these two views report clicks, and their ids are the ones the adapter checks.
        addClickView(orderItemCon, payNowView);
    }

    @SuppressLint("SetTextI18n")
    public void setDisplay(Context context, HHDUserChargeRecordsBean.HHDUserChargeRecordsDataBean result) {

        // Every branch sets visibility both ways because a recycled holder would otherwise keep
        // the previous row's state; only isUnion 1 shows the merge layout.
        if (result.getIsUnion() == 1) {
            mergeLayout.setVisibility(View.VISIBLE);
        } else {
            mergeLayout.setVisibility(View.GONE);
        }

        stationNameView.setText(result.getStationName());

        // 待支付，提示自动扣费时间与金额
        if (result.getStatus() == 20 && !result.isExistUnCompletePayScoreOrder()) {
            // The tip appears only for status 20 with no incomplete pay-score order, the same
            // condition that shows the pay button.
            tipView.setVisibility(View.VISIBLE);
            String time = DateUtil.formatTimestampDelay(context, result.getReportTime(), result.getDelayPayTime());
            // Builds the format string from three resources around %s and %.2f, so those resources
            // must not contain a percent sign. A cost of 3.5 prints as "3.50".
            String tip = context.getResources().getString(R.string.map_order_tip) + "%s"
                    + context.getResources().getString(R.string.map_order_tip1) + "%.2f"
                    + context.getResources().getString(R.string.map_order_tip2);
            tipView.setText(String.format(tip, time, result.getTotalCost()));
        } else {
            tipView.setVisibility(View.GONE);
        }

        // 按订单状态选择显示总费用或流水金额
        if (result.getStatus() == 20 && !result.isExistUnCompletePayScoreOrder()
                || result.getStatus() == 30
                || result.getStatus() == 3
                || result.getStatus() == 4
                || result.getStatus() == 10) {
            // Since && binds tighter than ||, the test reads (20 without pay-score order) or 30,
            // 3, 4 or 10, and those rows show total cost. All other rows show the journal amount,
            // also to two places.
            amountView.setText(String.format(context.getResources().getString(R.string.yuanUnit)+ "%.2f", result.getTotalCost()));
        } else {
            amountView.setText(String.format(context.getResources().getString(R.string.yuanUnit)+ "%.2f", result.getJournalAmount()));
        }
        // Energy prints to three places, so 12.5 shows as "12.500".
        energyView.setText(String.format(context.getResources().getString(R.string.order_title_charge) + "%.3f" + context.getResources().getString(R.string.map_order_power),
                result.getTotalEnergy()));
        gunIdView.setText(String.format(context.getResources().getString(R.string.map_order_sysId) + " %s", result.getGunIdStr()));

        if (result.getEndTime() > 0) {
            endTimeView.setVisibility(View.VISIBLE);
            // The end time is in seconds; multiplying by 1000L gives milliseconds in long
            // arithmetic. Zero or a negative value hides the view.
            endTimeView.setText(DateUtils.timeDate(result.getEndTime() * 1000L));
        } else {
            endTimeView.setVisibility(View.GONE);
        }

        addressView.setText(result.getAddress());

        // 订单状态
        statusView.setText(CommonUtil.getOrderStatusName(context, result.getStatus()));
        // Each status group gets its own colour resource: status 20 without a pay-score order or
        // 30; 3 or 4; 10; and everything else.
        if (result.getStatus() == 20 && !result.isExistUnCompletePayScoreOrder()
                || result.getStatus() == 30) {
            statusView.setTextColor(context.getResources().getColor(R.color.xff4d4d));
        } else if (result.getStatus() == 3
                || result.getStatus() == 4) {
            statusView.setTextColor(context.getResources().getColor(R.color.x3196f9));
        } else if (result.getStatus() == 10) {
            statusView.setTextColor(context.getResources().getColor(R.color.xff971a));
        } else {
            statusView.setTextColor(context.getResources().getColor(R.color.x48CCA5));
        }

        // 待支付 显示支付按钮
        if (result.getStatus() == 20 && !result.isExistUnCompletePayScoreOrder()) {
            // The pay button is visible only under the same status-20 condition as the tip, so the
            // adapter's pay-now branch is reachable only for those rows.
            payNowView.setVisibility(View.VISIBLE);
        } else {
            payNowView.setVisibility(View.GONE);
        }
    }

}
