/*
 * Collects an invoice title and receiving email for a list of cost items, saves or updates that
 * title on the server, and then, after the user confirms in a dialog, posts the invoice
 * application. On creation it reads the items and the total from the launch intent, wires the
 * radio buttons and buttons, and sends two GET requests: one for the stored titles and one for the
 * account's contact phone. Every response comes back through requestSuccess, which branches on the
 * request tag. The title list fills in default titles, and a finished save or update opens the
 * confirmation dialog whose confirm button posts the application. The fields hasTitle,
 * currentTitle, selectedTitle and the two default titles are shared across these callbacks, and
 * currentTitle is the title the final application is built from.
 */
package com.galvino.hardhittercharge.invoice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.galvino.hardhittercharge.databinding.CommitInvoiceInfoBinding;
import com.galvino.hardhittercharge.listeners.HHdOnSingleClickListener;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.bean.InvoiceTitleBean;
import com.galvino.hardhittercharge.bean.InvoiceTitleListBean;
import com.galvino.hardhittercharge.bean.OperatorInfoResBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.params.ApplyInvoiceReqBean;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.AlertUtils;
import com.galvino.hardhittercharge.utils.RegexUtils;
import com.galvino.hardhittercharge.utils.StringUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.Constant;

import java.util.ArrayList;
import java.util.Locale;

public class CommitInvoiceInfoActivity extends BaseActivity {
    /**
     * Prefix for every invoice endpoint. Each full URL built from it is also the tag that
     * requestSuccess matches a response against.
     */
    private static final String URL_INVOICE = Config.baseHttpUrl + "web-payv2/payv2/invoice/";
    private CommitInvoiceInfoBinding binding;
    /**
     * Invoice total taken from the launch extra "sum". It is shown with two decimals and is
     * rounded to two decimals again when the application is built.
     */
    private float amount;
    /**
     * Filled in two stages: the invoice items are set in onCreate, and all other fields are set
     * only in the confirm handler, just before posting.
     */
    private ApplyInvoiceReqBean applyRequest = new ApplyInvoiceReqBean();

    /**
     * True while the form shows a title that exists on the server. submitTitle uses it to choose
     * updateInvoiceInfo over saveInvoiceInfo.
     */
    private boolean hasTitle = false;
    /**
     * Titles flagged defaultTitle == 1 in the fetched list, one of type 1 and one of type 2.
     * refreshTitleFields falls back to them when the radio choice changes.
     */
    private InvoiceTitleBean.InvoiceTitleData defaultCompanyTitle;
    private InvoiceTitleBean.InvoiceTitleData defaultPersonalTitle;
    /**
     * Title whose values currently fill the form. The application copies its ids, type and bank
     * data from this title rather than from the edit boxes.
     */
    private InvoiceTitleBean.InvoiceTitleData currentTitle;
    /**
     * Title returned by the chooser screen. Once it is set, it takes priority over the defaults in
     * refreshTitleFields.
     */
    private InvoiceTitleBean.InvoiceTitleData selectedTitle;

    /**
     * Last title list response. Only applyDefaultTitle reads it.
     */
    private InvoiceTitleListBean titleList;

    /**
     * Launches the screen with the cost items under "costItemBeans" and the total under "sum", the
     * same keys onCreate reads back.
     */
    public static void start(Context context, float amount, ArrayList<ApplyInvoiceReqBean.CostItemBean> list) {
        Intent intent = new Intent(context, CommitInvoiceInfoActivity.class);
        intent.putParcelableArrayListExtra("costItemBeans", list);
        intent.putExtra("sum", amount);
        context.startActivity(intent);
    }

