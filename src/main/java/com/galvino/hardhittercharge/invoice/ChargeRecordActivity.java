/*
 * Lets the user pick uninvoiced charging orders for an invoice, or shows the orders already on an
 * invoice read-only, depending on the isEditModel extra. In edit mode the list pages through
 * uninvoiced orders in a date window (by default the last 30 days). It reloads from page 1 on
 * resume, on pull-to-refresh and on each date pick, and appends a page on load-more. Selection is
 * one list of order ids shared by the row checkboxes, the select-all box, the totals and the
 * submit step; ticking select-all switches to a second, unpaged request that fetches every
 * uninvoiced order in the window and selects them all. Submit turns the selected orders into cost
 * items and hands them, with the summed amount, to CommitInvoiceInfoActivity.
 */
package com.galvino.hardhittercharge.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.listeners.HHdOnSingleClickListener;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.bean.InvoiceDetailResBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.UnApplyAllOrderListResBean;
import com.galvino.hardhittercharge.bean.UnApplyOrderResBean;
import com.galvino.hardhittercharge.bean.params.ApplyInvoiceReqBean;
import com.galvino.hardhittercharge.bean.params.PagingBean;
import com.galvino.hardhittercharge.bean.params.UnApplyOrderReqBean;
import com.galvino.hardhittercharge.databinding.ChargeRecordBinding;
import com.galvino.hardhittercharge.databinding.InvoiceItemBinding;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.ui.SpacesItemDecoration;
import com.galvino.hardhittercharge.utils.DateUtil;
import com.galvino.hardhittercharge.utils.DensityUtil;
import com.galvino.hardhittercharge.utils.ListUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.dataChoose.DateChooser;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChargeRecordActivity extends BaseActivity {
    /**
     * Paged list of uninvoiced orders; each call sends the whole filter bean, page number
     * included.
     */
    private static final String URL_UN_INVOICE_ORDER_LIST = Config.baseHttpUrl + "web-payv2/payv2/invoice/getUnInvoiceOrderList";
    /**
     * Unpaged list of every uninvoiced order in the window, fetched only for select-all; it sends
     * just the time range and token.
     */
    private static final String URL_ALL_UN_INVOICE_ORDER_LIST = Config.baseHttpUrl + "web-payv2/payv2/invoice/getAllUnInvoiceOrderList";
    /**
     * Defaults to true and is read from the intent in onCreate. It decides which list the adapter
     * shows and whether the filter, select-all and submit bars appear.
     */
    private boolean editMode = true;
    /**
     * Sum of getTotalCost over the selected orders of the active list; refreshTotals recomputes it
     * and submit passes it on.
     */
    private float selectedAmount = 0;

    /**
     * Rows of the paged list in edit mode, appended page by page and cleared by reloadOrders.
     */
    private List<UnApplyOrderResBean.DataBean.ContentBean> unInvoicedOrders = new ArrayList<UnApplyOrderResBean.DataBean.ContentBean>();
    /**
     * Read-only rows copied from the intent extra; used only when editMode is false.
     */
    private List<InvoiceDetailResBean.DataBean.InvoiceItemsBean> invoiceItems = new ArrayList<>();
    /**
     * Filter for the paged request: window start and end in epoch seconds, plus a page counter
     * that advances after each successful page.
     */
    private UnApplyOrderReqBean requestParams = new UnApplyOrderReqBean();
    /**
     * Becomes false once the server reports the last page or returns no data; requestOrders then
     * only stops the spinners.
     */
    private boolean hasMore = true;
    private ChargeRecordBinding binding;
    /**
     * Read only in the isUserOperation branch of updateSelection, where true selects every loaded
     * paged order.
     */
    private boolean selectAllOrders = false;
    /**
     * True while the select-all box is ticked; selection and totals then refer to allOrders
     * instead of unInvoicedOrders.
     */
    private boolean allOrdersMode = false;
    /**
     * Ids of the chosen orders, shared by row checkboxes, totals, the select-all state and submit;
     * bulk adds check contains first, so they add no duplicates.
     */
    private List<String> selectedOrderIds = new ArrayList<String>();
    /**
     * Every uninvoiced order in the window, filled by the unpaged request; empty until select-all
     * is used.
     */
    private List<UnApplyOrderResBean.DataBean.ContentBean> allOrders = new ArrayList<UnApplyOrderResBean.DataBean.ContentBean>();

    /**
     * Pass false for isEditModel to get the read-only view of the given invoice items.
     */
    public static void startWithItems(Activity activity, boolean isEditModel, ArrayList<InvoiceDetailResBean.DataBean.InvoiceItemsBean> invoiceItems) {
        Intent intent = new Intent(activity, ChargeRecordActivity.class);
        intent.putExtra("isEditModel", isEditModel);
        intent.putParcelableArrayListExtra("invoiceItems", invoiceItems);
        activity.startActivity(intent);
    }

    /**
     * Opens edit mode with no items, since both extras fall back to their defaults.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChargeRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChargeRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Extras are read before setupList because the adapter and the visible bars depend on
        // editMode and invoiceItems.
        ListUtil.addNotEmpty(invoiceItems, getIntent().getParcelableArrayListExtra("invoiceItems"));
        editMode = getIntent().getBooleanExtra("isEditModel", true);
        setupList();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (editMode) {
            // Runs on every resume, so coming back from another screen restarts at page 1 with an
            // empty selection; it relies on bindListeners having set the default window in
            // onCreate.
            reloadOrders();
        }
    }

    private void bindListeners() {
        // Default window is the last 30 days: 86400 × 30 = 2,592,000 seconds before now, in epoch
        // seconds cast to int.
        int currentTimeSeconds = (int) (System.currentTimeMillis() / 1000);
        requestParams.setStartBeginTime(currentTimeSeconds - 86400 * 30);
        requestParams.setEndBeginTime(currentTimeSeconds);

        binding.startDateText.setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Calendar calendar = Calendar.getInstance();
                // Formatted values for one year ago and for now are passed as the chooser's two
                // date arguments, and the chooser opens on today's date.
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
                DateChooser dateChooser = new DateChooser(ChargeRecordActivity.this, new DateChooser.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(String dateStr, long timeMillis) {
                        binding.startDateText.setText(DateUtil.convertDate(timeMillis, "yyyy-MM-dd"));
                        // truncate to the start of the day
                        long seconds = startOfDaySeconds(timeMillis);
                        // The day starts at local midnight.
                        requestParams.setStartBeginTime((int) seconds);
                        // A new start date resets paging and selection and fetches page 1.
                        reloadOrders();
                    }
                }, DateUtil.convertDate(calendar.getTimeInMillis(), "yyyy-MM-dd HH:mm"), DateUtil.convertDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                dateChooser.setShowTime(false);
                dateChooser.setLoop(false);

                dateChooser.show(DateUtil.convertDate(System.currentTimeMillis(), "yyyy-MM-dd"));
            }
        });


        binding.endDateText.setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);

                DateChooser dateChooser = new DateChooser(ChargeRecordActivity.this, new DateChooser.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(String dateStr, long timeMillis) {
                        binding.endDateText.setText(DateUtil.convertDate(timeMillis, "yyyy-MM-dd"));
                        // extend to the last second of the day
                        long seconds = startOfDaySeconds(timeMillis) + 86400 - 1;
                        requestParams.setEndBeginTime((int) seconds);
                        reloadOrders();
                    }
                }, DateUtil.convertDate(calendar.getTimeInMillis(), "yyyy-MM-dd HH:mm"), DateUtil.convertDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
                dateChooser.setShowTime(false);
                dateChooser.setLoop(false);

                dateChooser.show(DateUtil.convertDate(System.currentTimeMillis(), "yyyy-MM-dd"));
            }
        });
        binding.submitButton.setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Submitting with nothing selected only shows a toast.
                if (selectedOrderIds.size() == 0) {
                    ToastUtil.getInstance().toast("请选择开票订单");
                    return;
                }
                ArrayList<ApplyInvoiceReqBean.CostItemBean> costItemBeans = new ArrayList<>();
                List<UnApplyOrderResBean.DataBean.ContentBean> list = new ArrayList<>();
                // Use the list the ids were selected from; in select-all mode they come from
                // allOrders, which can hold orders not yet paged into unInvoicedOrders.
                if (allOrdersMode) {
                    list = allOrders;
                } else {
                    list = unInvoicedOrders;
                }
                // Only orders whose id is selected become cost items, in list order, with the
                // float cost sent as its string form.
                for (int i = 0; i < list.size(); i++) {
                    UnApplyOrderResBean.DataBean.ContentBean contentBean = list.get(i);
                    if (selectedOrderIds.contains(contentBean.getOrderId())) {
                        ApplyInvoiceReqBean.CostItemBean costItemBean = new ApplyInvoiceReqBean.CostItemBean();
                        costItemBean.setAmount(String.valueOf(contentBean.getTotalCost()));
                        costItemBean.setBeginTime(contentBean.getBeginTime());
                        costItemBean.setOrderId(contentBean.getOrderId());
                        costItemBean.setReportTime(contentBean.getReportTime());
                        costItemBeans.add(costItemBean);
                    }
                }

                // refreshTotals last set selectedAmount from the same list and ids, so it matches
                // the items passed.
                CommitInvoiceInfoActivity.start(ChargeRecordActivity.this, selectedAmount, costItemBeans);
            }
        });

        binding.selectAllCheckBox.setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Read after the click has toggled the box, so this is the new state.
                boolean isChecked = binding.selectAllCheckBox.isChecked();
                allOrdersMode = isChecked;
                if (allOrdersMode) {
                    selectAllOrders = false;
                }
                // Clears the selection; when ticked it selects all of allOrders or fetches them
                // first, and when unticked nothing stays selected.
                updateSelection(false);
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resets everything and reloads page 1.
                reloadOrders();

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the page that requestSuccess advanced the counter to.
                requestOrders();
            }
        });
    }

    /**
     * Rebuilds selectedOrderIds from scratch. With isUserOperation true it selects every loaded
     * paged order only if selectAllOrders is set. With false, in select-all mode, it selects all
     * of allOrders, or, if that list is still empty, starts the unpaged request and lets
     * requestSuccess do the selecting. Either way the rows and totals are redrawn.
     */
    private void updateSelection(boolean isUserOperation) {
        selectedOrderIds.clear();
        if (isUserOperation) {
            if (selectAllOrders) {
                for (int i = 0; i < unInvoicedOrders.size(); i++) {
                    UnApplyOrderResBean.DataBean.ContentBean contentBean = unInvoicedOrders.get(i);
                    if (!selectedOrderIds.contains(contentBean.getOrderId())) {
                        selectedOrderIds.add(contentBean.getOrderId());
                    }
                }
            }
        } else {
            if (allOrdersMode) {
                if (allOrders.size() == 0) {
                    // Selection stays empty until the response arrives.
                    requestAllOrders();

                } else {
                    for (int i = 0; i < allOrders.size(); i++) {
                        UnApplyOrderResBean.DataBean.ContentBean contentBean = allOrders.get(i);
                        if (!selectedOrderIds.contains(contentBean.getOrderId())) {
                            selectedOrderIds.add(contentBean.getOrderId());
                        }
                    }
                }
            }
        }

        // Rebinding redraws each visible row's checkbox from selectedOrderIds.
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        refreshSelectionState();
    }


    /**
     * 刷新各种计算
     */
    private void refreshSelectionState() {
        // Keeps the select-all box in step with row clicks: with 5 orders in allOrders, unticking
        // one row leaves 4 selected, 4 ≠ 5, so the box clears while allOrdersMode stays true.
        if (allOrdersMode) {
            boolean selectAll = selectedOrderIds.size() == allOrders.size();
            binding.selectAllCheckBox.setChecked(selectAll);
        }

        refreshTotals();

    }

    /**
     * Counts only selected ids found in the active list, so ids from the other list add nothing.
     * Example: two selected orders costing 12.5 and 7.25 give count 2 and total "19.75"; a total
     * of 3.1 would show as "3.10".
     */
    private void refreshTotals() {
        List<UnApplyOrderResBean.DataBean.ContentBean> selectedOrders = new ArrayList<>();
        List<UnApplyOrderResBean.DataBean.ContentBean> all = new ArrayList<>();
        if (allOrdersMode) {
            all = allOrders;
        } else {
            all = unInvoicedOrders;
        }
        selectedAmount = 0;
        for (int i = 0; i < all.size(); i++) {
            UnApplyOrderResBean.DataBean.ContentBean contentBean = all.get(i);
            if (selectedOrderIds.contains(contentBean.getOrderId())) {
                selectedOrders.add(contentBean);
                selectedAmount += contentBean.getTotalCost();
            }
        }
        binding.orderCountText.setText(selectedOrders.size() + "");
        binding.totalAmountText.setText(String.format("%.2f", selectedAmount));
    }

    /**
     * Clearing every field below the day before dividing by 1000 makes the result a whole-day
     * boundary in epoch seconds.
     */
    private long startOfDaySeconds(long timeMillis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timeMillis);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis() / 1000;
    }

    /**
     * Clears allOrders before validating, so a rejected range leaves select-all with nothing to
     * select. No page number is sent, so the server returns every matching order at once.
     */
    private void requestAllOrders() {
        allOrders.clear();
        // A start after the end shows a toast and sends nothing.
        if (requestParams.getStartBeginTime() > requestParams.getEndBeginTime()) {
            ToastUtil.getInstance().toast("开始日期不能小于结束日期");
            return;
        }

        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("startBeginTime", requestParams.getStartBeginTime());
        builder.putParam("endBeginTime", requestParams.getEndBeginTime());
        builder.putParam("token", requestParams.getToken());
        // From here the name requestParams means this built request, shadowing the filter field.
        RequestParams requestParams = builder.build();
        requestData(URL_ALL_UN_INVOICE_ORDER_LIST, URL_ALL_UN_INVOICE_ORDER_LIST,
                RM.GET, UnApplyAllOrderListResBean.class, requestParams);
    }

    private void reloadOrders() {
        // Resets paging, selection, select-all mode and totals before fetching, and empties both
        // lists so the old rows disappear at once.
        hasMore = true;
        ((PagingBean) requestParams).page = 1;
        selectedAmount = 0;
        selectedOrderIds.clear();
        binding.selectAllCheckBox.setChecked(false);
        allOrdersMode = false;
        selectAllOrders = false;
        binding.totalAmountText.setText("0.00");
        binding.orderCountText.setText("0");
        unInvoicedOrders.clear();
        allOrders.clear();
        // Notify before the request so the adapter does not read indexes from the emptied list.
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        requestOrders();
    }

    private void requestOrders() {
        // Once no more pages exist, only the refresh and load-more spinners are stopped.
        if (hasMore) {
            if (requestParams.getStartBeginTime() > requestParams.getEndBeginTime()) {
                ToastUtil.getInstance().toast("开始日期不能小于结束日期");
                return;
            }
            // Equal start and end would make an empty window, so end moves a day later: start =
            // end = S gives end S + 86400. The change stays on the field for later pages.
            if ((requestParams.getStartBeginTime() == requestParams.getEndBeginTime())) {
                requestParams.setEndBeginTime(requestParams.getEndBeginTime() + 86400);
            }
            RequestParams.Builder builder = new RequestParams.Builder();
            builder.putParam(requestParams);
            RequestParams requestParams = builder.build();
            requestData(URL_UN_INVOICE_ORDER_LIST, URL_UN_INVOICE_ORDER_LIST,
                    RM.GET, UnApplyOrderResBean.class, requestParams);
        } else {
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void requestSuccess(RequestBean requestBean, Config config) {
        super.requestSuccess(requestBean, config);
        // Responses are routed by tag, which is the URL string given to requestData: the listener hands
        // back that same String object, so comparing references matches.
        if (requestBean.getRequestTag() == URL_ALL_UN_INVOICE_ORDER_LIST) {
            // Unpaged reply: its data is the order list itself. Each id is selected unless already
            // present, then rows and totals are redrawn; an empty result only shows a toast.
            UnApplyAllOrderListResBean unApplyOrderResBean = (UnApplyAllOrderListResBean) requestBean;
            if (unApplyOrderResBean.getData() != null) {
                ListUtil.addNotEmpty(allOrders, unApplyOrderResBean.getData());
            }
            if (allOrders.size() == 0) {
                ToastUtil.getInstance().toast("暂无充电订单");
            } else {
                for (int i = 0; i < allOrders.size(); i++) {
                    UnApplyOrderResBean.DataBean.ContentBean contentBean = allOrders.get(i);
                    if (!selectedOrderIds.contains(contentBean.getOrderId())) {
                        selectedOrderIds.add(contentBean.getOrderId());
                    }
                }
                binding.recyclerView.getAdapter().notifyDataSetChanged();
                refreshSelectionState();
            }
        } else if (requestBean.getRequestTag() == URL_UN_INVOICE_ORDER_LIST) {
            // Spinners stop before parsing, whatever the payload holds.
            binding.refreshLayout.finishLoadMore();
            binding.refreshLayout.finishRefresh();
            UnApplyOrderResBean unApplyOrderResBean = (UnApplyOrderResBean) requestBean;
            if (unApplyOrderResBean.getData() != null) {
                // isLast ends paging; the page counter advances so the next load-more asks for the
                // following page.
                hasMore = !unApplyOrderResBean.getData().isLast();
                ((PagingBean) requestParams).page++;
                ListUtil.addNotEmpty(unInvoicedOrders, unApplyOrderResBean.getData().getContent());
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            } else {
                // A reply without data stops further load-more requests.
                hasMore = false;
            }

            // Checks the accumulated list, so the toast appears only when no page has produced
            // rows.
            if (unInvoicedOrders.size() == 0) {
                ToastUtil.getInstance().toast("暂无充电订单");
            }
        }
    }

    @Override
    public void requestFail(RequestBean requestBean, Config config) {
        // Stops the spinners so a failed refresh or load-more does not stay in progress; lists and
        // paging are left as they were.
        super.requestFail(requestBean, config);
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    private void setupList() {
        initHeadLay("选择充电订单");


        // 10 dp converted to pixels for the gap between rows.
        binding.recyclerView.addItemDecoration((new SpacesItemDecoration(DensityUtil.dip2px(this, 10))));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecordViewHolder>() {
            @Override
            public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecordViewHolder(InvoiceItemBinding.inflate(getLayoutInflater(), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull final RecordViewHolder holder, final int position) {
                // editMode picks both the source list and the row style: checkable uninvoiced
                // orders or read-only invoice items.
                if (editMode) {
                    UnApplyOrderResBean.DataBean.ContentBean contentBean = unInvoicedOrders.get(position);
                    if (contentBean != null) {
                        holder.getBinding().checkBox.setVisibility(View.VISIBLE);
                        // The checkbox state comes from selectedOrderIds, not from the recycled
                        // view, so each bind redraws it.
                        Boolean isChecked = selectedOrderIds.contains(contentBean.getOrderId());
                        holder.getBinding().checkBox.setChecked(isChecked);
                        holder.getBinding().orderIdText.setText(contentBean.getOrderId());
                        // Times arrive in epoch seconds; multiplying by 1000L in long avoids int
                        // overflow, since for example 1,700,000,000 × 1000 exceeds the int maximum
                        // of 2,147,483,647.
                        holder.getBinding().beginTimeText.setText(DateUtil.convertDate(contentBean.getBeginTime() * 1000L, "yyyy-MM-dd HH:mm"));
                        holder.getBinding().endTimeText.setText(DateUtil.convertDate(contentBean.getReportTime() * 1000L, "yyyy-MM-dd HH:mm"));
                        holder.getBinding().amountText.setText(contentBean.getTotalCost() + "元");

                        // Listeners are set on every bind because holders are reused; each
                        // captures this position's order. By the time onSingleClick runs the box
                        // has already toggled, so isChecked is the new state.
                        holder.getBinding().checkBox.setOnClickListener(new HHdOnSingleClickListener() {
                            @Override
                            public void onSingleClick(View view) {
                                if (holder.getBinding().checkBox.isChecked()) {
                                    selectedOrderIds.add(contentBean.getOrderId());
                                } else {
                                    selectedOrderIds.remove(contentBean.getOrderId());
                                }
                                refreshSelectionState();
                            }
                        });
                        holder.getBinding().getRoot().setOnClickListener(new HHdOnSingleClickListener() {
                            @Override
                            public void onSingleClick(View view) {
                                // callOnClick runs the listener without toggling the box, so it is
                                // flipped by hand first; a row tap then takes the same path as a
                                // box tap.
                                holder.getBinding().checkBox.setChecked(!holder.getBinding().checkBox.isChecked());
                                holder.getBinding().checkBox.callOnClick();
                            }
                        });
                    }
                } else {
                    // Read-only rows hide the checkbox and get no click listeners.
                    holder.getBinding().checkBox.setVisibility(View.GONE);
                    holder.getBinding().orderIdText.setText(invoiceItems.get(position).getOrderId());
                    holder.getBinding().beginTimeText.setText(DateUtil.convertDate(invoiceItems.get(position).getBeginTime() * 1000L, "yyyy-MM-dd HH:mm"));
                    holder.getBinding().endTimeText.setText(DateUtil.convertDate(invoiceItems.get(position).getReportTime() * 1000L, "yyyy-MM-dd HH:mm"));

                    try {
                        // Amount comes as a string. If it cannot be parsed, the amount text is
                        // cleared in this bind.
                        float amount = Float.parseFloat(invoiceItems.get(position).getAmount());
                        holder.getBinding().amountText.setText(String.format("%.2f元", amount));
                    } catch (NumberFormatException e) {
                        holder.getBinding().amountText.setText("");
                        LogUtil.e(e.toString());
                    }

                }
            }

            @Override
            public int getItemCount() {
                // The count follows the same list the bind reads, so positions index the list in
                // use.
                if (!editMode) {
                    return invoiceItems.size();
                }
                return unInvoicedOrders.size();
            }
        });

        // Edit mode shows the filter, select-all and submit bars; read-only mode hides them and
        // fills count and total once from invoiceItems.
        if (editMode) {
            binding.dateFilterLayout.setVisibility(View.VISIBLE);
            binding.selectAllLayout.setVisibility(View.VISIBLE);
            binding.submitLayout.setVisibility(View.VISIBLE);
        } else {
            binding.dateFilterLayout.setVisibility(View.GONE);
            binding.selectAllLayout.setVisibility(View.GONE);
            binding.submitLayout.setVisibility(View.GONE);
            binding.orderCountText.setText(invoiceItems.size() + "");
            float total = 0;
            // Unparsable amounts are logged and skipped but still counted as items: amounts
            // "10.5", "abc" and "4.5" give count 3 and total 15.00.
            for (InvoiceDetailResBean.DataBean.InvoiceItemsBean invoiceItemsBean : invoiceItems) {
                try {
                    total += (Float.parseFloat(invoiceItemsBean.getAmount()));
                } catch (NumberFormatException e) {
                    LogUtil.e(e.toString());
                }
            }
            binding.totalAmountText.setText(String.format("%.2f", total));
        }
    }

    /**
     * Holds the inflated row binding; the private View constructor is used only by the binding
     * one.
     */
    private class RecordViewHolder extends RecyclerView.ViewHolder {
        private InvoiceItemBinding binding;

        private RecordViewHolder(View itemView) {
            super(itemView);
        }

        public InvoiceItemBinding getBinding() {
            return binding;
        }

        public RecordViewHolder(InvoiceItemBinding binding) {
            this(binding.getRoot());
            // The binding is stored after the constructor chain has passed its root view to the
            // superclass.
            this.binding = binding;
        }
    }

}
