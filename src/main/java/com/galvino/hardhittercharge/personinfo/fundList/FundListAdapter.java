/*
 * Lists a user's fund records in a RecyclerView: an optional header view at position 0, then one
 * row per record. headerCount is the single offset shared by getItemViewType, onBindViewHolder and
 * getItemCount, so the data index is the position minus headerCount. Each row shows a label, a
 * signed amount, a time and a balance. A tap opens a detail activity chosen by the record's type.
 */
package com.galvino.hardhittercharge.personinfo.fundList;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.bean.personInfo.HHDUserrFundListBean;
import com.galvino.hardhittercharge.personinfo.fundList.fundDetail.HHDUserFundChargeDetailActivity;
import com.galvino.hardhittercharge.personinfo.fundList.fundDetail.HHDUserFundRechargeDetailActivity;
import com.galvino.hardhittercharge.personinfo.fundList.fundDetail.HHDUserFundRefundDetailActivity;
import com.galvino.hardhittercharge.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金明细列表：头部之后是流水（1 充电、2 充值、4 退款），点击一条打开对应的详情页。
 */
public class FundListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private View headerView;
    /**
     * Held by reference and swapped by setData. It must not be null, since getItemCount reads its
     * size.
     */
    private List<HHDUserrFundListBean.FundData> data = new ArrayList<>();

    public FundListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void addHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public void setData(List<HHDUserrFundListBean.FundData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the header and 0 a record row. With no header set, every position is type
        // 0.
        return position < headerCount() ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header type reuses the one view passed to addHeaderView instead of inflating a new
        // one.
        View view = viewType == 1 ? headerView
                : LayoutInflater.from(activity).inflate(R.layout.item_fund_list, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < headerCount()) {
            return;
        }
        // With a header, position 3 binds data index 2.
        final HHDUserrFundListBean.FundData fund = data.get(position - headerCount());
        View row = holder.itemView;
        // Any type other than 1 or 2 is labelled 退款, and on tap it goes to the refund detail. Only
        // type 2 gets a plus sign; every other type gets a minus. reportTime is treated as seconds
        // and multiplied by 1000L, so the millisecond value is a long.
        String title = fund.getType() == 1 ? "充电" : fund.getType() == 2 ? "充值" : "退款";
        ((TextView) row.findViewById(R.id.fund_title)).setText(title);
        ((TextView) row.findViewById(R.id.fund_amount)).setText((fund.getType() == 2 ? "+" : "-") + String.format("%.2f", fund.getAmount()));
        ((TextView) row.findViewById(R.id.fund_time)).setText(DateUtil.convertDate(fund.getReportTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        ((TextView) row.findViewById(R.id.fund_balance)).setText(String.format("余额 %.2f", fund.getBalance()));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The charge and recharge details receive the whole record; the refund detail gets
                // only getBussinessId.
                if (fund.getType() == 1) {
                    HHDUserFundChargeDetailActivity.start(activity, fund);
                } else if (fund.getType() == 2) {
                    HHDUserFundRechargeDetailActivity.start(activity, fund);
                } else {
                    HHDUserFundRefundDetailActivity.start(activity, fund.getBussinessId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return headerCount() + data.size();
    }
}