    /**
     * Clears all eight title fields, then picks the title that fits the current radio state and
     * refills the fields from it. Type 1 is needed only when both company and special invoice are
     * checked, and every other combination uses type 2. Example: with company and special checked
     * and a chosen title of type 2, the form drops to defaultCompanyTitle, or stays empty if there
     * is none. With normal invoice checked, the chosen title is kept whatever its type.
     */
    private void refreshTitleFields() {
        binding.nameEdit.setText("");
        binding.taxEdit.setText("");
        binding.addressEdit.setText("");
        binding.phoneEdit.setText("");
        binding.faxEdit.setText("");
        binding.accountBankEdit.setText("");
        binding.accountNoEdit.setText("");
        binding.bankNoEdit.setText("");

        int type = 2;
        if (binding.companyRadio.isChecked() && binding.specialInvoiceRadio.isChecked()) {
            type = 1;
        }

        // A title picked in the chooser wins, unless a type 1 title is needed and the picked one
        // is not type 1.
        if (selectedTitle != null) {
            if (type == 1 && selectedTitle.getType() != 1) {
                if (defaultCompanyTitle != null) {
                    currentTitle = defaultCompanyTitle;
                } else {
                    currentTitle = null;
                }
            } else {
                currentTitle = selectedTitle;
            }
        } else {
            // With no picked title, the default of the needed type is used. A missing default
            // leaves the form empty and sets hasTitle to false.
            if (type == 1 && defaultCompanyTitle != null) {
                currentTitle = defaultCompanyTitle;
            } else if (type == 2 && defaultPersonalTitle != null) {
                currentTitle = defaultPersonalTitle;
            } else {
                currentTitle = null;
            }
        }

        // hasTitle follows whether a title was found, so a later submit saves a new title when the
        // form was left empty.
        if (currentTitle != null) {
            hasTitle = true;
            binding.nameEdit.setText(currentTitle.getName());
            binding.taxEdit.setText(currentTitle.getTax());
            binding.addressEdit.setText(currentTitle.getAddress());
            binding.phoneEdit.setText(currentTitle.getPhone());
            binding.faxEdit.setText(currentTitle.getFax());
            binding.accountBankEdit.setText(currentTitle.getAccount_bank());
            binding.accountNoEdit.setText(currentTitle.getAccount_no());
            binding.bankNoEdit.setText(currentTitle.getBank_no());
            updateFieldVisibility(hasTitle);
        } else {
            hasTitle = false;
            updateFieldVisibility(false);
        }
    }

