/*
 * Shows a list of coupon messages in a RecyclerView, one item_coupon_msg row each.
 * onCreateViewHolder inflates the row, and the holder looks up its five text views once;
 * onBindViewHolder takes the message at the position and passes it, with the stored context, to
 * the holder's bind, which picks the content, unit and tip by coupon type. The list is held by
 * reference, so callers change it in place and then call reloadData to redraw.
 */
package com.galvino.hardhittercharge.station;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.HHDCouponMessageBean;

import java.util.List;

public class HHDCouponMsgListAdapter extends RecyclerView.Adapter<HHDCouponMsgListAdapter.CouponViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so it
     * must not be null.
     */
    private List<HHDCouponMessageBean.HHDCouponMessageData> couponMessages;
    /**
     * Used only to resolve string resources inside bind.
     */
    private Context context;

    public HHDCouponMsgListAdapter(Context context, List<HHDCouponMessageBean.HHDCouponMessageData> couponMessages) {
        this.couponMessages = couponMessages;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        HHDCouponMessageBean.HHDCouponMessageData message = couponMessages.get(position);
        holder.bind(context,message);
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coupon_msg, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return couponMessages.size();
    }


    @SuppressLint("NotifyDataSetChanged")
    public void reloadData() {
        // Rebinds every row; there is no per-item change tracking, so this is how edits made to
        // the shared list become visible.
        notifyDataSetChanged();
    }

    static class CouponViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView contentView;
        private TextView secondContentView;
        private TextView unitView;
        private TextView tipView;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every later bind of a recycled
            // row.
            nameView = itemView.findViewById(R.id.coupon_name);
            contentView = itemView.findViewById(R.id.coupon_content);
            secondContentView = itemView.findViewById(R.id.coupon_content1);
            unitView = itemView.findViewById(R.id.coupon_unit);
            tipView = itemView.findViewById(R.id.coupon_tip);
        }

        public void bind(Context context, HHDCouponMessageBean.HHDCouponMessageData couponMessage) {
            nameView.setText(couponMessage.getName());

            // Types 1 and 4 show the amount as is, with the yuan unit; the tip appears only when
            // useCondition is positive, e.g. 100 gives coupon_full, then 100, then coupon_user. A
            // type outside 1 to 6 matches no branch, so only the name is updated and the other
            // views keep what the recycled row showed before.
            if (couponMessage.getType() == 1 || couponMessage.getType()==4) {
                contentView.setText(String.valueOf(couponMessage.getAmount()));
                secondContentView.setText(String.valueOf(couponMessage.getRecordCount()));
                unitView.setText(context.getResources().getString(R.string.coupon_yuan));
                if (couponMessage.getUseCondition()>0) {
                    tipView.setVisibility(View.VISIBLE);
                    tipView.setText(String.format(context.getResources().getString(R.string.coupon_full)+" %d "+context.getResources().getString(R.string.coupon_user),couponMessage.getUseCondition()));
                }else {
                    tipView.setVisibility(View.GONE);
                }
            } else if (couponMessage.getType() == 2 || couponMessage.getType()==5) {
                // Types 2 and 5 divide the amount by 10 as a float, so 85 displays as 8.5 and 90
                // as 9.0.
                contentView.setText(String.valueOf(couponMessage.getAmount() / 10.0f));
                secondContentView.setText(String.valueOf(couponMessage.getRecordCount()));

                unitView.setText(context.getResources().getString(R.string.coupon_discount));
                // The tip again uses useCondition, but frames it with the coupon_max_use and
                // coupon_max_tip strings.
                if (couponMessage.getUseCondition()>0) {
                    tipView.setVisibility(View.VISIBLE);
                    tipView.setText(String.format(context.getResources().getString(R.string.coupon_max_use)+" %d "+context.getResources().getString(R.string.coupon_max_tip),couponMessage.getUseCondition()));
                }else {
                    tipView.setVisibility(View.GONE);
                }
            } else if (couponMessage.getType() == 3 || couponMessage.getType()==6) {
                contentView.setText(String.valueOf(couponMessage.getAmount()));
                secondContentView.setText(String.valueOf(couponMessage.getRecordCount()));
                unitView.setText(context.getResources().getString(R.string.coupon_yuan));
                // Types 3 and 6 never show a tip, so it is hidden explicitly to clear any tip left
                // on a recycled row.
                tipView.setVisibility(View.GONE);
            }
        }
    }
}
