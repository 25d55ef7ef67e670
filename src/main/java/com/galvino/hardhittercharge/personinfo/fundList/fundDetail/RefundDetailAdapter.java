/*
 * Binds detail rows: each has a title and value, optional time and balance lines, and a cancel
 * button. The refund flag, fixed at construction, combines with each item's own flag to decide
 * whether the button shows. One optional listener fires on a row tap with the current adapter
 * position. The other is called on every bind with the row view, so the screen can wire the row's
 * inner views itself.
 */
package com.galvino.hardhittercharge.personinfo.fundList.fundDetail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.personInfo.HHDFundDetailItemBean;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;

import java.util.List;

/**
 * 资金明细详情的行：标题与值，带时间、余额的行另显示它们。refund 为 true 时，要求显示的行带“取消退款”按钮。
 * 行被点击时回调 onItemClick；每行绑定时回调 onItemChild（传入行视图），由页面给行内按钮设监听。
 */
public class RefundDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<HHDFundDetailItemBean> items;
    private final boolean refund;
    private HHDOnRecycleItemClickListener onItemClickListener;
    private HHDOnRecycleItemClickListener onItemChildClickListener;

    /**
     * The Boolean is unboxed into the refund field, so passing null throws.
     */
    public RefundDetailAdapter(List<HHDFundDetailItemBean> items, Boolean refund) {
        this.items = items;
        this.refund = refund;
    }

    public void setOnItemClickListener(HHDOnRecycleItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(HHDOnRecycleItemClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_detail, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Empty or null text hides the view, so a row without a time or balance collapses instead of
     * showing a blank line.
     */
    private static void show(View root, int id, String text) {
        TextView view = root.findViewById(id);
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HHDFundDetailItemBean item = items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.detail_title)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.detail_value)).setText(item.getValue());
        show(row, R.id.detail_time, item.getTime());
        // A null balance passes null and hides the line. A balance of 12.5 shows as "余额 12.5".
        show(row, R.id.detail_balance, item.getBalance() == null ? null : "余额 " + item.getBalance());
        row.findViewById(R.id.cancel_btn).setVisibility(refund && item.isShowCancelRefund() ? View.VISIBLE : View.GONE);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it stays correct after rows move since
                    // binding.
                    onItemClickListener.onClick(v, holder.getAdapterPosition());
                }
            }
        });
        // Runs on every bind, including rebinding a recycled row, and passes the bind-time
        // position.
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onClick(row, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
