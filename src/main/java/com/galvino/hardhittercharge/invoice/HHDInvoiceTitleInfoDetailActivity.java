/*
 * Shows one saved invoice title, passed in as a parcelable extra, and lets the user delete or edit
 * it, then reports the outcome to the fragment that opened it. start puts the record under
 * EXTRA_INVOICE_ID and opens this screen for a result; onCreate reads it back, fills the labels
 * and wires the two buttons. Delete goes through a confirm dialog that posts a removal request,
 * and requestSuccess recognises that reply by its tag and returns operateAction "delete". Edit
 * hands the record to AddInvoiceInfoActivity and returns "update" at once.
 */
package com.galvino.hardhittercharge.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.listeners.HHdOnSingleClickListener;
import com.galvino.hardhittercharge.bean.InvoiceTitleBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.databinding.InvoiceTitleDetailBinding;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.AlertUtils;
import com.galvino.hardhittercharge.utils.Constant;

public class HHDInvoiceTitleInfoDetailActivity extends HHDBaseActivity {
    /**
     * Key for the whole InvoiceTitleData parcelable, which onCreate reads back; it is public and
     * non-final, so start and onCreate rely on the same string.
     */
    public static String EXTRA_INVOICE_ID = "INVOICE_ID";

    /**
     * Used both as the request address and as the tag that requestSuccess compares against to
     * recognise the delete reply.
     */
    private static final String URL_REMOVE_INVOICE_INFO = Config.baseHttpUrl + "web-payv2/payv2/invoice/deleteInvoiceInfo";

    private InvoiceTitleDetailBinding binding;
    private InvoiceTitleBean.InvoiceTitleData invoiceInfo;

    /**
     * Both dialog buttons dismiss the dialog, but only the confirm button sends the POST, and it
     * does not wait for the reply, so the screen stays open until requestSuccess closes it.
     */
    private void showDeleteConfirmDialog() {
        AlertUtils.showDialog2(this, "温馨提示",
                "确认要删除这条抬头信息吗?",
                "取消", "确认",
                v -> {
                    AlertUtils.dismissDailog();
                },
                v -> {
                    RequestParams.Builder params = new RequestParams.Builder();
                    params.putParam("token", Constant.token);
                    params.putParam("infoId", invoiceInfo.getInfoId());
                    RequestParams requestParams = params.build();
                    requestData(URL_REMOVE_INVOICE_INFO, URL_REMOVE_INVOICE_INFO, RM.POST, RequestBean.class, requestParams);

                    AlertUtils.dismissDailog();
                }
        );
    }

    /**
     * The requestCode comes back to the fragment's onActivityResult together with the
     * operateAction extra set in requestSuccess or in the edit handler.
     */
    public static void start(Fragment fragment, InvoiceTitleBean.InvoiceTitleData invoiceTitleData, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), HHDInvoiceTitleInfoDetailActivity.class);
        intent.putExtra(EXTRA_INVOICE_ID, invoiceTitleData);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void requestSuccess(RequestBean result, Config config) {
        super.requestSuccess(result, config);
        // Only the delete reply finishes the screen; any other successful reply is handled by the
        // base class alone.
        if (TextUtils.equals(result.getRequestTag(), URL_REMOVE_INVOICE_INFO)) {
            Intent intent = new Intent();
            intent.putExtra("operateAction", "delete");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBaseTitleBar().setTitle("开票信息");
        // Must come after super.onCreate so that findViewById can find rl_container in the content
        // already on screen.
        binding = InvoiceTitleDetailBinding.bind(findViewById(R.id.rl_container));

        invoiceInfo = getIntent().getParcelableExtra(EXTRA_INVOICE_ID);
        // With no extra, the labels stay as laid out and neither button gets a listener.
        if (invoiceInfo != null) {
            if (invoiceInfo.getType() == 1) {
                // 仅专用发票(type 1)显示该区域
                binding.layoutSpecialInvoice.setVisibility(View.VISIBLE);
            } else {
                binding.layoutSpecialInvoice.setVisibility(View.GONE);
            }

            binding.tvName.setText(invoiceInfo.getName());
            binding.tvTax.setText(invoiceInfo.getTax());
            binding.tvAddress.setText(invoiceInfo.getAddress());
            binding.tvPhone.setText(invoiceInfo.getPhone());
            binding.tvFax.setText(invoiceInfo.getFax());

            binding.tvAccountBank.setText(invoiceInfo.getAccount_bank());
            binding.tvAccountNo.setText(invoiceInfo.getAccount_no());
            binding.tvBankNo.setText(invoiceInfo.getBank_no());

            binding.btnDelete.setOnClickListener(new HHdOnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (invoiceInfo == null) {
                        return;
                    }
                    showDeleteConfirmDialog();
                }
            });
            binding.btnEdit.setOnClickListener(new HHdOnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Passes true and whether the type is 2, then reports "update" and finishes
                    // straight away, so the caller receives the result while the edit screen is
                    // only just opening.
                    AddInvoiceInfoActivity.start(
                            HHDInvoiceTitleInfoDetailActivity.this,
                            true,
                            invoiceInfo.getType() == 2,
                            invoiceInfo
                    );
                    Intent intent = new Intent();
                    intent.putExtra("operateAction", "update");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_invoice_title_detail;
    }
}
