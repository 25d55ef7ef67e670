/*
 * Lists reward-point records, reusing TaskAdapter's row holder and layout, so each record shows as
 * title, time and points. The title comes from typeName, the time from the acquire time in
 * seconds, and the points carry a sign. setData swaps the list and redraws.
 */
package com.galvino.hardhittercharge.personinfo.rewardPoint;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.bean.personInfo.HHDUserRewardPointListBean.HHDUserPointTypeBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDUserRewardPointListBean.HHDUserRewardPointItemBean;
import com.galvino.hardhittercharge.utils.DateUtils;

import java.util.List;

/**
 * 积分明细：来源（按积分类型）、获得时间和积分变动。
 */
public class JournalAdapter extends RecyclerView.Adapter<TaskAdapter.RowHolder> {
    private List<HHDUserRewardPointItemBean> items;

    public JournalAdapter(List<HHDUserRewardPointItemBean> items) {
        this.items = items;
    }

    public void setData(List<HHDUserRewardPointItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Known type constants get fixed labels. Any other type from 100 to 199, whose integer
     * division by 100 is 1, is labelled 充电, and the rest 其他. For example, 105 gives 充电 and 230
     * gives 其他.
     */
    private static String typeName(int type) {
        switch (type) {
            case HHDUserPointTypeBean.Sign: return "签到";
            case HHDUserPointTypeBean.FullUserInfo: return "完善个人信息";
            case HHDUserPointTypeBean.FullCarInfo: return "完善车辆信息";
            case HHDUserPointTypeBean.Recharge: return "充值";
            case HHDUserPointTypeBean.Refund: return "退款";
            case HHDUserPointTypeBean.CancelOrder: return "取消订单";
            case HHDUserPointTypeBean.TimeOut: return "订单超时";
            case HHDUserPointTypeBean.Platform: return "系统";
            default: return type / 100 == 1 ? "充电" : "其他";
        }
    }

    @NonNull
    @Override
    public TaskAdapter.RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return TaskAdapter.newRow(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskAdapter.RowHolder holder, int position) {
        HHDUserRewardPointItemBean item = items.get(position);
        holder.title.setText(typeName(item.getType()));
        // acquireTime 为秒
        holder.time.setText(DateUtils.timeDate(item.getAcquireTime() * 1000L));
        // Only positive values get a plus. Negative numbers already carry their minus, and zero
        // shows as 0.
        holder.points.setText((item.getRecordPoints() > 0 ? "+" : "") + item.getRecordPoints());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
