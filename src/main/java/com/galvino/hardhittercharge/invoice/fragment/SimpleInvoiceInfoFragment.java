/*
 * Shows the account's invoice titles in a RecyclerView, filled by one GET request whose response
 * arrives in requestSuccess. The response refills the shared invoiceTitles list, keeps only type 1
 * entries when the SPECIAL filter is set, and then shows either the empty layout or the list. What
 * a row tap does depends on the page mode: VIEW opens a detail screen for a result, and SELECT
 * hands the tapped title back to the hosting activity and finishes it. The add button and the
 * detail screen both return through onActivityResult, which clears the list and reloads it.
 * setMode and setFilterType take effect only if called before rows bind and before the response
 * arrives.
 */
package com.galvino.hardhittercharge.invoice.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseFragment;
import com.galvino.hardhittercharge.listeners.HHdOnSingleClickListener;
import com.galvino.hardhittercharge.bean.InvoiceTitleBean;
import com.galvino.hardhittercharge.bean.InvoiceTitleListBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.databinding.InvoiceInfoItemBinding;
import com.galvino.hardhittercharge.databinding.InvoiceInfoListBinding;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.invoice.AddInvoiceInfoActivity;
import com.galvino.hardhittercharge.invoice.HHDInvoiceTitleInfoDetailActivity;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.utils.ListUtil;
import com.galvino.hardhittercharge.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单、普遍的发票抬头列表
 */
public class SimpleInvoiceInfoFragment extends BaseFragment {

    /**
     * Also used as the request tag, so requestSuccess can match the response to this call by
     * comparing it with this same string.
     */
    private static final String URL_INVOICE_INFO_LIST = Config.baseHttpUrl + "web-payv2/payv2/invoice/getInvoiceInfoList";