    /**
     * Decides which sections show, based on the radio state. Special invoice forces company, hides
     * the personal option and shows the bank and contact sections. Personal forces normal invoice
     * and hides the special option. The email section is always made visible here, so the email
     * checks in submitTitle and in the confirm handler always apply. Any setChecked call here that
     * changes a button's state fires the shared checked-change listener, which runs this method
     * and refreshTitleFields again.
     */
    private void updateFieldVisibility(boolean isEdit) {
        // Default state
        binding.emailLayout.setVisibility(View.VISIBLE);
        binding.contactLayout.setVisibility(View.GONE);
        binding.titleInfoLayout.setVisibility(View.VISIBLE);
        binding.specialInfoLayout.setVisibility(View.GONE);

        if (binding.specialInvoiceRadio.isChecked()) {
            binding.specialInfoLayout.setVisibility(View.VISIBLE);
            binding.contactLayout.setVisibility(View.VISIBLE);
            binding.companyRadio.setChecked(true);
            binding.personalRadio.setVisibility(View.GONE);
        } else {
            binding.specialInfoLayout.setVisibility(View.GONE);
            binding.contactLayout.setVisibility(View.GONE);
            binding.personalRadio.setVisibility(View.VISIBLE);
        }

        // This check runs after the special branch, so a special invoice, which has just checked
        // company, keeps its option visible. With personal checked, special is unchecked and its
        // sections are hidden again.
        if (binding.companyRadio.isChecked()) {
            binding.specialInvoiceRadio.setVisibility(View.VISIBLE);
        } else {
            binding.specialInvoiceRadio.setChecked(false);
            binding.specialInvoiceRadio.setVisibility(View.GONE);
            binding.normalInvoiceRadio.setChecked(true);
            binding.specialInfoLayout.setVisibility(View.GONE);
            binding.contactLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches up to 30 stored titles for the token. requestSuccess stores the response and calls
     * applyDefaultTitle.
     */
    private void loadInvoiceTitleList() {
        RequestParams.Builder paramsBuilder = new RequestParams.Builder();
        paramsBuilder.putParam("token", Constant.token);
        paramsBuilder.putParam("max", 30L);
        RequestParams params = paramsBuilder.build();
        String url = URL_INVOICE + "getInvoiceInfoList";
        requestData(url, url, RM.GET, InvoiceTitleListBean.class, params);
    }

    /**
     * Fetches the invoice config for the current operator. requestSuccess only copies its phone
     * into the contact field.
     */
    private void loadAccountInvoiceConfig() {
        RequestParams.Builder paramsBuilder = new RequestParams.Builder();
        paramsBuilder.putParam("token", Constant.token);
        paramsBuilder.putParam("operatorId", Constant.getOperatorId());
        RequestParams params = paramsBuilder.build();
        String url = URL_INVOICE + "getAccountInvoiceConfig";
        requestData(url, url, RM.GET, OperatorInfoResBean.class, params);
    }

    /**
     * Shows a two-button dialog: cancel only closes it, and confirm validates the form and posts
     * the application. It is reached only from requestSuccess, after a title save or update.
     */
    private void showSubmitConfirm() {
        AlertUtils.showDialog2(this, "提交确认", "是否已经仔细核对过发票信息，发票申请提交后不可更改",
                "再去看看", "确认提交",
                new HHdOnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        AlertUtils.dismissDailog();
                    }
                },
                new HHdOnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        AlertUtils.dismissDailog();
                        // The checks follow the visible sections. A company normal invoice needs
                        // name and tax, a company special invoice needs all eight title fields
                        // plus a contact, and a personal title needs only the name. Any failure
                        // shows a toast and returns with the dialog already closed, so nothing is
                        // posted.
                        if (binding.companyRadio.isChecked()) {
                            if (binding.normalInvoiceRadio.isChecked()) {
                                if (StringUtil.hasEmptyValue(binding.taxEdit.getText().toString(), binding.nameEdit.getText().toString())) {
                                    ToastUtil.getInstance().toast("抬头信息不完整");
                                    return;
                                }
                            } else {
                                if (StringUtil.hasEmptyValue(binding.nameEdit.getText().toString(), binding.addressEdit.getText().toString(), binding.phoneEdit.getText().toString(),
                                        binding.faxEdit.getText().toString(), binding.taxEdit.getText().toString(), binding.accountBankEdit.getText().toString(),
                                        binding.accountNoEdit.getText().toString(), binding.bankNoEdit.getText().toString())) {
                                    ToastUtil.getInstance().toast("请选择专票抬头");
                                    return;
                                }
                                if (TextUtils.isEmpty(binding.contactEdit.getText())) {
                                    ToastUtil.getInstance().toast("请填写联系方式");
                                    return;
                                }
                            }
                        } else {
                            if (StringUtil.hasEmptyValue(binding.nameEdit.getText().toString())) {
                                ToastUtil.getInstance().toast("抬头信息不完整");
                                return;
                            }
                        }

                        if (binding.emailLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.emailEdit.getText())) {
                            ToastUtil.getInstance().toast("请填写接收邮箱");
                            return;
                        }

                        // Values come from currentTitle as set by requestSuccess, not from the
                        // edit boxes. Edits made after the last save or update are therefore not
                        // sent.
                        applyRequest.setOperatorId(Constant.getOperatorId());
                        applyRequest.setInvoiceId("" + currentTitle.getInfoId());
                        applyRequest.setUserId(currentTitle.getUserId());
                        applyRequest.setTitle("" + currentTitle.getTitle());
                        applyRequest.setType("" + currentTitle.getType());
                        // Locale.US keeps a dot as the decimal separator so that parseDouble
                        // accepts the string, and the format rounds to two places. For example,
                        // 3.14159f becomes "3.14" and then 3.14.
                        String amountStr = String.format(Locale.US, "%.2f", amount);
                        applyRequest.setAmount(Double.parseDouble(amountStr));
                        applyRequest.setName(currentTitle.getName());
                        applyRequest.setAddress(currentTitle.getAddress());
                        applyRequest.setPhone(currentTitle.getPhone());
                        applyRequest.setFax(currentTitle.getFax());
                        applyRequest.setTax(currentTitle.getTax());
                        applyRequest.setAccountBank(currentTitle.getAccount_bank());
                        applyRequest.setAccountNo(currentTitle.getAccount_no());
                        applyRequest.setBankNo(currentTitle.getBank_no());
                        applyRequest.setEmail(binding.emailEdit.getText().toString());
                        // The apply, complete and create times all get the current time in whole
                        // seconds since the epoch, cast to int.
                        applyRequest.setApplyTime((int) (System.currentTimeMillis() / 1000));
                        applyRequest.setCompleteTime((int) (System.currentTimeMillis() / 1000));
                        applyRequest.setCreateTime((int) (System.currentTimeMillis() / 1000));

                        // The token and the request bean go into one parameter map, and the loop
                        // below splits that map between the query string and the body.
                        RequestParams.Builder paramsBuilder = new RequestParams.Builder();
                        paramsBuilder.putParam("token", Constant.token);
                        paramsBuilder.putParam(applyRequest);
                        RequestParams params = paramsBuilder.build();

                        // Invoice items go into the JSON body, all other params into the query string
                        String bodyValueJsonString = params.get("invoiceItems");
                        // Each non-empty parameter other than invoiceItems is appended as
                        // "&key=value", with Uri.encode escaping the value. For example, a=1 and
                        // b="x y" give "applyInvoice?&a=1&b=x%20y", in keySet order, before the
                        // extra '&' is removed.
                        StringBuilder sb = new StringBuilder();
                        sb.append(URL_INVOICE + "applyInvoice");
                        sb.append("?");
                        for (String key : params.keySet()) {
                            if (!TextUtils.equals("invoiceItems", key) && !TextUtils.isEmpty(params.get(key))) {
                                sb.append("&");
                                sb.append(key);
                                sb.append("=");
                                sb.append(Uri.encode(params.get(key)));
                            }
                        }
                        sb.deleteCharAt(sb.indexOf("?") + 1); // removes the '&' right after '?'
                        // The same map then carries the body: it is emptied and holds only the
                        // items JSON under bodyValueJsonString, sent as application/json. The
                        // first URL argument stays the plain endpoint so that requestSuccess can
                        // match its tag.
                        params.clear();
                        params.putParam("bodyValueJsonString", bodyValueJsonString);
                        requestData(URL_INVOICE + "applyInvoice", sb.toString(), RM.POST, RequestBean.class, params, "application/json");
                    }
                });
    }

    /**
     * Validates the form, then saves a new title or updates the one shown. The response, handled
     * in requestSuccess, opens the confirmation dialog. The checks run in order, and the first
     * failure shows a toast and returns before any request is sent.
     */
    private void submitTitle() {
        if (binding.emailLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.emailEdit.getText())) {
            ToastUtil.getInstance().toast("请填写接收邮箱");
            return;
        }

        if (binding.emailLayout.getVisibility() == View.VISIBLE && !RegexUtils.isEmail(binding.emailEdit.getText().toString())) {
            ToastUtil.getInstance().toast("请填写正确的邮箱");
            return;
        }
        
        // Seconds since the epoch, sent as createTime when updating.
        long currentTime = System.currentTimeMillis() / 1000;
        // Type 2 for a normal invoice and 1 for a special one. An update later replaces it with
        // the stored title's type.
        int titleType = 1;
        if (binding.normalInvoiceRadio.isChecked()) {
            titleType = 2;
        }

        RequestParams.Builder paramsBuilder = new RequestParams.Builder();
        paramsBuilder.putParam("token", Constant.token);
        paramsBuilder.putParam("name", binding.nameEdit.getText().toString());
        paramsBuilder.putParam("tax", binding.taxEdit.getText().toString());

        // Messages are picked by the position of the first empty value returned by
        // indexOfFirstEmpty. The fields must therefore be passed in the same order: name, tax,
        // address, phone, fax, bank, account and bank number.
        String[] fieldNames = new String[]{"请填写“公司名称”", "请填写“公司税号”", "请填写“公司地址”", "请填写“公司电话”", 
                                            "请填写“公司传真”", "请填写“公司开户行”", "请填写“公司账号”", "请填写“公司行号”"};

        if (titleType == 2) {
            // For a normal invoice, a personal title needs only the name and a company title needs
            // name and tax. Example: a company title with an empty tax field gives index 1 and the
            // second message.
            int errorIdx = binding.personalRadio.isChecked() ? StringUtil.indexOfFirstEmpty(binding.nameEdit.getText().toString())
                    : StringUtil.indexOfFirstEmpty(binding.nameEdit.getText().toString(), binding.taxEdit.getText().toString());
            if (errorIdx > -1) {
                ToastUtil.getInstance().toast(fieldNames[errorIdx]);
                return;
            }
        } else {
            int errorIdx = StringUtil.indexOfFirstEmpty(binding.nameEdit.getText().toString(), binding.taxEdit.getText().toString(), binding.addressEdit.getText().toString(),
                    binding.phoneEdit.getText().toString(), binding.faxEdit.getText().toString(), binding.accountBankEdit.getText().toString(),
                    binding.accountNoEdit.getText().toString(), binding.bankNoEdit.getText().toString());
            if (errorIdx > -1) {
                ToastUtil.getInstance().toast(fieldNames[errorIdx]);
                return;
            }
            
            // Address, phone, fax and the bank fields are sent only for a special (type 1) title.
            paramsBuilder.putParam("address", binding.addressEdit.getText().toString());
            paramsBuilder.putParam("phone", binding.phoneEdit.getText().toString());
            paramsBuilder.putParam("fax", binding.faxEdit.getText().toString());
            paramsBuilder.putParam("accountBank", binding.accountBankEdit.getText().toString());
            paramsBuilder.putParam("accountNo", binding.accountNoEdit.getText().toString());
            paramsBuilder.putParam("bankNo", binding.bankNoEdit.getText().toString());
        }

        // The tax number must match the pattern unless the title is personal and the tax field is
        // blank. A personal title with a tax number entered still has it checked.
        if (!(binding.personalRadio.isChecked() && TextUtils.isEmpty(binding.taxEdit.getText()))
                && !RegexUtils.isTaxNumber(binding.taxEdit.getText().toString())) {
            ToastUtil.getInstance().toast("请输入正确的税号");
            return;
        }

        // For special titles, phone and fax must each pass isPhoneOrFax and be 7 to 20 characters
        // long. For example, a 6-digit phone is refused.
        if (titleType == 1) {
            String phone = binding.phoneEdit.getText().toString();
            if (!RegexUtils.isPhoneOrFax(phone) || phone.length() > 20 || phone.length() < 7) {
                ToastUtil.getInstance().toast("请输入正确的公司电话");
                return;
            }
            String fax = binding.faxEdit.getText().toString();
            if (!RegexUtils.isPhoneOrFax(fax) || fax.length() > 20 || fax.length() < 7) {
                ToastUtil.getInstance().toast("请输入正确的公司传真");
                return;
            }
        }

        // An existing title is updated with its stored ids, title, default flag and stored type.
        // Without a title, a new one is saved and marked as the default with defaultTitle 1.
        if (hasTitle) {
            if (currentTitle != null) {
                titleType = currentTitle.getType();
                paramsBuilder.putParam("infoId", currentTitle.getInfoId());
                paramsBuilder.putParam("userId", currentTitle.getUserId());
                paramsBuilder.putParam("title", currentTitle.getTitle());
                paramsBuilder.putParam("defaultTitle", currentTitle.getDefaultTitle());
                paramsBuilder.putParam("createTime", currentTime);
            }
            paramsBuilder.putParam("type", titleType);
            String url = URL_INVOICE + "updateInvoiceInfo";
            requestData(url, url, RM.POST, InvoiceTitleBean.class, paramsBuilder.build());
        } else {
            paramsBuilder.putParam("type", titleType);
            paramsBuilder.putParam("defaultTitle", 1L);
            String url = URL_INVOICE + "saveInvoiceInfo";
            requestData(url, url, RM.POST, InvoiceTitleBean.class, paramsBuilder.build());
        }
    }

    private void initListeners() {
        binding.chooseTitleView.setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Request code 101 is matched in onActivityResult. The last argument is 1 while
                // special invoice is checked and 0 otherwise.
                ChoiceInvoiceInfoActivity.startForResult(CommitInvoiceInfoActivity.this, 101, binding.specialInvoiceRadio.isChecked() ? 1 : 0);
            }
        });

        // One listener serves all four radio buttons. Any change in checked state recomputes the
        // sections and reloads the title that matches the new choice.
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateFieldVisibility(hasTitle);
                refreshTitleFields();
            }
        };

        binding.companyRadio.setOnCheckedChangeListener(listener);
        binding.personalRadio.setOnCheckedChangeListener(listener);
        binding.normalInvoiceRadio.setOnCheckedChangeListener(listener);
        binding.specialInvoiceRadio.setOnCheckedChangeListener(listener);

        // Submit starts the chain: submitTitle, then the save or update response, then the
        // confirmation dialog, then the application.
        binding.submitButton.setOnClickListener(new HHdOnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                submitTitle();
            }
        });
    }

    /**
     * Clears the fields and scans the fetched list for titles flagged defaultTitle == 1, keeping
     * the last one found of each type. Only a personal default is loaded into the form. A company
     * default is kept for refreshTitleFields.
     */
    private void applyDefaultTitle() {
        binding.nameEdit.setText("");
        binding.taxEdit.setText("");
        binding.addressEdit.setText("");
        binding.phoneEdit.setText("");
        binding.faxEdit.setText("");
        binding.accountBankEdit.setText("");
        binding.accountNoEdit.setText("");
        binding.bankNoEdit.setText("");

        if (titleList != null && titleList.getData() != null) {
            for (InvoiceTitleBean.InvoiceTitleData data : titleList.getData()) {
                if (data != null && data.getDefaultTitle() == 1) {
                    if (data.getType() == 2) {
                        defaultPersonalTitle = data;
                        currentTitle = data;
                    } else if (data.getType() == 1) {
                        defaultCompanyTitle = data;
                    }
                }
            }

            // currentTitle is not cleared in this method, so a title already set before the list
            // arrived is shown and keeps hasTitle true.
            if (currentTitle != null) {
                hasTitle = true;
                binding.nameEdit.setText(currentTitle.getName());
                binding.taxEdit.setText(currentTitle.getTax());
                binding.addressEdit.setText(currentTitle.getAddress());
                binding.phoneEdit.setText(currentTitle.getPhone());
                binding.faxEdit.setText(currentTitle.getFax());
                binding.accountBankEdit.setText(currentTitle.getAccount_bank());
                binding.accountNoEdit.setText(currentTitle.getAccount_no());
                binding.bankNoEdit.setText(currentTitle.getBank_no());
                updateFieldVisibility(hasTitle);
                return;
            }
        }
        // Reached when the list is missing or when no title ends up in currentTitle: the fields
        // stay empty and the next submit saves a new title.
        hasTitle = false;
        updateFieldVisibility(false);
    }

    @Override
    public void requestSuccess(RequestBean bean, Config config) {
        super.requestSuccess(bean, config);

        if (TextUtils.equals(bean.getRequestTag(), URL_INVOICE + "applyInvoice")) {
            ToastUtil.getInstance().toast("已申请开票");
            finish();
        } else if (TextUtils.equals(bean.getRequestTag(), URL_INVOICE + "getInvoiceInfoList")) {
            titleList = (InvoiceTitleListBean) bean;
            applyDefaultTitle();
        } else if (TextUtils.equals(bean.getRequestTag(), URL_INVOICE + "getAccountInvoiceConfig")) {
            OperatorInfoResBean infoBean = (OperatorInfoResBean) bean;
            if (infoBean != null && infoBean.getData() != null) {
                binding.contactEdit.setText(infoBean.getData().getPhone());
            }
        } else if (TextUtils.equals(bean.getRequestTag(), URL_INVOICE + "saveInvoiceInfo")) {
            // The saved title is taken from the response only when errorcode is 0, but the
            // confirmation dialog opens in either case.
            if (bean.getErrorcode().intValue() == 0) {
                currentTitle = ((InvoiceTitleBean) bean).getData();
                hasTitle = true;
            }
            showSubmitConfirm();
        } else if (TextUtils.equals(bean.getRequestTag(), URL_INVOICE + "updateInvoiceInfo")) {
            // The update response data replaces currentTitle without an errorcode check, and then
            // the dialog opens.
            currentTitle = ((InvoiceTitleBean) bean).getData();
            showSubmitConfirm();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 101) {
            selectedTitle = data.getParcelableExtra("invoiceInfo");
            currentTitle = selectedTitle;
            if (currentTitle != null) {
                hasTitle = true;
                binding.nameEdit.setText(currentTitle.getName());
                binding.taxEdit.setText(currentTitle.getTax());
                binding.addressEdit.setText(currentTitle.getAddress());
                binding.phoneEdit.setText(currentTitle.getPhone());
                binding.faxEdit.setText(currentTitle.getFax());
                binding.accountBankEdit.setText(currentTitle.getAccount_bank());
                binding.accountNoEdit.setText(currentTitle.getAccount_no());
                binding.bankNoEdit.setText(currentTitle.getBank_no());
                updateFieldVisibility(hasTitle);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CommitInvoiceInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initHeadLay("提交申请");

        ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("costItemBeans");
        if (parcelableArrayListExtra != null && parcelableArrayListExtra.size() > 0) {
            applyRequest.setInvoiceItems(parcelableArrayListExtra);
        }

        amount = getIntent().getFloatExtra("sum", 0.0f);
        // Formatting without a locale uses the device locale, so the shown decimal separator can
        // differ from the dot used when the application amount is built.
        binding.amountText.setText(String.format("%.2f元", amount));

        initListeners();
        loadInvoiceTitleList();
        loadAccountInvoiceConfig();
    }
}
