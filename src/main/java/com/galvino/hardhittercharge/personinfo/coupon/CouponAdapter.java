/*
 * Binds a list that may hold either user coupons or claimable coupons. It reads the same name,
 * amount, type and condition from each; the two kinds differ only in the state text and in whether
 * the row can be greyed. Mode 1 dims user coupons whose enable flag is not TRUE, and every other
 * case keeps rows fully opaque. Clicks report the click-time adapter position to the item click
 * listener.
 */
package com.galvino.hardhittercharge.personinfo.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.personInfo.HHDCouponListItemBeen;
import com.galvino.hardhittercharge.bean.personInfo.HHDGetCouponListItemBeen;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表：用户的优惠券（HHDCouponItemBeen）或可领取的优惠券（HHDGetCouponItemBeen）。
 * mode 1 为充值页的选择列表：标出选中的券，不可用的券置灰。
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.Holder> {
    /**
     * Every element must be one of the two coupon beans, because anything that is not a user
     * coupon is cast to the claimable type.
     */
    private List<?> data = new ArrayList<>();
    /**
     * Stays 0 with the context-only constructor, so that path never dims rows.
     */
    private int mode;
    private Context context;
    private HHDOnRecycleItemClickListener onItemClickListener;

    public CouponAdapter(Context context) {
        this.context = context;
    }

    /**
     * This constructor leaves context null, so rows then inflate from the parent's context. The
     * list is kept by reference.
     */
    public CouponAdapter(List<?> data, int mode) {
        this.data = data;
        this.mode = mode;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setData(List<?> data) {
        // A null list becomes an empty one, so getItemCount never reads null.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(HHDOnRecycleItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when none was given.
        Context c = context == null ? parent.getContext() : context;
        return new Holder(LayoutInflater.from(c).inflate(R.layout.item_coupon, parent, false));
    }

    /**
     * Going through String.valueOf keeps the float's short decimal form instead of its exact
     * binary value, then trailing zeros are dropped. E.g. 8.5f gives "8.5" and 10.0f gives "10",
     * shown as "8.5折" for a discount and "¥10" otherwise.
     */
    private static String plain(float value) {
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object item = data.get(position);
        String name, state;
        float amount;
        int type, condition;
        boolean enabled = true;
        if (item instanceof HHDCouponListItemBeen.HHDCouponItemBeen) {
            HHDCouponListItemBeen.HHDCouponItemBeen coupon = (HHDCouponListItemBeen.HHDCouponItemBeen) item;
            name = coupon.getName();
            amount = coupon.getAmount();
            type = coupon.getType();
            condition = coupon.getUseCondition();
            // Boolean.TRUE.equals treats a null flag as not selected.
            state = Boolean.TRUE.equals(coupon.getSelected()) ? "已选择" : "";
            // The enable flag matters only in mode 1, and there a null flag counts as disabled.
            enabled = mode != 1 || Boolean.TRUE.equals(coupon.getEnable());
        } else {
            HHDGetCouponListItemBeen.HHDGetCouponItemBeen coupon = (HHDGetCouponListItemBeen.HHDGetCouponItemBeen) item;
            name = coupon.getName();
            amount = coupon.getAmount();
            type = coupon.getType();
            condition = coupon.getUseCondition();
            // Claimable coupons keep enabled at true, so they are never dimmed.
            state = coupon.isGet() ? "已领取" : "立即领取";
        }
        // 1 满减券，2 折扣券（condition 为最高抵扣），3 无门槛券
        holder.amount.setText(type == 2 ? plain(amount) + "折" : "¥" + plain(amount));
        // The condition is shown in whole yuan: type 1 with 100 gives "满100元可用", type 2 with 100
        // gives "最高抵扣100元", and any other type, including 3, gives "无门槛".
        holder.condition.setText(type == 1 ? "满" + condition + "元可用" : type == 2 ? "最高抵扣" + condition + "元" : "无门槛");
        holder.name.setText(name);
        holder.state.setText(state);
        // Disabled rows are drawn at 40% opacity but still report clicks.
        holder.itemView.setAlpha(enabled ? 1f : 0.4f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView amount, name, condition, state;

        Holder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.coupon_amount);
            name = itemView.findViewById(R.id.coupon_name);
            condition = itemView.findViewById(R.id.coupon_condition);
            state = itemView.findViewById(R.id.coupon_state);
        }
    }
}
