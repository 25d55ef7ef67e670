/*
 * Shows the user's parking orders as a paged list, asking for 10 records per request and appending
 * each page to the list it shares with the adapter. Paging restarts at page 1 whenever the
 * fragment resumes while the "订 单" tab is current; pull-to-refresh is off, so later pages arrive
 * only through load-more. A failed or token-invalid response moves the page number back, so the
 * next load-more asks for the same page again. When a response marks the last page, load-more
 * stops with a no-more-data footer.
 */
package com.galvino.hardhittercharge.personinfo.parkingLotRecord;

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
import com.galvino.hardhittercharge.bean.parkRecord.HHDParkingLotRecordListBean;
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

public class HHDParkingLotRecordListFrg extends BaseFragment {
    private RecyclerView recyclerView;
    private TextView emptyView;
    private HHDParkingLotRecordListAdapter adapter;
    private int page = 1;
    private SmartRefreshLayout refreshLayout;
    /**
     * This same list instance goes to the adapter and is only cleared or appended to, so the
     * adapter always sees the current contents.
     */
    private List<HHDParkingLotRecordListBean.HHDParkingRecordListItemBean> records = new ArrayList();

    private void initViews() {
        emptyView = rootView.findViewById(R.id.iv_empty);
        emptyView.setText(getResources().getString(R.string.order_park_empty));
        recyclerView = rootView.findViewById(R.id.record_list);
        adapter = new HHDParkingLotRecordListAdapter(activity, records);
        recyclerView.setAdapter(adapter);
        // Assigning this static field changes the no-more-data text for every ClassicsFooter in
        // the process, not just this one.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = activity.getResources().getString(R.string.noDataTip);
        refreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setAccentColorId(R.color.x909399));

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request; the failure and token-invalid
                // handlers undo this so a retry asks for the same page.
                page++;
                requestRecords();
            }
        });
    }

    private void requestRecords() {
        RequestParams requestParams = new RequestParams.Builder().putParam("token", Constant.token)
                .putParam("size", 10L).putParam("page", page).build();
        String url = Config.parkingOrderPageListUrl;
        // The URL is passed as both the first and second argument; requestSuccess accepts only
        // responses whose tag equals this URL.
        requestData(url, url, RM.GET, HHDParkingLotRecordListBean.class, requestParams);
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
        if (getActivity() == null) {
            return;
        }

        String currFragTag = ((HomeAct) getActivity()).getCurrFragTag();
        // Only when the current tab tag equals "订 单": resets to page 1, re-enables load-more, then
        // clears and redraws before requesting, so rows from an earlier visit are not kept.
        if ("订 单".equals(currFragTag)) {
            page = 1;
            refreshLayout.setNoMoreData(false);
            records.clear();
            adapter.reloadData();
            requestRecords();
        }
    }

    @Override
    public void requestFail(RequestBean requestBean, Config config) {
        // Ends the footer's loading state first; the page then steps back but never below 1, e.g.
        // a failed load of page 3 leaves page 2, so the next load-more asks for 3 again.
        refreshLayout.finishLoadMore();
        if (page > 1) {
            page--;
        }
        super.requestFail(requestBean, config);
    }

    @Override
    public void requestSuccess(RequestBean requestBean, Config config) {
        super.requestSuccess(requestBean, config);
        if (TextUtils.equals(Config.parkingOrderPageListUrl, requestBean.getRequestTag())) {
            refreshLayout.finishLoadMore();
            HHDParkingLotRecordListBean bean = (HHDParkingLotRecordListBean) requestBean;
            // A response with no items hides the list and shows the empty view when nothing is loaded.
            if (bean.getData() == null || bean.getData().getContent().size() == 0) {
                if (records.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                // A non-empty page is appended after the existing rows, and the list replaces the
                // empty view.
                records.addAll(bean.getData().getContent());
                adapter.reloadData();
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            // The last-page flag is checked whether or not the page had items, and it disables
            // further load-more.
            if (bean.getData() != null && bean.getData().isLast()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void requestTokenInvalid(String message, Config config) {
        // Uses the same rollback as requestFail, so a later load-more after the token problem asks
        // for the page that failed.
        refreshLayout.finishLoadMore();
        if (page > 1) {
            page--;
        }
        super.requestTokenInvalid(message, config);
    }
}
