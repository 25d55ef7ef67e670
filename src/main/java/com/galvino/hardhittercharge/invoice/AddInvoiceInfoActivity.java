/*
 * Collects the fields of an invoice title, checks them by invoice type and posts them to the save
 * endpoint, returning the saved record to the caller. There are two entry points: startForResult
 * opens an empty add form from a fragment, while start passes edit flags and an existing record
 * through intent extras. onCreate reads those extras back under the same keys. fillForm sets the
 * visible rows from the flags and pre-fills the fields. submit builds the request, stops at the
 * first failed check and sends only when every check passes. requestSuccess picks out this request
 * by its URL tag and, on error code 0, hands the record back with RESULT_OK.
 */
package com.galvino.hardhittercharge.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.listeners.HHdOnSingleClickListener;
import com.galvino.hardhittercharge.bean.InvoiceTitleBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.databinding.ActivityInvoiceInfoBinding;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.RegexUtils;
import com.galvino.hardhittercharge.utils.StringUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.Constant;

/**
 * Package: com.galvino.hardhittercharge.invoice
 * Description: 添加开票信息
 */
public class AddInvoiceInfoActivity extends BaseActivity {

    /**
     * Also serves as the request tag that requestSuccess compares against.
     */
    private static final String URL_SAVE_INVOICE_INFO = Config.baseHttpUrl + "web-payv2/payv2/invoice/saveInvoiceInfo";

    private ActivityInvoiceInfoBinding binding;

    /**
     * Null in add mode. When set, its values fill the form, and its stored type overrides the
     * radios in submit.
     */
    private InvoiceTitleBean.InvoiceTitleData invoiceInfo;

    /**
     * 是否为修改模式
     */
    private boolean isEditMode = false;

    /**
     * 当isEditMode为true时，有效。
     * true:修改的是普票
     * false:修改的是专票
     */
    private boolean isPlainInvoiceInfo = true;

    /**
     * 功  能：添加开票信息
     * 参  数：fragment 传递启动的fragment
     * 参  数：requestCode:回调标志
     */
    public static void startForResult(Fragment fragment, int requestCode) {
        // No extras are put, so onCreate falls back to add mode with the plain-invoice layout and
        // an empty form.
        Intent i = new Intent(fragment.getContext(), AddInvoiceInfoActivity.class);
        fragment.startActivityForResult(i, requestCode);
    }

    /**
     * 功  能:编辑开票信息
     * 参  数:activity 传递启动的Activity
     * 参  数:isEditMode
     * true:编辑开票信息
     * false:添加
     * 参  数:invoiceInfo
     * 非空表示修改抬头
     * null 表示添加开票信息
     */
    public static void start(FragmentActivity activity,
                             boolean isEditMode,
                             boolean isPlainInvoiceInfo,
                             InvoiceTitleBean.InvoiceTitleData invoiceInfo) {
        Intent i = new Intent(activity, AddInvoiceInfoActivity.class);
        // These keys must match the ones onCreate reads. A mismatch silently yields the defaults
        // false, true and null.
        i.putExtra("isEditModel", isEditMode);
        i.putExtra("isEditPlainInvoiceInfo", isPlainInvoiceInfo);
        i.putExtra("invoiceInfo", invoiceInfo);
        activity.startActivity(i);
    }

