/*
 * Shows the signed-in operator's invoice applications as a paged list: pull-to-refresh reloads
 * from page one, and pull-up adds the next page. listParams carries the page cursor. load writes
 * the page to request, and requestSuccess advances it only after a page arrives, so onLoadMore
 * always asks for the page after the last one received. Results build up in invoices, which the
 * inline adapter reads directly; a page-1 response replaces the list and later pages append to it.
 * Tapping a row opens InvoiceTitleInfoActivity with that invoice's id.
 */
package com.galvino.hardhittercharge.invoice.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseFragment;
import com.galvino.hardhittercharge.bean.InvoiceDetailResBean;
import com.galvino.hardhittercharge.bean.InvoiceListResBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.params.InvoiceListReqBean;
import com.galvino.hardhittercharge.invoice.InvoiceTitleInfoActivity;
import com.galvino.hardhittercharge.listeners.HHdOnSingleClickListener;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.DateUtil;
import com.galvino.hardhittercharge.utils.ListUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请记录：分页列出已申请的发票(getInvoiceList，分页参数为 InvoiceListReqBean)，下拉刷新、上拉加载下一页；点一条打开它的发票详情。
 */
public class ApplyRecordFragment extends BaseFragment {

    /**
     * The same string serves as both the URL and the request tag, which lets requestSuccess ignore
     * responses to other requests made through this fragment.
     */
    private static final String URL_INVOICE_LIST = Config.baseHttpUrl + "web-payv2/payv2/invoice/getInvoiceList";

    /**
     * Shared paging state: between successful loads its page field is the next page to ask for,
     * e.g. after page 1 succeeds it holds 2.
     */
    private final InvoiceListReqBean listParams = new InvoiceListReqBean();
    /**
     * Backing list that the adapter reads by reference; only requestSuccess changes it.
     */
    private final List<InvoiceDetailResBean.DataBean> invoices = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private TextView emptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_apply_record, container, false);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        emptyText = rootView.findViewById(R.id.empty_text);
        initRecyclerView(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_apply_record, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                InvoiceDetailResBean.DataBean invoice = invoices.get(position);
                // apply_time is multiplied by 1000 as a long before formatting, so it is taken as
                // seconds; e.g. 1700000000 becomes the milliseconds string "1700000000000". The
                // amount is shown with two decimals and a 元 suffix.
                View item = holder.itemView;
                ((TextView) item.findViewById(R.id.tv_name)).setText(invoice.getName() + " " + invoice.getTypeText());
                ((TextView) item.findViewById(R.id.tv_apply_time)).setText(
                        DateUtil.getDateStringFromMillisecondsString("" + invoice.getApply_time() * 1000L));
                ((TextView) item.findViewById(R.id.tv_amount)).setText(String.format("%.2f元", invoice.getAmount()));
                TextView status = item.findViewById(R.id.tv_status);
                // 与发票详情相同：0 申请中，1 完成，2 驳回
                String[] texts = {"申请中", "完成", "驳回"};
                String[] colors = {"#ff976a", "#67c23a", "#f56c6c"};
                // The bounds check keeps unknown statuses from indexing past the arrays; such a
                // row keeps whatever status text and color its view already had.
                if (invoice.getStatus() >= 0 && invoice.getStatus() < texts.length) {
                    status.setText(texts[invoice.getStatus()]);
                    status.setTextColor(Color.parseColor(colors[invoice.getStatus()]));
                }
                item.setOnClickListener(new HHdOnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // The invoice is captured at each bind, so a recycled view opens the
                        // invoice it currently shows.
                        InvoiceTitleInfoActivity.start(getActivity(), false, invoice.getInvoiceId());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return invoices.size();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // A refresh restarts at page 1, so requestSuccess clears the list before adding
                // the response.
                load(1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Reuses the page already advanced by the last success, so nothing is incremented
                // here.
                load(listParams.getPage());
            }
        });
        // The initial load also starts at page 1, which makes its response replace any rows.
        load(1);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Sets both the page and the current operator id on the shared params before each request, so
     * the operator is read fresh every time.
     */
    private void load(int page) {
        listParams.setPage(page);
        listParams.setOperatorId(Constant.getOperatorId());
        requestData(URL_INVOICE_LIST, URL_INVOICE_LIST, RM.GET, InvoiceListResBean.class,
                new RequestParams.Builder().putParam(listParams).build());
    }

    @Override
    public void requestSuccess(RequestBean result, Config config) {
        super.requestSuccess(result, config);
        // Responses with other tags still reach the base class but leave this list alone.
        if (!URL_INVOICE_LIST.equals(result.getRequestTag())) {
            return;
        }
        InvoiceListResBean.DataBean data = ((InvoiceListResBean) result).getData();
        // Both indicators are finished because the response does not say whether a refresh or a
        // load-more started it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 means a refresh or the first load, so old rows are dropped before the new ones
        // are added.
        if (listParams.getPage() == 1) {
            invoices.clear();
        }
        // With null data the list is not extended, the page is not advanced and load-more stays as
        // it was.
        if (data != null) {
            ListUtil.addNotEmpty(invoices, data.getContent());
            listParams.setPage(listParams.getPage() + 1);
            // Load-more is turned off once the server marks this page as the last.
            refreshLayout.setEnableLoadMore(!data.isLast());
        }
        ((RecyclerView) rootView.findViewById(R.id.recyclerView)).getAdapter().notifyDataSetChanged();
        // The empty hint appears only when no invoice is held after this response.
        emptyText.setVisibility(invoices.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestFail(RequestBean result, Config config) {
        // Only the indicators stop; the page is unchanged, so the next pull asks for the same page
        // again.
        super.requestFail(result, config);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
