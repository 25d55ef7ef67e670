/*
 * Shows the user's saved addresses in a list and lets them add, edit, delete, set or cancel the
 * default address. Each time the screen resumes, the list is fetched again with the stored token.
 * Taps on a row's areas open a confirm dialog, or the edit screen, and a confirmed choice goes
 * through dispatchAction to one of three POST requests. Every request goes through the base
 * activity's requestData. requestSuccess tells responses apart by comparing their request tag with
 * the endpoint URL, and it reloads the list after each change. A progress dialog is shown before
 * each request and dismissed in both the success and the failure callback.
 */
package com.galvino.hardhittercharge.personinfo.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDAddressManagerListBean;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.ui.MyProgressDialog;
import com.galvino.hardhittercharge.utils.AlertUtils;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HHDAddressManagerActivity extends HHDBaseActivity {
    private RecyclerView recyclerView;
    private Button addButton;
    /**
     * The adapter is built around this same list object, so requestSuccess clears and refills it
     * in place instead of replacing it.
     */
    private List<HHDAddressManagerListBean.HHDAddressItemBean> addressList = new ArrayList<>();
    private AddressAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, HHDAddressManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.hhd_activity_address_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBaseTitleBar().setTitle("地址管理");
        recyclerView = findViewById(R.id.hhd_recycler_view);
        addButton = findViewById(R.id.hhd_btn_add_address);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HHDAddAddressActivity.launch(HHDAddressManagerActivity.this);
            }
        });
        // initAdapter sets the adapter on recyclerView, so it has to run after recyclerView is
        // found above.
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fetches the list on first display and again on
        // returning from the add or edit screen, so changes made there show up.
        loadAddresses();
    }

    private void initAdapter() {
        adapter = new AddressAdapter(addressList);
        adapter.setContext(this);
        // The bind listener receives a row view and its position and attaches handlers to the
        // row's three tap areas; each handler reads the item from addressList by that captured
        // position at the moment of the tap.
        adapter.setOnItemBindListener(new HHDOnRecycleItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // 设置/取消默认
                v.findViewById(R.id.defaultArea).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HHDAddressManagerListBean.HHDAddressItemBean item = addressList.get(position);
                        // A defaultFlag of 1 marks the current default, so the dialog offers to
                        // cancel it; any other value offers to make this row the default.
                        if (item.getDefaultFlag() == 1) {
                            showConfirmDialog(AddressAction.CANCEL_DEFAULT, item, "确定取消默认地址?");
                        } else {
                            showConfirmDialog(AddressAction.SET_DEFAULT, item, "确定要设为默认地址?");
                        }
                    }
                });
                // 删除
                v.findViewById(R.id.deleteArea).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HHDAddressManagerListBean.HHDAddressItemBean item = addressList.get(position);
                        showConfirmDialog(AddressAction.DELETE, item, "确定要删除这条地址信息吗?");
                    }
                });
                // 编辑
                v.findViewById(R.id.editArea).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HHDAddressManagerListBean.HHDAddressItemBean item = addressList.get(position);
                        // Editing opens the edit screen directly, without a confirm dialog.
                        editAddress(item);
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * The same URL string is passed twice, and requestSuccess recognises this response by a
     * request tag equal to that URL.
     */
    private void loadAddresses() {
        MyProgressDialog.showMessage(this, "");
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        RequestParams params = builder.build();
        requestData(Config.baseHttpUrl + "web-payv2/payv2/address/getAddressList",
                Config.baseHttpUrl + "web-payv2/payv2/address/getAddressList",
                RM.GET, HHDAddressManagerListBean.class, params);
    }

    /**
     * Sends the token and the address id; the reply is parsed as a plain RequestBean because only
     * the success callback is used.
     */
    private void setDefaultAddress(String id) {
        MyProgressDialog.showMessage(this, "");
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        builder.putParam("id", id);
        RequestParams params = builder.build();
        requestData(Config.baseHttpUrl + "web-payv2/payv2/address/setDefaultAddress",
                Config.baseHttpUrl + "web-payv2/payv2/address/setDefaultAddress",
                RM.POST, RequestBean.class, params);
    }

    /**
     * Built the same way as setDefaultAddress, but sent to the cancel endpoint under its own tag.
     */
    private void cancelDefaultAddress(String id) {
        MyProgressDialog.showMessage(this, "");
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        builder.putParam("id", id);
        RequestParams params = builder.build();
        requestData(Config.baseHttpUrl + "web-payv2/payv2/address/cancleDefaultAddress",
                Config.baseHttpUrl + "web-payv2/payv2/address/cancleDefaultAddress",
                RM.POST, RequestBean.class, params);
    }

    /**
     * Built like the other change requests; the row leaves the list only when the reload that
     * follows success returns.
     */
    private void deleteAddress(String id) {
        MyProgressDialog.showMessage(this, "");
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        builder.putParam("id", id);
        RequestParams params = builder.build();
        requestData(Config.baseHttpUrl + "web-payv2/payv2/address/deleteAddress",
                Config.baseHttpUrl + "web-payv2/payv2/address/deleteAddress",
                RM.POST, RequestBean.class, params);
    }

    @Override
    public void requestSuccess(RequestBean requestBean, Config requestCallback) {
        // The progress dialog is dismissed before the base class handles the response.
        MyProgressDialog.dismissProgress();
        super.requestSuccess(requestBean, requestCallback);

        // TextUtils.equals also accepts a null tag, which simply matches no branch.
        if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/address/getAddressList",
                requestBean.getRequestTag())) {
            // Clearing first stops repeated loads from adding the same rows twice. If the server
            // returns no items, the list stays empty and the refreshed adapter shows no rows.
            addressList.clear();
            HHDAddressManagerListBean data = (HHDAddressManagerListBean) requestBean;
            if (data.getData().size() > 0) {
                addressList.addAll(data.getData());
            }
            adapter.refreshData();
        } else if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/address/deleteAddress",
                requestBean.getRequestTag())) {
            ToastUtil.getInstance().toast("删除成功");
            // Every successful change ends in loadAddresses, so the shown list is rebuilt from the
            // server's reply rather than edited locally.
            loadAddresses();
        } else if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/address/setDefaultAddress",
                requestBean.getRequestTag())) {
            ToastUtil.getInstance().toast("操作成功");
            loadAddresses();
        } else if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/address/cancleDefaultAddress",
                requestBean.getRequestTag())) {
            ToastUtil.getInstance().toast("操作成功");
            loadAddresses();
        }
    }

    @Override
    public void requestFail(RequestBean requestBean, Config requestCallback) {
        super.requestFail(requestBean, requestCallback);
        MyProgressDialog.dismissProgress();
    }

    public enum AddressAction {
        /**
         * EDIT is handled in dispatchAction, but the row's edit area calls editAddress directly
         * and does not go through a dialog.
         */
        DELETE, EDIT, SET_DEFAULT, CANCEL_DEFAULT
    }

    private void showConfirmDialog(AddressAction action, HHDAddressManagerListBean.HHDAddressItemBean item, String text) {
        AlertUtils.showDialog2(HHDAddressManagerActivity.this, "温馨提示",
                text, "取消",
                "确认",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertUtils.dismissDailog();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disabling the confirm button stops a second tap from sending a duplicate
                        // request before the dialog closes.
                        v.setEnabled(false);
                        // The request starts before the dialog is dismissed; its progress dialog
                        // and result arrive through the request callbacks.
                        dispatchAction(action, item);
                        AlertUtils.dismissDailog();
                    }
                });
    }

    /**
     * Maps each confirmed action to its request. The numeric id is turned into text with
     * String.valueOf, so an id of 42 is sent as "42".
     */
    private void dispatchAction(AddressAction action, HHDAddressManagerListBean.HHDAddressItemBean item) {
        switch (action) {
            case SET_DEFAULT:
                setDefaultAddress(String.valueOf(item.getId()));
                break;
            case CANCEL_DEFAULT:
                cancelDefaultAddress(String.valueOf(item.getId()));
                break;
            case DELETE:
                deleteAddress(String.valueOf(item.getId()));
                break;
            case EDIT:
                editAddress(item);
                break;
            default:
                break;
        }
    }

    private void editAddress(HHDAddressManagerListBean.HHDAddressItemBean item) {
        // The chosen item is handed to the edit screen, and onResume reloads the list when the
        // user comes back.
        HHDAddAddressActivity.launchForEdit(HHDAddressManagerActivity.this, item);
    }
}
