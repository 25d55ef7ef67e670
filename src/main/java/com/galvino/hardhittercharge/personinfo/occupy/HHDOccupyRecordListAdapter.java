/*
 * Binds occupancy order records into RecyclerView rows and routes taps on each row and its pay
 * button. The adapter reads the caller's list directly, so rows change only after the owner
 * mutates that list and calls reloadData. Each bind first fills the holder from one item bean. It
 * then attaches the optional row listener and a pay-button listener that opens the order detail
 * web page for that item. The status code decides the status text, its color, the tip line and
 * whether the pay button shows, so those four always agree.
 */
package com.galvino.hardhittercharge.personinfo.occupy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.ParamBean;
import com.galvino.hardhittercharge.bean.parkRecord.HHDOccupyRecordListBean;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;
import com.galvino.hardhittercharge.main.HHDWebViewActivity;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.DateUtil;
import com.galvino.hardhittercharge.utils.DateUtils;

import java.util.List;

public class HHDOccupyRecordListAdapter extends RecyclerView.Adapter<HHDOccupyRecordListAdapter.OccupyRecordViewHolder> {

    /**
     * Stored by reference, not copied. getItemCount and every bind read it live, so the owner must
     * change it in place and then call reloadData.
     */
    private List<HHDOccupyRecordListBean.HHDOccupyRecordListItemBean> items;
    /**
     * Optional. While it is null, onBindViewHolder attaches no row click listener.
     */
    private HHDOnRecycleItemClickListener itemClickListener;
    /**
     * Used in bind to read resources, and as the starting context for the web view activity.
     */
    private Context context;

