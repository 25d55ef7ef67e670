/*
 * Shows a detail list for one charging entry from the fund journal. The entry arrives serialized
 * in the launch intent. onCreate reads it, sends a charge-detail request keyed by its business id
 * and attaches an adapter over detailItems. When the response comes back with the matching tag,
 * bindChargeDetail appends rows built from both the entry and the response, then tells the adapter
 * to redraw. Tapping any row opens the charge order screen for the same business id.
 */
package com.galvino.hardhittercharge.personinfo.fundList.fundDetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDChargeOrderDetailInfoBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDFundDetailItemBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDUserrFundListBean;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.personinfo.chargeOrder.HHDChargeOrderDetailInfoActivity;
import com.galvino.hardhittercharge.utils.DateUtil;
import com.galvino.hardhittercharge.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电详情
 */
public class HHDUserFundChargeDetailActivity extends HHDBaseActivity {

    /**
     * The extra key is the same one the recharge detail screen reads, so either screen accepts a
     * journal entry, which travels as a Serializable extra.
     */
    public static void start(Activity context, HHDUserrFundListBean.FundData fundData) {
        Intent intent = new Intent(context, HHDUserFundChargeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("USER_FUND_CHARGE_DETAIL_ACTIVITY", fundData);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private RecyclerView recyclerView;
    private DetailItemAdapter adapter;
    private HHDUserrFundListBean.FundData fundData;
    private List<HHDFundDetailItemBean> detailItems = new ArrayList<>();

    @Override
    public int initContentView() {
        return R.layout.recycler_fund_charge_detail;
    }

    private void requestChargeDetail() {
        RequestParams.Builder builder = new RequestParams.Builder();

        builder.putParam("token", Constant.token);
        // The journal entry's business id is sent as the order id, and the same id is used when a
        // row is tapped.
        builder.putParam("orderId", fundData.getBussinessId());
        RequestParams requestParams = builder.build();

        Config requestCallback = new Config();
        requestCallback.setShowLoading(false);

        requestData(Config.baseHttpUrl + "web-payv2/payv2/order/getChargeDetail",
                Config.baseHttpUrl + "web-payv2/payv2/order/getChargeDetail",
                RM.GET, HHDChargeOrderDetailInfoBean.class, requestParams, requestCallback);
    }

    @SuppressLint("DefaultLocale")
    private void bindChargeDetail(HHDChargeOrderDetailInfoBean infoBean) {
        HHDFundDetailItemBean h0 = new HHDFundDetailItemBean();
        h0.setTitle("充电");
        h0.setValue("-" + fundData.getAmount());
        h0.setTime(DateUtil.convertDate(fundData.getReportTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        h0.setBalance(String.format("%.2f元", fundData.getBalance()));
        detailItems.add(h0);

        HHDFundDetailItemBean h1 = new HHDFundDetailItemBean();
        h1.setTitle("运营商");
        // An empty or missing operator name shows as an empty string.
        h1.setValue(TextUtils.isEmpty(Constant.getOperatorName()) ? "" : Constant.getOperatorName());
        detailItems.add(h1);

        HHDFundDetailItemBean h2 = new HHDFundDetailItemBean();
        h2.setTitle("场站");
        h2.setValue(infoBean.getData().getStationName());
        detailItems.add(h2);

        HHDFundDetailItemBean info3 = new HHDFundDetailItemBean();
        detailItems.add(info3);
        // The adapter was built on this same list object, so notifying it is enough to show the
        // new rows.
        adapter.notifyDataChanged();
    }

    @Override
    public void requestSuccess(RequestBean bean, Config callback) {
        super.requestSuccess(bean, callback);

        // Only responses tagged with the charge-detail URL are bound here; any other response gets
        // only the base class handling.
        if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/order/getChargeDetail", bean.getRequestTag())) {
            bindChargeDetail((HHDChargeOrderDetailInfoBean) bean);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reading the extra assumes the activity was started through start; without extras
        // getExtras returns null.
        fundData = (HHDUserrFundListBean.FundData) getIntent().getExtras().getSerializable("USER_FUND_CHARGE_DETAIL_ACTIVITY");

        recyclerView = findViewById(R.id.recyclerView);
        requestChargeDetail();

        adapter = new DetailItemAdapter(detailItems);
        adapter.setOnItemClickListener(new HHDOnRecycleItemClickListener() {
            @Override
            public void onClick(View itemView, int position) {
                // The click ignores position, so every row opens the same order detail.
                HHDChargeOrderDetailInfoActivity.start(HHDUserFundChargeDetailActivity.this, fundData.getBussinessId());
            }
        });
        recyclerView.setAdapter(adapter);

        List<Integer> l = new ArrayList<>();
        l.add(1);
        ItemSpacingDecoration dividerItemDecoration = new ItemSpacingDecoration(Color.parseColor("#eaeaea"), l, 15);

        recyclerView.addItemDecoration(dividerItemDecoration);
        getBaseTitleBar().setTitle("充电详情");
    }
}
