/*
 * Shows the user's fund journal as a paged list under a header holding the balance, the amount in
 * transit and a filter control. initView builds the header and list, then sends the first journal
 * page and the balance request. Later pages come from the load-more footer, and picking a filter
 * in showFilterDialog resets paging and starts again at page one. Both responses arrive in
 * requestSuccess, which tells them apart by request tag. Journal pages are matched against the
 * current fundListGeneration so pages for an older filter are dropped, kept rows are appended to
 * fundItems and handed to the adapter, and the balance response fills the header.
 */
package com.galvino.hardhittercharge.personinfo.fundList;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDUserrFundListBean;
import com.galvino.hardhittercharge.bean.personInfo.balance.HHDUserBalanceBean;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.DensityUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.Constant;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HHDUserFundListActivity extends HHDBaseActivity {
    private ImageView filterArrow;
    private SmartRefreshLayout refreshLayout;
    private FundListAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Last page requested; requestFundList increments it before sending, so the first request asks
     * for page 1, and the filter dialog resets it to 0 to start over.
     */
    private int pageIndex = 0;
    /**
     * Accumulates kept rows across pages; it grows with each matching response and is cleared when
     * the filter changes.
     */
    private List<HHDUserrFundListBean.FundData> fundItems = new ArrayList<>();
    private TextView filterText;
    private TextView totalBalanceText;
    private TextView transitAmountText;
    /**
     * Index of the chosen filter entry, sent as the type parameter: 0 for the first entry in
     * showFilterDialog, up to 3 for the last.
     */
    private int filterType = 0;
    /**
     * Bumped whenever the filter changes. It is part of the journal request tag, so responses
     * for an earlier filter can be told apart.
     */
    private int fundListGeneration = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, HHDUserFundListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_user_fund_list;
    }

    /**
     * Its response reaches the else branch of onDataLoaded, which treats any tag not starting
     * with the journal URL as a balance result.
     */
    private void requestAccountBalance() {
        RequestParams.Builder builder = new RequestParams.Builder();

        builder.putParam("token", Constant.token);
        RequestParams requestParams = builder.build();

        Config requestCallback = new Config();
        requestCallback.setShowLoading(false);

        requestData(Config.baseHttpUrl + "web-payv2/payv2/user/getAccountStatus",
                Config.baseHttpUrl + "web-payv2/payv2/user/getAccountStatus",
                RM.GET, HHDUserBalanceBean.class, requestParams, requestCallback);
    }

    private void initView() {
        // 初始化适配器
        adapter = new FundListAdapter(this);
        // The header is added to the adapter rather than laid out on its own, so it scrolls with
        // the list; its height is fixed at 320dp converted to pixels.
        ConstraintLayout headerView = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.view_header_fund_list, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(this, 320));
        headerView.setLayoutParams(params);
        adapter.addHeaderView(headerView);
        // 总余额
        totalBalanceText = headerView.findViewById(R.id.total_balance);
        // 充值中
        transitAmountText = headerView.findViewById(R.id.transit_amount);
        // 筛选
        filterText = headerView.findViewById(R.id.filter_text);
        filterText.setOnClickListener(view -> showFilterDialog());
        filterArrow = headerView.findViewById(R.id.filter_arrow);
        filterArrow.setOnClickListener(v -> showFilterDialog());

        recyclerView = findViewById(R.id.fundListRecycler);
        // 设置LayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        refreshLayout = findViewById(R.id.smartRefreshLayout);
        // Pull-to-refresh is off, so the footer's load-more is the only way to fetch further
        // pages.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Reads the field, so later pages follow whatever filter was last picked.
                requestFundList(filterType);
            }
        });
        // Both requests go out together; the order in which they come back does not matter because
        // requestSuccess routes by tag.
        requestFundList(filterType);
        requestAccountBalance();
    }

    private void requestFundList(int filterType) {
        pageIndex += 1;
        RequestParams.Builder builder = new RequestParams.Builder();

        builder.putParam("token", Constant.token);
        builder.putParam("type", filterType);
        builder.putParam("page", pageIndex);
        builder.putParam("size", 10L);
        builder.putParam("billType", -1L);

        RequestParams requestParams = builder.build();

        Config requestCallback = new Config();
        requestCallback.setShowLoading(false);

        // The tag carries the generation after '#', e.g. '.../journal/list#2' after two filter
        // changes, while the second argument stays the plain URL.
        requestData(Config.baseHttpUrl + "web-payv2/payv2/order/journal/list#" + fundListGeneration,
                Config.baseHttpUrl + "web-payv2/payv2/order/journal/list",
                RM.GET, HHDUserrFundListBean.class, requestParams, requestCallback);
    }

    private void showFilterDialog() {
        // The position of each entry is what gets sent as type, so reordering this array changes
        // the request, not just the label.
        final String[] filterItems = {"全部", "充电", "充值", "退款"};

        final AlertDialog.Builder builder = new AlertDialog.Builder(HHDUserFundListActivity.this);//先得到构造器
        builder.setTitle(""); //设置标题
        builder.setItems(filterItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d("TAG", "onClick: 您选择了" + filterItems[which]);
                String filterType = filterItems[which];
                filterText.setText(filterType);
                if (fundItems != null) {
                    fundItems.clear();
                }
                // Resetting the page, bumping the generation and re-enabling load-more all happen
                // before the request. That way it asks for page 1 under a new tag, and the footer
                // works again even if the old filter had reached its last page.
                pageIndex = 0;
                fundListGeneration++;
                HHDUserFundListActivity.this.filterType = which;
                refreshLayout.setNoMoreData(false);
                requestFundList(HHDUserFundListActivity.this.filterType);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void requestSuccess(RequestBean bean, Config callback) {
        super.requestSuccess(bean, callback);
        // Only a page tagged with the current generation is applied; e.g. a page requested as '#0'
        // that arrives after a filter change has made the generation 1 falls through to the next
        // branch.
        if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/order/journal/list#" + fundListGeneration, bean.getRequestTag())) {
            HHDUserrFundListBean fundListBean = (HHDUserrFundListBean) bean;

            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (fundItems != null && fundListBean.getData().getContent() != null) {

                for (HHDUserrFundListBean.FundData d : fundListBean.getData().getContent()) {
                    // Rows whose type is not 1, 2 or 4 are left out of the list even though the
                    // server counted them in the page.
                    if (d.getType() == 1 || d.getType() == 4 || d.getType() == 2) {
                        fundItems.add(d);
                    }
                }
            }
            // The toast fires whenever a returned page is empty, not only the first one; null
            // content skips both the append and the toast.
            if (fundListBean.getData().getContent() != null && fundListBean.getData().getContent().size() == 0) {
                ToastUtil.getInstance().toast("暂无数据");
            }
            if (adapter != null & fundItems != null) {
                adapter.setData(fundItems);
            }
            // isLast switches the footer into its no-more-data state, which stops further
            // load-more calls until the filter dialog turns it back off.
            if (fundListBean.getData().isLast()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

        } else if (String.valueOf(bean.getRequestTag()).startsWith(Config.baseHttpUrl + "web-payv2/payv2/order/journal/list")) {
            // A page for an earlier filter; its entries no longer belong to the list.
        } else {
            HHDUserBalanceBean balanceBean = (HHDUserBalanceBean) bean;
            if (balanceBean.getData() != null) {
                transitAmountText.setText(String.format("%.2f元", balanceBean.getData().getTransitAmount()));
                // The header total is balance plus transit amount, e.g. balance 10.5 and transit 2
                // show 12.50 here and 2.00元 above.
                totalBalanceText.setText(String.format("%.2f", (balanceBean.getData().getBalance() + balanceBean.getData().getTransitAmount())));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBaseTitleBar().setTitle("资金明细");
        initView();
    }
}
