/*
 * Shows the user's parking orders as a paged list of 10 rows per request, with only load-more
 * enabled. onResume resets to page 1, clears the rows and refetches when the host HomeAct reports
 * a fixed fragment tag. BaseFragment callbacks matched on the request tag append each page to the
 * items list the adapter reads, or step page back on failure. Tapping a row opens the parking
 * order's detail web page using its parking order id.
 */
package com.galvino.hardhittercharge.personinfo.parkLockRecord;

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
import com.galvino.hardhittercharge.bean.ParamBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.parkRecord.HHDParkRecordListBean;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;
import com.galvino.hardhittercharge.main.HHDWebViewActivity;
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

public class HHDParkRecordListFrg extends BaseFragment {

    private RecyclerView recordList;
    private HHDParkRecordListAdapter adapter;
    private TextView emptyView;
    private SmartRefreshLayout refreshLayout;

    /**
     * The page most recently requested. Load-more raises it, requestFail lowers it while it is
     * above 1, and onResume sets it back to 1.
     */
    private int page = 1;
    /**
     * Shared by reference with the adapter, so it is only changed with clear and addAll.
     */
    private List<HHDParkRecordListBean.HHDParkRecordListItemBean> items = new ArrayList<>();

    private void initViews() {
        emptyView = rootView.findViewById(R.id.iv_empty);
        emptyView.setText(getResources().getString(R.string.order_parking_empty));
        recordList = rootView.findViewById(R.id.record_list);
        adapter = new HHDParkRecordListAdapter(activity, items);
        adapter.setmRecycleItemClickListener(new HHDOnRecycleItemClickListener() {
            @Override
            public void onClick(View itemView, int pos) {
                openRecord(pos);
            }
        });
        recordList.setAdapter(adapter);
        // A static field shared by every ClassicsFooter in the process. It is set before this
        // fragment's footer is created.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = activity.getResources().getString(R.string.noDataTip);
        refreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
        // No pull-to-refresh. Reloading happens only through onResume.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setAccentColorId(R.color.x909399));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The page is advanced before the request is sent. requestFail steps it
                // back.
                page += 1;
                requestRecords();
            }
        });
    }

    private void requestRecords() {
        // Sends token, page size and page, with no user id.
        RequestParams requestParams = new RequestParams.Builder()
                .putParam("token", Constant.token)
                .putParam("size", 10L)
                .putParam("page", page)
                .build();
        // Sent as POST. The URL doubles as the tag that the callbacks compare with getRequestTag.
        requestData(Config.parkingOrderListUrl, Config.parkingOrderListUrl, RM.POST, HHDParkRecordListBean.class, requestParams);
    }

    /**
     * pos is the row's layout position and indexes items directly.
     */
    private void openRecord(int pos) {
        HHDParkRecordListBean.HHDParkRecordListItemBean bean = items.get(pos);
        ParamBean paramBean = new ParamBean();
        ParamBean.PlaceHoldOrderDetail orderDetail = new ParamBean.PlaceHoldOrderDetail();
        // The detail page gets the parking order id set as the PlaceHoldOrderDetail id.
        orderDetail.setId(bean.getParkingOrderId());
        paramBean.setPlaceHoldOrderDetail(orderDetail);
        HHDWebViewActivity.actionStart(activity, Constant.placeHoldOrderDetailUrl, paramBean);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = inflater.inflate(R.layout.activity_park_record_list, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() == null) return;
        HomeAct homeAct = (HomeAct) getActivity();
        // Only a matching host tag triggers the reset. Clearing and redrawing before the request
        // removes stale rows, and setNoMoreData(false) turns load-more back on.
        if ("\u8ba2 \u5355".equals(homeAct.getCurrFragTag())) {
            page = 1;
            items.clear();
            adapter.reloadData();
            refreshLayout.setNoMoreData(false);
            requestRecords();
        }
    }

    @Override
    public void requestFail(RequestBean request, Config config) {
        refreshLayout.finishLoadMore();
        // Stepping back only above 1 keeps page from falling below 1, so a failed first load still
        // leaves page 1.
        if (TextUtils.equals(Config.parkingOrderListUrl, request.getRequestTag()) && page > 1) {
            page -= 1;
        }
        super.requestFail(request, config);
    }

    @Override
    public void requestSuccess(RequestBean request, Config config) {
        super.requestSuccess(request, config);
        if (TextUtils.equals(Config.parkingOrderListUrl, request.getRequestTag())) {
            refreshLayout.finishLoadMore();
            // Depends on the response for this tag being the HHDParkRecordListBean type named in
            // requestRecords.
            HHDParkRecordListBean recordListBean = (HHDParkRecordListBean) request;
            // A null or empty page with no loaded rows shows the empty view and hides the list.
            if (recordListBean.getData() != null && recordListBean.getData().getContent().size() != 0) {
                // Appended as received, with no duplicate check.
                items.addAll(recordListBean.getData().getContent());
                adapter.reloadData();
                emptyView.setVisibility(View.GONE);
                recordList.setVisibility(View.VISIBLE);
            } else if (items.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                recordList.setVisibility(View.GONE);
            }
            // Runs whether or not this page had rows, so an empty last page still stops load-more.
            if (recordListBean.getData() != null && recordListBean.getData().isLast()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void requestTokenInvalid(String data, Config config) {
        // Stops the spinner and leaves page unchanged before BaseFragment handles the invalid
        // token.
        refreshLayout.finishLoadMore();
        super.requestTokenInvalid(data, config);
    }
}