    /**
     * Backing data for the adapter. The SPECIAL filter replaces this list rather than editing it,
     * which works because the adapter reads this field on every call and keeps no reference of its
     * own.
     */
    private List<InvoiceTitleBean.InvoiceTitleData> invoiceTitles = new ArrayList<>();
    private InvoiceInfoListBinding binding;
    /**
     * Index of the row last opened in VIEW mode, written just before the detail screen is
     * launched.
     */
    private int selectedPosition;
    /**
     * Read at bind time, so a change only affects rows bound after it.
     */
    private PageMode mode = PageMode.VIEW;
    /**
     * Read only when a list response arrives: COMMONPLACE keeps every entry, and SPECIAL keeps
     * only entries of type 1.
     */
    private InvoiceFilter filterType = InvoiceFilter.COMMONPLACE;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = InvoiceInfoListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view tree; requestSuccess and onActivityResult dereference binding, so they
        // must not run after this point.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is an anonymous inner class, so it reads mode and invoiceTitles live from
        // the fragment. It is installed before loadInvoiceList so that the response can call
        // notifyDataSetChanged on it.
        binding.invoiceList.setAdapter(new RecyclerView.Adapter<InvoiceViewHolder>(){

            @NonNull
            @Override
            public InvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new InvoiceViewHolder(InvoiceInfoItemBinding.inflate(getLayoutInflater(), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull InvoiceViewHolder holder, final int position) {
                // The listener is attached again on every bind so that it captures the current
                // position; modes other than VIEW and SELECT attach none here.
                switch (mode)
                {
                    case VIEW:
                        holder.binding.getRoot().setOnClickListener(new HHdOnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {

                                selectedPosition = position;
                                // Request code 102 sends the detail screen's result to the second
                                // case in onActivityResult.
                                HHDInvoiceTitleInfoDetailActivity.start(SimpleInvoiceInfoFragment.this, invoiceTitles.get(position), 102);
                            }
                        });
                        break;
                    case SELECT:
                        holder.binding.getRoot().setOnClickListener(new HHdOnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {

                                Intent intent = new Intent();
                                // The cast requires InvoiceTitleData to implement Parcelable;
                                // whoever started the hosting activity reads the title back under
                                // the invoiceInfo key.
                                intent.putExtra("invoiceInfo", (Parcelable) invoiceTitles.get(position));
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            }
                        });
                        break;
                }
                holder.getBinding().nameText.setText(invoiceTitles.get(position).getName());
                // Type 2 shows the 普 badge on the ordinary background; any other type, including
                // 1, shows 专 on the special background.
                if (invoiceTitles.get(position).getType() == 2) {
                    holder.getBinding().typeText.setText("普");
                    holder.getBinding().typeText.setBackgroundResource(R.drawable.ordinary_backgrond);
                }
                else {
                    holder.getBinding().typeText.setText("专");
                    holder.getBinding().typeText.setBackgroundResource(R.drawable.special_background);
                }
            }

            @Override
            public int getItemCount() {
                return invoiceTitles.size();
            }
        });
        binding.addButton.setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Request code 101 is matched in onActivityResult, which reloads the list after a
                // title has been added.
                AddInvoiceInfoActivity.startForResult(SimpleInvoiceInfoFragment.this, 101);
            }
        });
        loadInvoiceList();
    }

    private void loadInvoiceList(){

        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        // Sent along with the global token, and the response is parsed as an InvoiceTitleListBean.
        builder.putParam("max", 30);
        RequestParams param = builder.build();
        requestData(URL_INVOICE_INFO_LIST, URL_INVOICE_INFO_LIST, RM.GET, InvoiceTitleListBean.class, param);
    }

    @Override
    public void requestSuccess(RequestBean requestBean, Config config) {

        super.requestSuccess(requestBean, config);
        // Responses with any other tag only reach super.
        if(TextUtils.equals(URL_INVOICE_INFO_LIST, requestBean.getRequestTag())){

            invoiceTitles.clear();
            // ListUtil.addNotEmpty lets a missing data array leave the list empty instead of
            // failing, and that empty list then shows emptyLayout below.
            ListUtil.addNotEmpty(invoiceTitles, ((InvoiceTitleListBean)requestBean).getData());
            // Worked example: data of types [1, 2, 1] becomes two entries under SPECIAL, while
            // under COMMONPLACE all three stay.
            if (filterType == InvoiceFilter.SPECIAL) {
                List<InvoiceTitleBean.InvoiceTitleData> filters = new ArrayList<>();
                for (InvoiceTitleBean.InvoiceTitleData it : invoiceTitles)
                {
                    if (it.getType() == 1)
                        filters.add(it);
                }
                invoiceTitles = filters;
            }
            // The adapter is notified after filtering so that it counts the final list.
            binding.invoiceList.getAdapter().notifyDataSetChanged();
            // The empty and content layouts are switched as a pair so that exactly one of them is
            // visible.
            if (invoiceTitles.size() == 0) {
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
            }
            else
            {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    private class InvoiceViewHolder extends RecyclerView.ViewHolder
    {
        private InvoiceInfoItemBinding binding;

        private InvoiceViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public InvoiceViewHolder(InvoiceInfoItemBinding binding)
        {
            this(binding.getRoot());
            this.binding = binding;
        }

        public InvoiceInfoItemBinding getBinding() {
            return binding;
        }
    }

    public void setFilterType(InvoiceFilter filterType) {
        this.filterType = filterType;
    }

    public void setMode(PageMode mode) {
        this.mode = mode;
    }

    public enum PageMode
    {
        EDIT,       //编辑模式
        VIEW,       //浏览模式
        SELECT,     //选择模式
        SPECIAL,    //专用发票抬头列表
        COMMONPLACE //普通发票抬头列表
    }

    public enum InvoiceFilter
    {
        SPECIAL, COMMONPLACE
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves the list as it was.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 101:
                    // Clearing and notifying first removes the stale rows at once; the reload then
                    // refills them through requestSuccess.
                    invoiceTitles.clear();
                    binding.invoiceList.getAdapter().notifyDataSetChanged();
                    loadInvoiceList();
                    break;
                // Coming back from the detail screen reloads the list the same way as after an
                // add, whatever the detail screen did.
                case 102:
                    data.getStringExtra("operateAction");
                    invoiceTitles.clear();
                    binding.invoiceList.getAdapter().notifyDataSetChanged();
                    loadInvoiceList();
                break;
            }
        }
    }
}
