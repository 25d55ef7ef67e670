/*
 * Renders parking-order records as RecyclerView rows and sends taps either to a prepayment web
 * page or to an order-detail web page. The adapter holds the owner's list by reference, so the
 * owner changes that list and then calls reloadData to redraw. RecordViewHolder.bind works out
 * each row's visibility, labels and amounts from the record's pay status, fee, parking fee, refund
 * amount and advance-pay flag. For a prepayable record whose user has vehicles, prepayment first
 * goes through a confirmation dialog; otherwise startPrePay runs directly.
 */
package com.galvino.hardhittercharge.personinfo.parkingLotRecord;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.ParamBean;
import com.galvino.hardhittercharge.bean.parkRecord.HHDParkingLotRecordListBean.HHDParkingRecordListItemBean;
import com.galvino.hardhittercharge.main.HHDWebViewActivity;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.DateUtils;

import java.util.List;

public class HHDParkingLotRecordListAdapter extends RecyclerView.Adapter<HHDParkingLotRecordListAdapter.RecordViewHolder> {
    private List<HHDParkingRecordListItemBean> records;

    private Context context;

    /**
     * Looks up the row's views once per inflated layout so bind only sets content; because holders
     * are recycled, each optional view gets an explicit VISIBLE or GONE in every branch, so a
     * reused row does not keep an earlier record's visibility.
     */
    static class RecordViewHolder extends RecyclerView.ViewHolder {
        private TextView stationName;
        private TextView address;
        private TextView parkTime, endTime, vehiclePlate, freeTime;
        private TextView amount;
        private TextView parkAmount;
        private TextView refundAmount;
        private TextView status;
        private TextView nowPay;//立即缴费

        private TextView itemName;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            stationName = itemView.findViewById(R.id.station_name);
            endTime = itemView.findViewById(R.id.tv_end_time);
            vehiclePlate = itemView.findViewById(R.id.tv_vechiplate);
            parkTime = itemView.findViewById(R.id.tv_park_time);
            address = itemView.findViewById(R.id.tv_address);
            amount = itemView.findViewById(R.id.park_order_item_amount);
            parkAmount = itemView.findViewById(R.id.park_order_item_amount_park);
            refundAmount = itemView.findViewById(R.id.park_order_item_amount_refund);
            status = itemView.findViewById(R.id.park_order_item_status);
            nowPay = itemView.findViewById(R.id.park_order_item_now_pay);
            freeTime = itemView.findViewById(R.id.tv_free_time);

            itemName = itemView.findViewById(R.id.park_order_item_item_name);
        }

