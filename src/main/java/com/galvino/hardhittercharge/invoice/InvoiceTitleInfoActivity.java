/*
 * Shows an invoice in one of two modes chosen by the isEditModel extra: an edit view built from a
 * local InvoiceTitleData, or a detail view that fetches the invoice by id and adds status, times,
 * the order list and a PDF link. onCreate reads the extras, refreshView picks the visible sections
 * and may start the detail request, and setListeners wires delete, edit, the order list and the
 * PDF. requestSuccess routes replies by tag: the delete reply closes the screen with "delete",
 * while the detail reply fills the fields and stores the order list and PDF URL as view tags for
 * the click handlers to read.
 */
package com.galvino.hardhittercharge.invoice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.listeners.HHdOnSingleClickListener;
import com.galvino.hardhittercharge.baselibrary.util.FileOpener;
import com.galvino.hardhittercharge.baselibrary.util.download.DownloadBaseUrl;
import com.galvino.hardhittercharge.baselibrary.util.download.Downloader;
import com.galvino.hardhittercharge.baselibrary.util.download.UrlParser;
import com.galvino.hardhittercharge.bean.InvoiceDetailResBean;
import com.galvino.hardhittercharge.bean.InvoiceTitleBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.databinding.InvoiceTitleInfoBinding;
import com.galvino.hardhittercharge.ui.MyProgressDialog;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.DateUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.Constant;

import okhttp3.HttpUrl;

import java.io.File;
import java.util.ArrayList;

public class InvoiceTitleInfoActivity extends BaseActivity {

    /**
     * Both URLs double as request tags, so requestSuccess tells the two replies apart by comparing
     * the result's tag with them.
     */
    private static final String URL_REMOVE_INVOICE_INFO = Config.baseHttpUrl + "web-payv2/payv2/invoice/deleteInvoiceInfo";
    private static final String URL_GET_INVOICE_DETAIL = Config.baseHttpUrl + "web-payv2/payv2/invoice/getInvoiceDetail";

    private InvoiceTitleInfoBinding binding;
    private String invoiceId;
    private InvoiceTitleBean.InvoiceTitleData invoiceInfo;
    /**
     * False switches to the detail view; onCreate overwrites this from the intent and uses true
     * when the extra is absent.
     */
    private boolean isEditMode = true;

    /**
     * Shows a progress dialog that requestSuccess or requestFail dismisses; invoiceId is sent as
     * read from the intent, which may be null if the extra was absent.
     */
    private void requestInvoiceDetail() {
        MyProgressDialog.showMessage(this, "");
        RequestParams.Builder params = new RequestParams.Builder();
        params.putParam("token", Constant.token);
        params.putParam("invoiceId", invoiceId);
        RequestParams requestParams = params.build();
        requestData(URL_GET_INVOICE_DETAIL, URL_GET_INVOICE_DETAIL, RM.GET, InvoiceDetailResBean.class, requestParams);
    }

    /**
     * Sets the title and section visibility for the mode, then fills the shared fields from
     * invoiceInfo if it is present; in detail mode the request only starts here, so its reply
     * later overwrites these local values.
     */
    private void refreshView() {
        if (!isEditMode) {
            initHeadLay("发票详情");
            binding.layoutDetailStatus.setVisibility(View.VISIBLE);
            binding.layoutDetailTime.setVisibility(View.VISIBLE);
            binding.layoutDetailOrders.setVisibility(View.VISIBLE);
            binding.layoutEditActions.setVisibility(View.GONE);
            // 远程接口请求
            requestInvoiceDetail();
        } else {
            initHeadLay("开票信息");
            binding.layoutDetailStatus.setVisibility(View.GONE);
            binding.layoutDetailTime.setVisibility(View.GONE);
            binding.layoutDetailOrders.setVisibility(View.GONE);
            binding.layoutEditActions.setVisibility(View.VISIBLE);
        }

        // 使用本地参数
        if (invoiceInfo != null) {
            binding.tvName.setText(invoiceInfo.getName());
            binding.tvTax.setText(invoiceInfo.getTax());
            binding.tvAddress.setText(invoiceInfo.getAddress());
            binding.tvPhone.setText(invoiceInfo.getPhone());
            binding.tvFax.setText(invoiceInfo.getFax());

            binding.tvAccountBank.setText(invoiceInfo.getAccount_bank());
            binding.tvAccountNo.setText(invoiceInfo.getAccount_no());
            binding.tvBankNo.setText(invoiceInfo.getBank_no());

            // Concatenating with an empty string gives setText a String, whatever type getInfoId
            // returns.
            binding.tvInvoiceId.setText("" + invoiceInfo.getInfoId());

            // Title 0 means a person or non-enterprise unit and any other value an enterprise;
            // type 1 is the special invoice and any other value an ordinary one.
            binding.tvTitleType.setText(invoiceInfo.getTitle() == 0 ? "个人/非企业单位" : "企业单位");
            binding.tvInvoiceType.setText(invoiceInfo.getType() == 1 ? "专用发票" : "普通发票");
        }
    }

