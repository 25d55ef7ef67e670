/*
 * Shows the details of one refund, identified by a refund id passed in the launching intent.
 * onCreate reads that id, attaches an adapter over fundItems and sends a GET for the detail.
 * requestSuccess matches the response by its request tag, stores it in refundDetail, and
 * bindRefundDetail turns it into titled rows. Cancelling works in steps: a child click on the
 * headline row attaches a listener to its cancel button. Tapping that button disables it, keeps it
 * in refundButton and opens the dialog. Confirming sends a POST; success closes the screen and
 * failure re-enables the button.
 */
package com.galvino.hardhittercharge.personinfo.fundList.fundDetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.dicItem.DicItemBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDFundDetailItemBean;
import com.galvino.hardhittercharge.bean.personInfo.refund.HHDRefundDetailBean;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.listeners.HHDOnRecycleItemClickListener;
import com.galvino.hardhittercharge.utils.DateUtil;
import com.galvino.hardhittercharge.utils.AlertUtils;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.personinfo.refund.HHDRefundDetailItemListActivity;

import java.util.ArrayList;
import java.util.List;

public class HHDUserFundRefundDetailActivity extends HHDBaseActivity {

    /**
     * The refund id travels under this extras key, and onCreate reads it back with the same key,
     * so the two strings must change together.
     */
    public static void start(Activity activity, String refundId) {
        Intent intent = new Intent(activity, HHDUserFundRefundDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("USER_FUND_CHARGE_DETAIL_ACTIVITY", refundId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * These are the rows behind the adapter; bindRefundDetail appends to the list and both click
     * listeners index into it by adapter position.
     */
    private List<HHDFundDetailItemBean> fundItems = new ArrayList<>();
    private RecyclerView recyclerView;
    private RefundDetailAdapter adapter;
    private String refundId;

    @Override
    public int initContentView() {
        return R.layout.activity_user_fund_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recyclerView = findViewById(R.id.recycler_view);

        Bundle bundle = getIntent().getExtras();
        // When refundId is null, the detail request and the cancel request are both skipped,
        // because each checks for null first.
        refundId = bundle.getString("USER_FUND_CHARGE_DETAIL_ACTIVITY");


        adapter = new RefundDetailAdapter(fundItems, Boolean.TRUE);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new HHDOnRecycleItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                HHDFundDetailItemBean itemBean = fundItems.get(position);
                // Only the detail-list row reacts. That row is added only after refundDetail has
                // been set, so refundDetail is non-null here. The row exists only when the refund
                // has more than one item.
                if (itemBean.getTitle().equals("退款明细")) {
                    LogUtil.d("点击了 退款明细");
                    HHDRefundDetailItemListActivity.start(HHDUserFundRefundDetailActivity.this, refundDetail.getData(), refundDetail.getData().getStatus());
                }
            }
        });

        adapter.setOnItemChildClickListener(new HHDOnRecycleItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                HHDFundDetailItemBean itemBean = fundItems.get(position);
                // The child click does not open the dialog itself; it attaches a listener to the
                // row's cancel button, so the dialog opens on a tap of that button.
                if (itemBean.getTitle().equals("退款")) {
                    Button button = view.findViewById(R.id.cancel_btn);
                    if (button != null) {
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Disabling the button before the dialog blocks repeated taps. The
                                // button is stored so that the dialog's left button and
                                // requestFail can enable it again.
                                button.setEnabled(false);
                                refundButton = button;
                                showCancelDialog();
                            }
                        });

                    }
                }
            }
        });

        getBaseTitleBar().setTitle("退款详情");
        requestRefundDetail();
    }

    /**
     * Set only by requestSuccess, and only when the detail response carries non-null data.
     */
    private HHDRefundDetailBean refundDetail;

    /**
     * The left button enables the refund button again and closes the dialog; the right one sends the cancel POST and then closes
     * the dialog whether or not a request was sent.
     */
    private void showCancelDialog() {
        AlertUtils.showDialog2(HHDUserFundRefundDetailActivity.this, "温馨提示", "您确定要取消退款吗?", "取消", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refundButton != null) {
                    refundButton.setEnabled(true);
                }
                AlertUtils.dismissDailog();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (refundId != null) {
                    // The cancel request sends the token, the refund id and the operator id. The
                    // URL string is also the tag that requestSuccess and requestFail compare
                    // against.
                    RequestParams.Builder builder = new RequestParams.Builder();
                    builder.putParam("token", Constant.token);
                    builder.putParam("refundId", refundId);
                    builder.putParam("operatorId", Constant.getOperatorId());

                    RequestParams requestParams = builder.build();

                    Config callback = new Config();
                    // A loading indicator is shown for cancel but not for the detail load.
                    callback.setShowLoading(true);
                    requestData(Config.baseHttpUrl + "web-payv2/payv2/app/order/refund/cancel", Config.baseHttpUrl + "web-payv2/payv2/app/order/refund/cancel", RM.POST, RequestBean.class, requestParams, callback);
                }
                AlertUtils.dismissDailog();
            }
        });
    }

    private void requestRefundDetail() {
        if (refundId != null) {
            RequestParams.Builder builder = new RequestParams.Builder();
            builder.putParam("token", Constant.token);
            builder.putParam("refundId", refundId);

            RequestParams requestParams = builder.build();

            Config callback = new Config();
            callback.setShowLoading(false);

            // The same URL string is passed twice, and requestSuccess compares the response's
            // request tag against this string to tell it from the cancel call.
            requestData(Config.baseHttpUrl + "web-payv2/payv2/order/refund/getDetail", Config.baseHttpUrl + "web-payv2/payv2/order/refund/getDetail", RM.GET, HHDRefundDetailBean.class, requestParams, callback);
        }
    }


    @SuppressLint({"DefaultLocale", "NotifyDataSetChanged"})
    private void bindRefundDetail() {
        // This requires refundDetail and its data to be non-null, which requestSuccess ensures.
        // Rows are appended in a fixed order after any rows already in fundItems.
        HHDRefundDetailBean.HHDRefundDetailDataBean bean = refundDetail.getData();

        HHDFundDetailItemBean detailBean = new HHDFundDetailItemBean();
        detailBean.setTitle("退款");
        // For statuses 0, 1, 2 and 5 the headline shows the amount to be refunded; any other
        // status shows the amount actually paid back. Only status 0 shows the cancel option.
        if (bean.getStatus() == 2 || bean.getStatus() == 0 || bean.getStatus() == 5 || bean.getStatus() == 1) {
            detailBean.setValue(String.format("%.2f", bean.getAmount()));
        } else {
            detailBean.setValue(String.format("%.2f", bean.getRefundPayAmount()));
        }
        detailBean.setShowCancelRefund(bean.getStatus() == 0);
        fundItems.add(detailBean);

        HHDFundDetailItemBean detailBean1 = new HHDFundDetailItemBean();
        detailBean1.setTitle("退款总额");
        detailBean1.setValue(String.format("%.2f", bean.getApplyAmount()) + "元");
        fundItems.add(detailBean1);

        HHDFundDetailItemBean detailBean2 = new HHDFundDetailItemBean();
        detailBean2.setTitle("应退金额");
        detailBean2.setValue(String.format("%.2f", bean.getAmount()) + "元");
        fundItems.add(detailBean2);

        HHDFundDetailItemBean detailBean3 = new HHDFundDetailItemBean();
        detailBean3.setTitle("实退金额");
        detailBean3.setValue(String.format("%.2f", bean.getRefundPayAmount()) + "元");


        fundItems.add(detailBean3);
        HHDFundDetailItemBean detailBean4 = new HHDFundDetailItemBean();
        detailBean4.setTitle("手续费");
        // For statuses 2, 0 and 5 the fee shows "--元". Otherwise it is the applied pay amount
        // minus the refunded pay amount, so 10.00 and 9.50 give "0.50元". Status 1 therefore has a
        // computed fee.
        if (bean.getStatus() == 2 || bean.getStatus() == 0 || bean.getStatus() == 5) {
            detailBean4.setValue("--元");
        }else {
            detailBean4.setValue(String.format("%.2f",(bean.getApplyPayAmount() - bean.getRefundPayAmount())) + "元");
        }

        fundItems.add(detailBean4);

        HHDFundDetailItemBean detailBean5 = new HHDFundDetailItemBean();
        detailBean5.setTitle("积分");
        detailBean5.setValue(String.format("%.2f", bean.getApplyPointsAmount()) + "元");
        fundItems.add(detailBean5);

        HHDFundDetailItemBean detailBean6 = new HHDFundDetailItemBean();
        detailBean6.setTitle("优惠券");
        detailBean6.setValue(String.format("%.2f", bean.getApplyCouponAmount()) + "元");
        fundItems.add(detailBean6);



        HHDFundDetailItemBean detailBean7 = new HHDFundDetailItemBean();
        detailBean7.setTitle("退款时间");
        // completeTime is in seconds, and 0 shows "--". The cast to long comes before the multiply
        // by 1000. For example, 3,000,000 times 1000 is 3e9, which is past the int limit of
        // 2,147,483,647.
        if (bean.getCompleteTime() == 0) detailBean7.setValue("--");
        else detailBean7.setValue(DateUtil.convertDate(((long) bean.getCompleteTime() * 1000), "yyyy-MM-dd HH:mm:ss"));
        fundItems.add(detailBean7);


        HHDFundDetailItemBean detailBean9 = new HHDFundDetailItemBean();
        detailBean9.setTitle("退款编号");
        detailBean9.setValue(bean.getRefundId());
        fundItems.add(detailBean9);

        // With several items, a link row opens the per-item list. With exactly one item, the
        // refund method is shown by name. With no items, neither row is added.
        if (bean.getItems().size() > 1) {
            //多次退款
            HHDFundDetailItemBean detailBean10 = new HHDFundDetailItemBean();
            detailBean10.setTitle("退款明细");
            detailBean10.setValue("查看详情 >>");
            fundItems.add(detailBean10);
        } else if (bean.getItems().size() == 1) {
            HHDRefundDetailBean.HHDRefundDetailDataItemBean itemBean = bean.getItems().get(0);
            String name = "";
            if (Constant.getDicItems() != null && Constant.getDicItems().getData() != null) {
                // The loop has no break, so the last entry whose code matches the refund type
                // wins. With no match, or no dictionary, the name stays an empty string.
                for (DicItemBean.ItemData data : Constant.getDicItems().getData()) {
                    if (data.getItemCode().equals(String.valueOf(itemBean.getRefundType()))) {
                        name = data.getItemName();
                    }
                }
            }
            HHDFundDetailItemBean detailBean10 = new HHDFundDetailItemBean();
            detailBean10.setTitle("退款方式");
            detailBean10.setValue(name);
            fundItems.add(detailBean10);
        }

        HHDFundDetailItemBean detailBean11 = new HHDFundDetailItemBean();
        detailBean11.setTitle("运营商");
        detailBean11.setValue(TextUtils.isEmpty(Constant.getOperatorName()) ? "" : Constant.getOperatorName());
        fundItems.add(detailBean11);
        // A full refresh is done because many rows were appended at once.
        adapter.notifyDataSetChanged();
    }

    private Button refundButton;

    @Override
    public void requestSuccess(RequestBean requestBean, Config callback) {
        super.requestSuccess(requestBean, callback);
        // Responses are dispatched by request tag. A detail response with null data adds no rows.
        if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/order/refund/getDetail", requestBean.getRequestTag())) {
            HHDRefundDetailBean bean = (HHDRefundDetailBean) requestBean;
            if (bean.getData() != null) {
                refundDetail = bean;
                bindRefundDetail();
            }
        } else if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/app/order/refund/cancel", requestBean.getRequestTag())) {
            // After a successful cancel the screen closes, so the stale detail is never shown
            // again.
            ToastUtil.getInstance().toast("取消退款成功!");
            finish();
        }
    }

    @Override
    public void requestFail(RequestBean requestBean, Config callback) {
        super.requestFail(requestBean, callback);
        // Only a failed cancel enables the button again; a failed detail load changes nothing
        // here.
        if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/app/order/refund/cancel", requestBean.getRequestTag())) {
            if (refundButton != null) {
                refundButton.setEnabled(true);
            }
        }
    }
}