    /**
     * 根据开票类型更新页面显示
     */
    private void updateInvoiceType(boolean isPlainInvoice) {

        // Plain hides six rows and special shows them. Only the hint text and row visibility
        // change, and values already typed stay in their fields.
        if (isPlainInvoice) {
            binding.defaultTitleHint.setText("设置为普票默认抬头");
            binding.rowCompanyName.setVisibility(View.GONE);
            binding.rowPhone.setVisibility(View.GONE);
            binding.rowFax.setVisibility(View.GONE);
            binding.rowBankName.setVisibility(View.GONE);
            binding.rowBankAccount.setVisibility(View.GONE);
            binding.rowCompanyAddress.setVisibility(View.GONE);
        } else {
            binding.defaultTitleHint.setText("设置为专票默认抬头");
            binding.rowCompanyName.setVisibility(View.VISIBLE);
            binding.rowPhone.setVisibility(View.VISIBLE);
            binding.rowFax.setVisibility(View.VISIBLE);
            binding.rowBankName.setVisibility(View.VISIBLE);
            binding.rowBankAccount.setVisibility(View.VISIBLE);
            binding.rowCompanyAddress.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 功  能：填充数据
     */
    private void fillForm() {

        // The plain layout is the baseline. In edit mode the switch row is hidden so the type
        // cannot change, and the stored type decides the layout instead.
        updateInvoiceType(true);

        if (isEditMode) {
            binding.typeSwitchRow.setVisibility(View.GONE);
            updateInvoiceType(isPlainInvoiceInfo);
        }

        //编辑模式，将之前的信息填写到页面
        if (null != invoiceInfo) {
            binding.nameEdit.setText(invoiceInfo.getName());
            binding.taxEdit.setText(invoiceInfo.getTax());
            binding.addressEdit.setText(invoiceInfo.getAddress());
            binding.phoneEdit.setText(invoiceInfo.getPhone());
            binding.faxEdit.setText(invoiceInfo.getFax());
            binding.accountBankEdit.setText(invoiceInfo.getAccount_bank());
            binding.accountNoEdit.setText(invoiceInfo.getAccount_no());
            binding.bankNoEdit.setText(invoiceInfo.getBank_no());
            // defaultTitle 1 marks the default title. submit sends the checkbox back with the same
            // 1/0 encoding.
            binding.defaultCheckBox.setChecked(invoiceInfo.getDefaultTitle() == 1);
        }

    }

    /**
     * 功  能：保存
     */
    private void submit() {
        // Unix time in seconds, not milliseconds.
        long createdTime = System.currentTimeMillis() / 1000;
        // Checking the plain radio gives type 2 (plain), otherwise type 1 (special). An existing record keeps its
        // stored type whatever the radios show.
        int type = binding.plainRadio.isChecked() ? 2 : 1;
        if (null != invoiceInfo) {
            type = invoiceInfo.getType();
        }
        // Parameters are collected before validation, but nothing is sent unless every check below
        // passes.
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        builder.putParam("name", binding.nameEdit.getText().toString());
        builder.putParam("tax", binding.taxEdit.getText().toString());
        builder.putParam("address", binding.addressEdit.getText().toString());
        builder.putParam("phone", binding.phoneEdit.getText().toString());
        builder.putParam("fax", binding.faxEdit.getText().toString());
        builder.putParam("accountBank", binding.accountBankEdit.getText().toString());
        builder.putParam("accountNo", binding.accountNoEdit.getText().toString());
        builder.putParam("bankNo", binding.bankNoEdit.getText().toString());
        builder.putParam("defaultTitle", binding.defaultCheckBox.isChecked() ? 1L : 0L);
        builder.putParam("createTime", createdTime);

        /********************非空验证*************************/
        String[] hints =
                {
                        "请填写“公司名称”",
                        "请填写“公司税号”",
                        "请填写“公司地址”",
                        "请填写“公司电话”",
                        "请填写“公司传真”",
                        "请填写“公司开户行”",
                        "请填写“公司账号”",
                        "请填写“公司行号”"
                };

        /**
         * 1.1 如果为普票，公司名称、税号必填
         */
        if (type == 2) {
            int result;
            result = StringUtil.indexOfFirstEmpty(binding.nameEdit.getText().toString(),
                    binding.taxEdit.getText().toString());
            if (result > -1) {
                ToastUtil.getInstance().toast(hints[result]);
                return;
            }

            /**
             * 1.2 如果为专票，所有字段均为必填
             */
        } else {
            int result;
            result = StringUtil.indexOfFirstEmpty(binding.nameEdit.getText().toString(),
                    binding.taxEdit.getText().toString(),
                    binding.addressEdit.getText().toString(),
                    binding.phoneEdit.getText().toString(),
                    binding.faxEdit.getText().toString(),
                    binding.accountBankEdit.getText().toString(),
                    binding.accountNoEdit.getText().toString(),
                    binding.bankNoEdit.getText().toString());
            if (result > -1) {
                ToastUtil.getInstance().toast(hints[result]);
                return;
            }
        }

        /********************格式校验************************/
        /**
         * 2.1 检测税务号码
         */
        if (!RegexUtils.isTaxNumber(binding.taxEdit.getText().toString())) {
            ToastUtil.getInstance().toast("请输入正确的税号");
            return;
        }

        // Phone and fax format checks run only for special invoices (type 1), when those rows are
        // visible.
        if (type == 1) {
            /**
             * 3.1 检测公司电话
             */
            String phoneNumber = binding.phoneEdit.getText().toString();

            // Accepts 7 to 20 characters that also pass isPhoneOrFax. For example, a 6-character
            // number fails on length alone, and a 21-character one fails too.
            if (!RegexUtils.isPhoneOrFax(phoneNumber)
                    || phoneNumber.length() > 20
                    || phoneNumber.length() < 7
            ) {
                ToastUtil.getInstance().toast("请输入正确的公司电话");
                return;
            }
            /**
             * 3.2 检测公司传真
             */
            String faxNumber = binding.faxEdit.getText().toString();

            // Same rule as for the phone: isPhoneOrFax plus a length of 7 to 20.
            if (!RegexUtils.isPhoneOrFax(faxNumber)
                    || faxNumber.length() > 20
                    || faxNumber.length() < 7
            ) {
                ToastUtil.getInstance().toast("请输入正确的公司传真");
                return;
            }
        }

        // For an existing record, its infoId, userId and title are sent along with the form
        // values. type is set from the stored record again, as before validation.
        if (null != invoiceInfo) {
            type = invoiceInfo.getType();
            builder.putParam("infoId", invoiceInfo.getInfoId());
            builder.putParam("userId", invoiceInfo.getUserId());
            builder.putParam("title", invoiceInfo.getTitle());
        }
        builder.putParam("type", type);

        // requestSuccess identifies this response by comparing its request tag with the same
        // constant.
        String url = URL_SAVE_INVOICE_INFO;
        requestData(url, url, RM.POST, InvoiceTitleBean.class, builder.build());

    }

    /**
     * 功  能：设置监听
     */
    private void setListeners() {

        //普票、专票切换
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both radios share this listener and it reads the final state of plainRadio, so
                // the extra call from the radio being unchecked shows the same layout.
                updateInvoiceType(binding.plainRadio.isChecked());
            }
        };
        binding.specialRadio.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.plainRadio.setOnCheckedChangeListener(onCheckedChangeListener);

        //提交保存
        binding.submitButton.setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                submit();
            }
        });

    }

    /**
     * 功  能：请求回调
     *
     * @param requestBean     请求返回bean类
     * @param requestCallback 请求状态回调
     */
    @Override
    public void requestSuccess(RequestBean requestBean, Config config) {
        super.requestSuccess(requestBean, config);

        if (TextUtils.equals(requestBean.getRequestTag(),
                URL_SAVE_INVOICE_INFO)) {

            // Error code 0 means saved. Any other code shows the server message and keeps the form
            // open for correction.
            if (requestBean.getErrorcode() == 0) {
                Intent i = new Intent();
                InvoiceTitleBean.InvoiceTitleData result = ((InvoiceTitleBean) requestBean).getData();
                // Copies the camel-case bank fields into the underscore fields that fillForm
                // reads, so the returned record can pre-fill this form again.
                result.setAccount_bank(result.getAccountBank());
                result.setAccount_no(result.getAccountNo());
                result.setBank_no(result.getBankNo());
                i.putExtra("invoiceInfo", result);
                // The caller gets the record under the same "invoiceInfo" key that onCreate reads.
                setResult(RESULT_OK, i);
                finish();
            } else {
                ToastUtil.getInstance().toast(requestBean.getMessage());
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInvoiceInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initHeadLay("添加开票信息");

        //初始化数据
        invoiceInfo = getIntent().getParcelableExtra("invoiceInfo");
        isEditMode = getIntent().getBooleanExtra("isEditModel", false);
        // Defaults to true, so a missing flag gives the plain layout.
        isPlainInvoiceInfo = getIntent().getBooleanExtra("isEditPlainInvoiceInfo", true);

        fillForm();

        setListeners();

    }
}