    private void setListeners() {
        binding.btnDelete.setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (invoiceInfo == null) {
                    return;
                }
                // Posts at once without a confirm step; the screen closes only when requestSuccess
                // sees the delete tag.
                RequestParams.Builder params = new RequestParams.Builder();
                params.putParam("token", Constant.token);
                params.putParam("infoId", invoiceInfo.getInfoId());
                RequestParams requestParams = params.build();
                requestData(URL_REMOVE_INVOICE_INFO, URL_REMOVE_INVOICE_INFO, RM.POST, RequestBean.class, requestParams);
            }
        });
        binding.btnEdit.setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (invoiceInfo == null) {
                    return;
                }
                // Hands the record to the edit screen with true and whether the type is 2, then
                // reports "update" and closes this screen immediately.
                AddInvoiceInfoActivity.start(
                        InvoiceTitleInfoActivity.this,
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
        binding.layoutInvoiceItems.setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The tag holds the invoice item list set by the detail reply; before that reply
                // arrives it is null, and the raw ArrayList cast passes the null on.
                ChargeRecordActivity.startWithItems(InvoiceTitleInfoActivity.this, false, (ArrayList) binding.layoutInvoiceItems.getTag());
            }
        });
        binding.layoutInvoicePdf.setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // String.valueOf turns a missing tag into "null", which has no slash and so leads
                // to the toast, as an empty string does; the detail reply also stores "" +
                // getPdfUrl(), so a null URL becomes "null" too.
                String url = String.valueOf(v.getTag());
                if(TextUtils.isEmpty(url)||!url.contains("/")){
                    ToastUtil.getInstance().toast("暂无发票");
                    return;
                }
                String fileName = UrlParser.getFileName(url, "invoice");
                String fileExt = UrlParser.getFileExtension(url, "pdf");
                // The file is cached under the app's external Documents folder, so a second tap
                // opens the saved copy instead of downloading it again.
                String filePath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + File.separator + fileName + "." + fileExt;
                File f = new File(filePath);
                if (f.exists()) {
                    FileOpener.open(v.getContext(), f, fileExt);
                } else {
                    MyProgressDialog.showMessage(InvoiceTitleInfoActivity.this, "下载中...");
                    String url2 = url;
                    HttpUrl httpUrl = HttpUrl.get(url2);
                    DownloadBaseUrl.setBaseUrl(httpUrl.scheme() + "://" + httpUrl.host() + ":" + httpUrl.port() + "/");
                    String urlPath = url2.replace(DownloadBaseUrl.getBaseUrl(), "");

                    // Progress callbacks are ignored until isDone, which closes the dialog and
                    // opens the file; a false return from FileOpener shows the PDF-reader hint
                    // instead.
                    Downloader.download(urlPath, f.getAbsolutePath(), (path, currentReceivedLength, totalLength, isDone) -> {
                        if (isDone) {
                            MyProgressDialog.dismissProgress();
                            ToastUtil.getInstance().toast("下载完成");
                            boolean success = FileOpener.open(v.getContext(), f, fileExt);
                            if (!success) {
                                ToastUtil.getInstance().toast("请安装 PDF 阅读器");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Puts only the mode and the id; invoiceInfo is read from an "invoiceInfo" extra that this
     * method does not set, so screens opened through here show only what the detail request
     * returns.
     */
    public static void start(Activity activity, boolean isEditMode, String invoiceId) {
        Intent intent = new Intent(activity, InvoiceTitleInfoActivity.class);
        intent.putExtra("isEditModel", isEditMode);
        intent.putExtra("invoiceId", invoiceId);
        activity.startActivity(intent);
    }

    @Override
    public void requestSuccess(RequestBean result, Config config) {
        super.requestSuccess(result, config);
        // Dismissed for every reply, including the delete reply, which never showed a dialog.
        MyProgressDialog.dismissProgress();
        if (TextUtils.equals(result.getRequestTag(), URL_REMOVE_INVOICE_INFO)) {
            Intent intent = new Intent();
            intent.putExtra("operateAction", "delete");
            setResult(RESULT_OK, intent);
            finish();
        } else if (TextUtils.equals(result.getRequestTag(), URL_GET_INVOICE_DETAIL)) {
            InvoiceDetailResBean resBean = (InvoiceDetailResBean) result;
            if (resBean.getData() != null) {
                resBean.getData();
                binding.tvInvoiceId.setText(resBean.getData().getInvoiceId());
                binding.tvInvoiceType.setText(resBean.getData().getTypeText());
                binding.tvTitleType.setText(resBean.getData().getTitleText());

                binding.tvName.setText(resBean.getData().getName());
                binding.tvTax.setText(resBean.getData().getTax());
                binding.tvAddress.setText(resBean.getData().getAddress());
                binding.tvPhone.setText(resBean.getData().getPhone());
                binding.tvFax.setText(resBean.getData().getFax());

                binding.tvAccountBank.setText(resBean.getData().getAccount_bank());
                binding.tvAccountNo.setText(resBean.getData().getAccount_no());
                binding.tvBankNo.setText(resBean.getData().getBank_no());

                // Times arrive in seconds and are scaled to milliseconds before formatting, so
                // 1000 becomes "1000000".
                binding.tvApplyTime.setText(DateUtil.getDateStringFromMillisecondsString("" + resBean.getData().getApply_time() * 1000L));
                binding.tvCompleteTime.setText(DateUtil.getDateStringFromMillisecondsString("" + resBean.getData().getComplete_time() * 1000L));
                // Formats to two decimals with a yuan suffix; for example, 12.5 gives "12.50元".
                binding.tvAmount.setText(String.format("%.2f元", resBean.getData().getAmount()));
                binding.tvInvoiceItemCount.setText("共 " + resBean.getData().getInvoiceItems().size() + " 张");
                // Stored as view tags so the PDF and order-list click handlers can read them
                // later; the empty-string prefix turns a null URL into "null".
                binding.layoutInvoicePdf.setTag("" + resBean.getData().getPdfUrl());
                binding.layoutInvoiceItems.setTag(resBean.getData().getInvoiceItems());

                // Status 0 is pending, 1 is done and 2 is rejected; any other value leaves the
                // label as it was.
                if (resBean.getData().getStatus() == 0) {
                    binding.tvStatus.setTextColor(Color.parseColor("#ff976a"));
                    binding.tvStatus.setText("申请中");
                } else if (resBean.getData().getStatus() == 1) {
                    binding.tvStatus.setTextColor(Color.parseColor("#67c23a"));
                    binding.tvStatus.setText("完成");
                } else if (resBean.getData().getStatus() == 2) {
                    binding.tvStatus.setTextColor(Color.parseColor("#f56c6c"));
                    binding.tvStatus.setText("驳回");
                }

                // Type 2 hides the special-invoice bank section and type 1 shows it; other values
                // keep its current visibility.
                if (resBean.getData().getType() == 2) {
                    binding.layoutSpecialInvoice.setVisibility(View.GONE);
                } else if (resBean.getData().getType() == 1) {
                    binding.layoutSpecialInvoice.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void requestFail(RequestBean errorResult, Config config) {
        super.requestFail(errorResult, config);
        // Closes the progress dialog on failure too, so a failed detail request does not leave it
        // on screen.
        MyProgressDialog.dismissProgress();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InvoiceTitleInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        invoiceId = getIntent().getStringExtra("invoiceId");
        invoiceInfo = getIntent().getParcelableExtra("invoiceInfo");
        isEditMode = getIntent().getBooleanExtra("isEditModel", true);

        refreshView();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from activityStack when it is destroyed.
        activityStack.remove(this);
    }
}
