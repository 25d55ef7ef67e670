/*
 * Loads the user's charge orders page by page into a list and puts orders still in progress at its
 * top. Each resume calls update, which starts again at page 1 only while the home activity's
 * current tab matches a fixed tag. requestSuccess appends each page to the shared records list and
 * switches between the list and the empty view. After page 1 it fires the charging request, and
 * that response's status 3 and 4 entries become rows inserted at position 0. Load-more raises the
 * page number and fetches again.
 */
package com.galvino.hardhittercharge.personinfo.charge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseFragment;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.records.HHDUserChargeRecordsBean;
import com.galvino.hardhittercharge.bean.records.HHDUserChargingRecordsBean;
import com.galvino.hardhittercharge.main.HomeAct;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.Constant;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ChargeOrderFrg extends BaseFragment {

    private RecyclerView recyclerView;

    private TextView emptyView;

    private ChargeOrderAdp adapter;

    private SmartRefreshLayout refreshLayout;

    /**
     * One-based page number sent with the order request; update resets it to 1 and load-more
     * raises it.
     */
    private int page = 1;

    /**
     * Rows from every loaded page, given to the adapter by setData; update clears it, and charging
     * rows are added at index 0.
     */
    private List<HHDUserChargeRecordsBean.HHDUserChargeRecordsDataBean> records = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_charge_order_frg, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        update();
    }

    @Override
    public void requestSuccess(RequestBean requestBean, Config config) {
        super.requestSuccess(requestBean, config);

        if (TextUtils.equals(Config.chargeOrderListUrl, requestBean.getRequestTag())) {
            // Stops the load-more footer whatever the response holds.
            refreshLayout.finishLoadMore();

            HHDUserChargeRecordsBean bean = (HHDUserChargeRecordsBean) requestBean;
            // A missing or empty page shows the empty view only when no rows are held. After
            // page 1, the charging request below can still show the list again.
            if (bean.getData() == null || bean.getData().getContent().size() == 0) {
                adapter.setData(records);
                if (records.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                // The same list is handed to the adapter again, so it holds every page loaded so
                // far.
                records.addAll(bean.getData().getContent());
                adapter.setData(records);

                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            // Turns off further load-more once the server marks this page as the last; a first
            // page turns it back on before that.
            if (page == 1) refreshLayout.setNoMoreData(false);
            if (bean.getData() != null && bean.getData().isLast()) refreshLayout.finishLoadMoreWithNoMoreData();

            // The charging request runs only after page 1, so in-progress rows are added once per
            // reload and not again on each load-more.
            if (page == 1) {
                requestCharging();
            }
        } else if (TextUtils.equals(Config.chargingOrderUrl, requestBean.getRequestTag())) {
            HHDUserChargingRecordsBean bean = (HHDUserChargingRecordsBean) requestBean;
            // An early return leaves the visibility the order-list response set.
            if (bean.getData() == null
                    || bean.getData().getChargerProcess() == null
                    || bean.getData().getChargerProcess().getDataList().size() <= 0) return;
            for (HHDUserChargingRecordsBean.HHDUserChargeRecordsDataBean dataBean : bean.getData().getChargerProcess().getDataList()) {
                if (dataBean.getStatus() == 3 || dataBean.getStatus() == 4) {
                    HHDUserChargeRecordsBean.HHDUserChargeRecordsDataBean newDataBean = new HHDUserChargeRecordsBean.HHDUserChargeRecordsDataBean();
                    newDataBean.setStatus(dataBean.getStatus());
                    newDataBean.setIsUnion(dataBean.getIsUnion());
                    newDataBean.setStationName(dataBean.getStationName());
                    // Pads the gun number to two digits so the adapter's split works: charger
                    // "12345678" with gun 5 gives "1234567805", and with gun 12 gives
                    // "1234567812".
                    newDataBean.setGunIdStr(dataBean.getChargerId() + (dataBean.getGunId() < 10 ? ("0" + dataBean.getGunId()) : String.valueOf(dataBean.getGunId())));
                    // Scales the charging values into the units the holder prints: power 12500
                    // gives energy 12.5, and cost 350 gives total cost 3.5.
                    newDataBean.setTotalEnergy(dataBean.getPower()/1000f);
                    newDataBean.setTotalCost(dataBean.getCost()/100f);
                    newDataBean.setAddress(dataBean.getAddress());

                    // The row goes into records and into the adapter so both stay in step, and the
                    // scroll keeps the new top row in view.
                    records.add(0, newDataBean);
                    adapter.insertData(newDataBean);
                    recyclerView.scrollToPosition(0);
                }
            }
            // Visibility follows the full records count, so orders loaded earlier keep the list
            // shown even if no charging row was added.
            if (records.size() > 0) {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void requestFail(RequestBean requestBean, Config config) {
        // Stops the footer before the base handling so a failed page does not leave load-more
        // spinning.
        refreshLayout.finishLoadMore();
        super.requestFail(requestBean, config);
    }

    @Override
    public void requestTokenInvalid(String newToken, Config config) {
        refreshLayout.finishLoadMore();
        super.requestTokenInvalid(newToken, config);
    }

    public void update() {
        // Returns when the fragment has no host activity.
        if (getActivity() == null) return;

        // Reloads only when the host's current fragment tag equals this fixed string; the cast
        // needs the host to be a HomeAct. A reload clears records and restarts from page 1.
        if ("\u8ba2 \u5355".equals(
                ((HomeAct) (getActivity())).getCurrFragTag())) {
            page = 1;
            records.clear();
            requestOrders();
        }
    }


    private void requestOrders() {
        // Requests 10 orders per page.
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("token", Constant.token)
                .putParam("size", 10L)
                .putParam("page", page)
                .build();
        // The URL is also the request tag, which requestSuccess compares to tell the two responses
        // apart.
        requestData(Config.chargeOrderListUrl, Config.chargeOrderListUrl, RM.GET, HHDUserChargeRecordsBean.class, requestParams);
    }


    private void requestCharging() {
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("token", Constant.token).build();
        requestData(Config.chargingOrderUrl, Config.chargingOrderUrl, RM.GET, HHDUserChargingRecordsBean.class, requestParams);
    }

    private void initViews() {
        adapter = new ChargeOrderAdp(activity);
        recyclerView = initRecyclerView(adapter);

        emptyView = rootView.findViewById(R.id.iv_empty);
        // Assigns a static field of ClassicsFooter, so the no-more-data text changes for every
        // ClassicsFooter in the app.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = activity.getResources().getString(R.string.noDataTip);

        refreshLayout = rootView.findViewById(R.id.chargere_records_freshLayout);
        // Pull-to-refresh is off, so load-more is the only gesture here; full reloads come from
        // update.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setAccentColorId(R.color.x909399));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request is sent.
                page++;
                requestOrders();
            }
        });
    }
}