    public HHDOccupyRecordListAdapter(Context context, List<HHDOccupyRecordListBean.HHDOccupyRecordListItemBean> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Builds a ParamBean that carries only an OccupyOrderDetail holding the bean's placeholder
     * order id, then opens the occupancy order detail URL with it.
     */
    private void openOrderDetail(HHDOccupyRecordListBean.HHDOccupyRecordListItemBean bean){
        ParamBean paramBean = new ParamBean();
        ParamBean.OccupyOrderDetail orderDetail = new ParamBean.OccupyOrderDetail();
        orderDetail.setOrderId(bean.getPlaceholderOrderId());
        paramBean.setOccupyOrderDetail(orderDetail);
        HHDWebViewActivity.actionStart(context, Constant.occupyOrderDetailUrl, paramBean);
    }

    @Override
    public void onBindViewHolder(@NonNull OccupyRecordViewHolder holder, int position) {

        // The holder is filled before listeners are attached. A recycled holder is fully rewritten
        // here because bind sets every view's text and visibility on each call.
        holder.bind(context, items.get(position));

        View itemView = holder.itemView;
        if (itemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the row is bound, so the
                    // index handed to the listener matches where the row currently sits.
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onClick(itemView, pos);
                }
            });
        }
        // This listener is attached on every bind, even when the button is hidden. It can only be
        // tapped when bind has made it visible, which happens for status 1.
        holder.nowPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOrderDetail(items.get(position));
            }
        });

    }

    @NonNull
    @Override
    public OccupyRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself. The
        // parent is still passed so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_occupy_order, parent, false);
        return new OccupyRecordViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void reloadData() {
        // Rebinds every row. The owner calls it after clearing the list and after appending a
        // page.
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener. The new one reaches only rows bound after this call.
     */
    public void setmRecycleItemClickListener(HHDOnRecycleItemClickListener listener) {
        this.itemClickListener = listener;
    }

    static class OccupyRecordViewHolder extends RecyclerView.ViewHolder {

        private TextView stationName;
        private TextView endTime;
        private TextView occupyTime;
        private TextView address;
        private TextView amount;
        private TextView status;
        private TextView nowPay;
        private TextView tip;

        public OccupyRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            tip = itemView.findViewById(R.id.tip);
            stationName = itemView.findViewById(R.id.station_name);
            endTime = itemView.findViewById(R.id.tv_end_time);
            occupyTime = itemView.findViewById(R.id.tv_occupy_time);
            address = itemView.findViewById(R.id.tv_address);
            amount = itemView.findViewById(R.id.occupy_order_item_amount);
            status = itemView.findViewById(R.id.occupy_order_item_status);
            nowPay = itemView.findViewById(R.id.occupy_order_item_now_pay);
        }


        /**
         * Codes 2 and 3 share the completed text. Any code outside 0 to 3 matches no case and
         * returns the empty string, which leaves the status view blank.
         */
        private String getStatusText(Context context, int status) {
            String value = "";
            switch (status) {
                case 0:
                    value = context.getResources().getString(R.string.going);
                    break;
                case 1:
                    value = context.getResources().getString(R.string.waitPay);
                    break;
                case 2:
                case 3:
                    value = context.getResources().getString(R.string.completed);
                    break;
            }
            return value;
        }

        /**
         * Returns a color resource id, not a color value; bind resolves it through
         * Resources.getColor. Unlike getStatusText, an unknown code falls to default and gets the
         * same color as 2 and 3.
         */
        private int getStatusColor(int status) {
            int color;
            switch (status) {
                case 0:
                    color = R.color.x3196f9;
                    break;
                case 1:
                    color = R.color.xff4d4d;
                    break;
                case 2:
                case 3:
                default:
                    color = R.color.x48CCA5;
                    break;
            }
            return color;
        }

        @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables", "DefaultLocale"})
        public void bind(Context context, HHDOccupyRecordListBean.HHDOccupyRecordListItemBean bean) {
            stationName.setText(bean.getStationName());
            // Both branches set visibility explicitly so a recycled holder does not keep the
            // previous row's tip.
            if (bean.getStatus() == 1){
                tip.setVisibility(View.VISIBLE);
                String time = DateUtil.formatTimestampDelay(context,bean.getConnectorDisruptTime(),bean.getDelayTime());
                // Three resource strings are joined around a %s slot and a %.2f slot. Because of
                // this, none of them may contain a literal percent sign. Example: a fee of 3.5
                // fills the second slot as 3.50.
                String resource = context.getResources().getString(R.string.map_order_tip) + "%s" + context.getResources().getString(R.string.map_order_tip1) + "%.2f" + context.getResources().getString(R.string.map_order_tip2);
                tip.setText(String.format(resource,time, bean.getPlaceholderFee()));
            }else{
                tip.setVisibility(View.GONE);
            }
            // The value is treated as seconds and converted to milliseconds. The cast to long
            // comes before the multiply, so a value such as 3,000,000 gives 3,000,000,000 without
            // int overflow.
            if (bean.getChargeCompleteTime() > 0) {
                endTime.setVisibility(View.VISIBLE);
                endTime.setText(DateUtils.timeDate((long) bean.getChargeCompleteTime() * 1000));
            } else {
                endTime.setVisibility(View.GONE);
            }
            // The placeholder time is multiplied by 60 before it goes to formatSeconds. For
            // example, 5 becomes 300.
            occupyTime.setText(
                    String.format(context.getResources().getString(R.string.order_occupy_time) + "%s", DateUtils.formatSeconds(context, bean.getPlaceholderTime() * 60)));
            address.setText(bean.getAddress());
            status.setText(getStatusText(context, bean.getStatus()));
            status.setTextColor(context.getResources().getColor(getStatusColor(bean.getStatus())));
            // The test is greater than -1, so a fee of 0 still shows the unit followed by 0.00.
            // Only negative fees blank the amount.
            if (bean.getPlaceholderFee() > -1) {
                amount.setText(String.format(context.getResources().getString(R.string.yuanUnit) + "%.2f", bean.getPlaceholderFee()));
            } else {
                amount.setText("");
            }
            // Uses the same status 1 test as the tip line, so the pay button and the tip always
            // show or hide together.
            if (bean.getStatus() == 1){
                nowPay.setVisibility(View.VISIBLE);
            }else{
                nowPay.setVisibility(View.GONE);
            }
        }
    }

}