        @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n", "DefaultLocale"})
        public void bind(Context context, HHDParkingRecordListItemBean recordBean) {

            // The fee label comes from the global operator info, not from the record; when that
            // name is empty the layout's default text stays.
            String itemNameStr = Constant.getOperatorInfo().getData().getFeeName();
            if (!TextUtils.isEmpty(itemNameStr)) {
                itemName.setText(itemNameStr);
            }

            stationName.setText(recordBean.getStationName());

            // Entry time is shown in the end-time view; multiplying by 1000L keeps the product in
            // long arithmetic before it reaches DateUtils.timeDate.
            if (recordBean.getEntryTime() > 0) {
                endTime.setVisibility(View.VISIBLE);
                endTime.setText(DateUtils.timeDate(recordBean.getEntryTime() * 1000L));
            } else {
                endTime.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(recordBean.getVehiclePlate())) {
                vehiclePlate.setVisibility(View.GONE);
            } else {
                // Plate background: a plate containing 临 gets the grey style; otherwise an
                // 8-character plate gets green and any other length gets blue, so a 7-character
                // plate is blue.
                if (recordBean.getVehiclePlate().contains("临")) {
                    vehiclePlate.setBackgroundResource(R.drawable.grey_plate);
                } else if (recordBean.getVehiclePlate().length() == 8) {
                    vehiclePlate.setBackgroundResource(R.drawable.order_plate_green);
                } else {
                    vehiclePlate.setBackgroundResource(R.drawable.order_plate_blue);
                }

                vehiclePlate.setVisibility(View.VISIBLE);
                vehiclePlate.setText(recordBean.getVehiclePlate());
            }

            // Each duration is appended to its localized prefix, or "--" is appended when the
            // value is zero or negative.
            parkTime.setText(String.format(context.getResources().getString(R.string.order_park_time) + "%s", recordBean.getParkingTime() > 0 ? DateUtils.getTimeStringWithSecond(context, recordBean.getParkingTime()) : "--"));
            freeTime.setText(String.format(context.getResources().getString(R.string.order_charge_free_time) + "%s", recordBean.getChargeFreeTime() > 0 ? DateUtils.getTimeStringWithSecond(context, recordBean.getChargeFreeTime()) : "--"));
            address.setText(recordBean.getAddress());
            // Pay status 0 shows as ongoing in blue; any other value, including 2, shows as
            // completed in green.
            if (recordBean.getPayStatus() == 0) {
                status.setVisibility(View.VISIBLE);
                status.setText(context.getResources().getString(R.string.order_park_going));
                status.setTextColor(context.getResources().getColor(R.color.x3196f9));

            } else {
                status.setVisibility(View.VISIBLE);
                status.setText(context.getResources().getString(R.string.order_completed));
                status.setTextColor(context.getResources().getColor(R.color.x48CCA5));

            }
            // The charged amount appears only once the status is non-zero; an ongoing order gets
            // empty text rather than a hidden view.
            if (recordBean.getPayStatus() != 0) {
                amount.setText(String.format(context.getResources().getString(R.string.yuanUnit) + "%.2f", (float) recordBean.getFee()));
            } else {
                amount.setText("");
            }

            //原停车费
            if (recordBean.getPayStatus() != 0) {
                // When the charged fee is below the parking fee, the original parking fee is shown
                // struck through, e.g. fee 8 and parking fee 10 show the unit string followed by
                // 10.00, crossed out.
                if (recordBean.getFee() < recordBean.getParkingFee()) {
                    parkAmount.setVisibility(View.VISIBLE);
                    parkAmount.setText(String.format(context.getResources().getString(R.string.yuanUnit) + "%.2f", recordBean.getParkingFee()));
                    parkAmount.setPaintFlags(parkAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    parkAmount.setVisibility(View.GONE);
                }
            } else {
                parkAmount.setVisibility(View.GONE);
            }

            //退款金额

            if (recordBean.getPayStatus() == 2 && recordBean.getRefundAmount() > 0) {
                refundAmount.setVisibility(View.VISIBLE);
                //代表退全款
                if (recordBean.getFee() == recordBean.getRefundAmount()) {
                    refundAmount.setText(context.getResources().getString(R.string.refundAll));
                } else {
                    //退部分款
                    int refundAmountTmp = (int) Math.floor(recordBean.getRefundAmount());
                    if (refundAmountTmp == recordBean.getRefundAmount()) {
                        refundAmount.setText(String.format(context.getResources().getString(R.string.refund) + "(" + context.getResources().getString(R.string.yuanUnit) + "%d)", refundAmountTmp));
                    } else {
                        refundAmount.setText(String.format(context.getResources().getString(R.string.refund) + "(" + context.getResources().getString(R.string.yuanUnit) + "%.2f)", recordBean.getRefundAmount()));
                    }
                }
            } else {
                refundAmount.setVisibility(View.GONE);
            }

            //立即缴费
            if (recordBean.getPayStatus() == 0 && recordBean.getAdvancePay() == 1) {
                nowPay.setVisibility(View.VISIBLE);
            } else {
                nowPay.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Stores the caller's list reference without copying, so items the owner adds or clears show
     * up after reloadData; the context supplies resources, builds dialogs and starts the web
     * activity.
     */
    public HHDParkingLotRecordListAdapter(Context context, List<HHDParkingRecordListItemBean> records) {
        this.records = records;
        this.context = context;
    }

    /**
     * Redraws every row at once; the owning fragment calls it after clearing the list and after
     * appending a page.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void reloadData() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parking_lot_record, parent, false);
        return new RecordViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HHDParkingLotRecordListAdapter.RecordViewHolder holder, int position) {
        holder.bind(context, records.get(position));
        // The row listener reads the holder's layout position at tap time and then picks a route:
        // a prepayable ongoing order goes to the dialog when the user has vehicles and otherwise
        // straight to prepayment, and every other order opens the order-detail page with its order
        // and record IDs.
        holder.itemView.setOnClickListener(view -> {
            int layoutPosition = holder.getLayoutPosition();
            HHDParkingRecordListItemBean recordBean = records.get(layoutPosition);
            if (recordBean.getPayStatus() == 0 && recordBean.getAdvancePay() == 1) {
                if (recordBean.getUserVehicleCount() > 0) {
                    showDialog(layoutPosition);
                } else {
                    startPrePay(records.get(layoutPosition));
                }
            } else {
                ParamBean paramBean = new ParamBean();
                ParamBean.ParkOrderDetail parkOrderDetail = new ParamBean.ParkOrderDetail();
                parkOrderDetail.setOrderId(recordBean.getOrderId());
                parkOrderDetail.setRecordId(recordBean.getRecordId());
                paramBean.setParkOrderDetail(parkOrderDetail);
                HHDWebViewActivity.actionStart(context, Constant.parkOrderDetailUrl, paramBean);
            }
        });
        // The pay-now listener uses the position captured when the row was bound and applies the
        // same vehicle-count check as the row click.
        holder.nowPay.setOnClickListener(view -> {
            HHDParkingRecordListItemBean recordBean = records.get(position);
            if (recordBean.getUserVehicleCount() > 0) {
                showDialog(position);
            } else {
                startPrePay(records.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Packs the order and record IDs into a PayPre parameter and opens the prepayment URL in the
     * web activity.
     */
    private void startPrePay(HHDParkingRecordListItemBean recordBean) {
        ParamBean paramBean1 = new ParamBean();
        ParamBean.PayPre payPre = new ParamBean.PayPre();
        payPre.setOrderId(recordBean.getOrderId());
        payPre.setRecordId(recordBean.getRecordId());
        paramBean1.setPayPre(payPre);
        HHDWebViewActivity.actionStart(context, Constant.payPreUrl, paramBean1);
    }

    /**
     * Builds a confirmation dialog from custom_dialog: cancel only dismisses it, and confirm
     * dismisses it and then starts prepayment for the record at the given position.
     */
    public void showDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.custom_dialog, null);
        builder.setView(view);
        builder.setCancelable(true);
        ((TextView) (view.findViewById(R.id.title))).setText(context.getResources().getString(R.string.tip));
        ((TextView) (view.findViewById(R.id.content))).setText(context.getResources().getString(R.string.pay_pre_tip));

        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);
        final AlertDialog dialog = builder.create();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startPrePay(records.get(position));
            }
        });

        // Window styling is applied after show(): the background is replaced by an empty
        // BitmapDrawable, and the width becomes 80% of the screen width (1080 px gives 864 px),
        // with the other attributes copied from the current ones.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        //设置dialog宽度
        params.copyFrom(dialogWindow.getAttributes());
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialogWindow.setAttributes(params);
    }
}
