/*
 * Shows refund records page by page. refresh resets to page 1 and loadRecords fetches the current
 * page; requestSuccess appends the records, advances the page and decides whether more pages
 * exist. hasMore, loading and refreshPending coordinate this: hasMore also stops overlapping
 * requests, loading marks a request in flight, and refreshPending holds a refresh asked for
 * mid-load until that request's callback. onResume calls refresh each time the screen shows, and
 * tapping a row opens the fund refund detail for that record's refund id.
 */
package com.galvino.hardhittercharge.personinfo.refund;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvino.hardhittercharge.databinding.RefundItemBinding;
import com.galvino.hardhittercharge.databinding.RefundListBinding;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.listeners.HHdOnSingleClickListener;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.params.RefundListReqBean;
import com.galvino.hardhittercharge.bean.records.HHDUserRefundRecordsBean;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.personinfo.fundList.fundDetail.HHDUserFundRefundDetailActivity;
import com.galvino.hardhittercharge.ui.Recycler.BindingAdapter;
import com.galvino.hardhittercharge.ui.Recycler.BindingViewHolder;
import com.galvino.hardhittercharge.utils.DateUtil;
import com.galvino.hardhittercharge.utils.ListUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RefundListActivity extends BaseActivity {

    private RefundListBinding binding;

    /**
     * Cleared when each request is sent and set again only by a successful, non-empty page that is
     * not the last, so it also blocks a second load while one is in flight.
     */
    private boolean hasMore = true;

    /**
     * True from sending a request until its success, failure or token-invalid callback.
     */
    private boolean loading = false;

    /**
     * Set when a refresh is asked for during a load; the callback then drops that response and
     * runs the refresh.
     */
    private boolean refreshPending = false;

    /**
     * Backs the adapter: refresh clears it and requestSuccess appends to it.
     */
    private List<HHDUserRefundRecordsBean.HHDUserRefundRecordDataBean> refundRecords = new ArrayList<>();

    /**
     * Carries the page number and is sent whole as the request parameters.
     */
    private RefundListReqBean request = new RefundListReqBean();

    public static void start(Context context) {
        context.startActivity(new Intent(context, RefundListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RefundListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupAdapter();
        setupRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show as well as on every return, so the list reloads from page 1 each
        // time.
        refresh();
    }

    private void loadRecords() {
        // When no more pages are expected, the method only stops the pull animations so the layout
        // does not keep spinning.
        if (hasMore) {
            hasMore = false;
            loading = true;
            RequestParams.Builder builder = new RequestParams.Builder();
            builder.putParam(request);
            RequestParams params = builder.build();
            String url = Config.baseHttpUrl + "web-payv2/payv2/order/refund/list";
            // The URL is passed as both the first and the second argument.
            requestData(url, url, RM.GET, HHDUserRefundRecordsBean.class, params);
        } else {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }
    }

    private void setupAdapter() {
        initHeadLay("\u9000\u6b3e\u8bb0\u5f55");
        binding.recyclerView.setAdapter(new BindingAdapter<RefundItemBinding>() {
            private String[] statusNames = new String[]{"\u5ba1\u6838\u4e2d", "\u9000\u6b3e\u4e2d", "\u5ba1\u6838\u62d2\u7edd", "\u9000\u6b3e\u6210\u529f", "\u9000\u6b3e\u5931\u8d25", "\u53d6\u6d88\u9000\u6b3e"};

            @Override
            public void onBindViewHolder(BindingViewHolder<RefundItemBinding> holder, int position) {
                TextView tvChargeMoney = holder.getBinding().tvChargeMoney;
                TextView tvTitle = holder.getBinding().tvTitle;
                TextView tvTime = holder.getBinding().tvTime;
                TextView tvState = holder.getBinding().tvState;

                // applyAmount is scaled by 1f and shown with two decimals and a currency suffix.
                tvChargeMoney.setText(String.format("%.2f", (float) (refundRecords.get(position).getApplyAmount() * 1f)) + "\u5143");
                tvTime.setText(DateUtil.convertDate(((long) refundRecords.get(position).getCreateTime()) * 1000, "yyyy-MM-dd HH:mm:ss"));
                try {
                    // The status code indexes statusNames; a code outside 0 to 5 throws here, and
                    // the catch skips the rest of the styling for that row.
                    tvState.setText(statusNames[refundRecords.get(position).getStatus()]);
                    if (refundRecords.get(position).getStatus() == 3) {
                        tvState.setTextColor(Color.parseColor("#07c160"));
                        tvTitle.setText("\u9000\u6b3e");
                        tvTitle.setTextColor(Color.parseColor("#333333"));
                        tvChargeMoney.setTextColor(Color.parseColor("#333333"));
                        tvTime.setTextColor(Color.parseColor("#333333"));
                    } else if (refundRecords.get(position).getStatus() == 4 || refundRecords.get(position).getStatus() == 2||refundRecords.get(position).getStatus() == 5) {
                        tvState.setTextColor(Color.parseColor("#ff2e09"));
                        if(refundRecords.get(position).getStatus() == 5){
                            tvTitle.setText("\u9000\u6b3e");
                            tvState.setTextColor(Color.parseColor("#666666"));
                        }else {
                            tvTitle.setText("\u9000\u6b3e\u5931\u8d25");
                        }
                        tvTitle.setTextColor(Color.parseColor("#999999"));
                        tvChargeMoney.setTextColor(Color.parseColor("#999999"));
                        tvTime.setTextColor(Color.parseColor("#999999"));
                    } else {
                        tvState.setTextColor(Color.parseColor("#ff8d59"));
                        tvTitle.setText("\u9000\u6b3e");
                        tvTitle.setTextColor(Color.parseColor("#333333"));
                        tvChargeMoney.setTextColor(Color.parseColor("#333333"));
                        tvTime.setTextColor(Color.parseColor("#333333"));
                    }
                } catch (Exception ignored) {
                }
                // On a tap, the record is looked up at the position captured at bind time and its
                // refund id opens the detail screen.
                holder.getBinding().getRoot().setOnClickListener(new HHdOnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        HHDUserRefundRecordsBean.HHDUserRefundRecordDataBean record = refundRecords.get(position);
                        HHDUserFundRefundDetailActivity.start(RefundListActivity.this, record.getRefundId());
                    }
                });
            }

            @Override
            public BindingViewHolder<RefundItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BindingViewHolder<>(RefundItemBinding.inflate(getLayoutInflater(), parent, false));
            }

            @Override
            public int getItemCount() {
                return refundRecords.size();
            }
        });
    }

    private void refresh() {
        // A refresh asked for during a load is deferred instead of starting a second request;
        // requestSuccess or requestFail runs it.
        if (loading) {
            refreshPending = true;
            return;
        }
        hasMore = true;
        // The list is cleared and the adapter notified before loading, so old rows disappear at
        // once.
        refundRecords.clear();
        request.page = 1;
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        loadRecords();
    }

    private void setupRefreshLayout() {
        // onLoadMore continues from the current request.page; onRefresh starts over from page 1.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadRecords();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    @Override
    public void requestSuccess(RequestBean requestBean, Config requestCallback) {
        super.requestSuccess(requestBean, requestCallback);
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        loading = false;
        // This response belongs to the page sequence from before the refresh, so it is dropped and
        // loading restarts from page 1.
        if (refreshPending) {
            refreshPending = false;
            refresh();
            return;
        }
        HHDUserRefundRecordsBean refundRecordsBean = (HHDUserRefundRecordsBean) requestBean;
        // The page advances even when the page comes back empty. hasMore then stays false, so
        // further load-more calls do nothing until refresh.
        request.page++;
        // For example, if page 1 returns 10 records and isLast is false, hasMore becomes true and
        // the next onLoadMore fetches page 2.
        if (refundRecordsBean.getData().getContent() != null && refundRecordsBean.getData().getContent().size() > 0) {
            ListUtil.addNotEmpty(refundRecords, refundRecordsBean.getData().getContent());
            binding.recyclerView.getAdapter().notifyDataSetChanged();
            hasMore = !refundRecordsBean.getData().isLast();
        }
    }

    /**
     * A failure leaves hasMore false and the page unchanged. Later onLoadMore calls only reset the layout
     * until refresh() runs.
     */
    @Override
    public void requestFail(RequestBean requestBean, Config requestCallback) {
        super.requestFail(requestBean, requestCallback);
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        loading = false;
        if (refreshPending) {
            refreshPending = false;
            refresh();
        }
    }

    @Override
    public void requestTokenInvalid(String message, Config config) {
        super.requestTokenInvalid(message, config);
        // The login screen opens; back here, onResume loads again.
        loading = false;
        refreshPending = false;
    }
}
