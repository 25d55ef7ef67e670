/*
 * Binds parking records into rows inflated from item_park_record and hands row taps to an optional
 * listener with the row's layout position. The adapter reads the caller's list live, so the owner
 * changes that list in place and calls reloadData. Each bind fills the station name, end time,
 * parking duration, address and amount from one item bean.
 */
package com.galvino.hardhittercharge.personinfo.parkLockRecord;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.parkRecord.HHDParkRecordListBean;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;
import com.galvino.hardhittercharge.utils.DateUtils;

import java.util.List;

public class HHDParkRecordListAdapter extends RecyclerView.Adapter<HHDParkRecordListAdapter.ParkRecordViewHolder> {

    /**
     * Stored by reference. getItemCount and bind read it directly.
     */
    private List<HHDParkRecordListBean.HHDParkRecordListItemBean> items;
    private HHDOnRecycleItemClickListener itemClickListener;
    private Context context;

    public HHDParkRecordListAdapter(Context context, List<HHDParkRecordListBean.HHDParkRecordListItemBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ParkRecordViewHolder holder, int position) {

        holder.bind(context, items.get(position));

        View itemView = holder.itemView;
        if (itemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time so the index follows the row's current place in the list.
                    int pos = holder.getLayoutPosition();
                    itemClickListener.onClick(itemView, pos);
                }
            });
        }

    }

    @NonNull
    @Override
    public ParkRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_park_record, parent, false);
        return new ParkRecordViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void reloadData() {
        // Rebinds every row after the owner changes the list.
        notifyDataSetChanged();
    }

    public void setmRecycleItemClickListener(HHDOnRecycleItemClickListener listener) {
        this.itemClickListener = listener;
    }

    static class ParkRecordViewHolder extends RecyclerView.ViewHolder {

        private TextView stationName;
        private TextView endTime;
        private TextView parkingTime;
        private TextView address;
        private TextView amount;

        public ParkRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            stationName = itemView.findViewById(R.id.station_name);
            endTime = itemView.findViewById(R.id.tv_end_time);
            parkingTime = itemView.findViewById(R.id.tv_zhanwei_time);
            address = itemView.findViewById(R.id.tv_address);
            amount = itemView.findViewById(R.id.park_order_item_amount);
        }

        @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables", "DefaultLocale"})
        public void bind(Context context, HHDParkRecordListBean.HHDParkRecordListItemBean bean) {
            stationName.setText(bean.getStationName());
            // Treated as seconds and cast to long before multiplying by 1000, so the millisecond
            // product cannot overflow int. A value of 0 or less hides the end time.
            if (bean.getEndTime() > 0) {
                endTime.setVisibility(View.VISIBLE);
                endTime.setText(DateUtils.timeDate((long) bean.getEndTime() * 1000));
            } else {
                endTime.setVisibility(View.GONE);
            }
            // The parking time goes to getTimeStringWithSecond without scaling.
            parkingTime.setText(String.format(context.getResources().getString(R.string.order_parking_time) + "%s", DateUtils.getTimeStringWithSecond(context, bean.getParkingTime())));
            address.setText(bean.getAddress());
            // The test reads the total amount, but the text shows the pay amount. Example: a total
            // of 12 and a pay amount of 10 show the unit followed by 10.00, while a total of 0
            // blanks the field.
            if (bean.getParkingTotalAmount() > 0) {
                amount.setText(String.format(context.getResources().getString(R.string.yuanUnit) + "%.2f", bean.getParkingPayAmount()));
            } else {
                amount.setText("");
            }
        }
    }
}
