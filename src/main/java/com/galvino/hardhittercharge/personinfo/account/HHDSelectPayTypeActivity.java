/*
 * Lets the user pay an order by Alipay, WeChat Pay or UnionPay. It asks the server to create a
 * payment for the chosen channel and hands the reply to that channel's SDK. Each channel reports
 * back its own way: Alipay through a blocking payV2 call on a worker thread relayed by
 * PayResultHandler, WeChat through a local broadcast caught by the receiver from
 * registerPayReceiver, and UnionPay through onActivityResult. Each outcome is broadcast on
 * PAY_ORDER_EDIT_FINISH_NOTICE, and a successful recharge (source 0) also opens PayFinishActivity.
 * onCreate must load orderBean before the listeners, the amount display and the requests use it,
 * and orderId and payAmount are filled from the server reply before any SDK call.
 */
package com.galvino.hardhittercharge.personinfo.account;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.sdk.app.PayTask;
import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.RechargeALBean;
import com.galvino.hardhittercharge.bean.RechargeResBean;
import com.galvino.hardhittercharge.bean.RechargeUPBean;
import com.galvino.hardhittercharge.bean.RechargeWXBean;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.pay.HHDRequestPayOrderBean;
import com.galvino.hardhittercharge.databinding.ActivitySelectPayTypeBinding;
import com.galvino.hardhittercharge.flavors.FlavorsManager;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.DateUtils;
import com.galvino.hardhittercharge.utils.InstallAppUtils;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.wxapi.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Map;

/**
 * 描述：选择支付方式页面
 */
public class HHDSelectPayTypeActivity extends HHDBaseActivity {
    /**
     * The channel code is 1 for WeChat, 2 for Alipay or 4 for UnionPay, and it starts as Alipay.
     */
    private int payType = 2;
    /**
     * The handler is created along with the activity, on the thread that builds it, and holds the
     * activity only weakly.
     */
    private final HHDSelectPayTypeActivity.PayResultHandler resultHandler = new HHDSelectPayTypeActivity.PayResultHandler(this);
    private ActivitySelectPayTypeBinding binding;
    /**
     * orderId and payAmount are set in requestSuccess from the server reply. Each result path then
     * reads them to build the RechargeResBean for the result page.
     */
    private String orderId;
    private String payAmount;
    /**
     * Created in submitPay for WeChat, and again in requestSuccess if it is still missing.
     */
    private IWXAPI wxApi;
    private HHDRequestPayOrderBean orderBean;
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver payResultReceiver;

    /**
     * This runs on the worker thread started in requestSuccess, because payV2 blocks until Alipay
     * returns. The result map is passed as message 1 so that PayResultHandler can handle it.
     */
    private void payByAlipay(String payInfo) {
        PayTask alipay = new PayTask(this);
        Map<String, String> result = alipay.payV2(payInfo, true);
        LogUtil.d("alipayResult:" + result);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        resultHandler.sendMessage(msg);
    }

    /**
     * For Alipay and WeChat, the matching app must be installed before an order is requested.
     * UnionPay goes straight to the request, and any other code only shows a tip.
     */
    private void submitPay() {
        if (payType == 2) {// 支付宝先检验是否安装
            if (!InstallAppUtils.checkAliPayInstalled(HHDSelectPayTypeActivity.this)) {
                ToastUtil.getInstance().toast(getResources().getString(R.string.pay_tip));
            } else {
                getPayOrder(payType);
            }
        } else if (payType == 1) { // 微信支付先检验微信是否安装
            // The instance created here is reused when requestSuccess sends the WeChat pay
            // request.
            wxApi = WXAPIFactory.createWXAPI(HHDSelectPayTypeActivity.this, FlavorsManager.getInstance().getWXAppId(getApplicationContext()));
            boolean isInstalled = wxApi.isWXAppInstalled();
            if (!isInstalled) {
                ToastUtil.getInstance().toast(getResources().getString(R.string.pay_tip1));
            } else {
                getPayOrder(payType);
            }
        } else if(payType == 4){// 银联
            getPayOrder(4);
        }else{
            ToastUtil.getInstance().toast(getResources().getString(R.string.pay_tip2));
        }
    }

    /**
     * 注册本地广播监听
     */
    private void registerPayReceiver() {
        payResultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // If the extra is missing, the default of -100 counts as failure. Code 0 takes the
                // success path, and any other code is forwarded as it is. The activity finishes in
                // every case.
                int payResult = intent.getIntExtra("payResult", -100);
                if (payResult == 0) {
                    sendPaidResult();
                    if (orderBean.getSource() == 0) {
                        //充值 跳转充值结果界面
                        RechargeResBean resBean = new RechargeResBean(payAmount, "微信", DateUtils.timeDate(System.currentTimeMillis()), orderId);
                        PayFinishActivity.actionStart(HHDSelectPayTypeActivity.this, resBean);
                    }
                } else if (payResult == -2) {
                    sendPayResult(payResult);
                } else {
                    sendPayResult(payResult);
                }
                finish();
            }
        };
        // Registered in onCreate and unregistered in onDestroy, so the receiver lives exactly as
        // long as this activity.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PAY_WX_FINISH_NOTICE");
        localBroadcastManager.registerReceiver(payResultReceiver, intentFilter);
    }

    /**
     * 发送支付结果
     */
    private void sendPayResult(int result) {
        // The codes sent by the callers in this class are 0 for success, -2 for cancel and -100
        // for failure.
        Intent sendPayResult = new Intent("PAY_ORDER_EDIT_FINISH_NOTICE");
        sendPayResult.putExtra("payResult", result);
        LocalBroadcastManager.getInstance(this).sendBroadcast(sendPayResult);
    }

    /**
     * Sends success. Prepaid orders include orderId in the notice so listeners can tell which
     * order was paid.
     */
    private void sendPaidResult() {
        if (orderBean.getIsPrepay() == 1) {
            //预付费
            sendPayResultWithOrderId(0, orderId);
        } else {
            //后付费
            sendPayResult(0);
        }
    }

    /**
     * 发送支付结果
     */
    private void sendPayResultWithOrderId(int result, String orderId) {
        Intent sendPayResult = new Intent("PAY_ORDER_EDIT_FINISH_NOTICE");
        sendPayResult.putExtra("payResult", result);
        sendPayResult.putExtra("orderId", orderId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(sendPayResult);
    }

    /**
     * 显示订单待付金额
     */
    @SuppressLint("DefaultLocale")
    private void showAmount() {
        // The amount is in cents and is shown in yuan with two decimals, so 1250 becomes "12.50".
        // A negative amount leaves the text as the layout set it.
        if (orderBean == null)
            return;

        if (orderBean.getAmount() >= 0) {//待付金额
            binding.selectPayTypeValueTextView.setText(String.format("%.2f", (float) orderBean.getAmount() / 100f));
        }
    }

    /**
     * 启动此页面
     */
    public static void actionStart(Context context, HHDRequestPayOrderBean orderBean) {
        // The order is stored under PAY_COUNT_VALUE, which onCreate reads back.
        Intent intent = new Intent(context, HHDSelectPayTypeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("PAY_COUNT_VALUE", orderBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 选择支付方式 1微信 2支付宝 4银联
     */
    private void selectPayType(int payType) {
        // Exactly one of the three icons is marked for codes 1, 2 and 4. Any other code still
        // changes payType but leaves the icons unchanged.
        this.payType = payType;
        if (payType == 2) {
            binding.checkWxImg.setImageResource(R.drawable.select_no);
            binding.checkAliImg.setImageResource(R.drawable.select_yes);
            binding.checkUpImg.setImageResource(R.drawable.select_no);
        } else if (payType == 1) {
            binding.checkAliImg.setImageResource(R.drawable.select_no);
            binding.checkWxImg.setImageResource(R.drawable.select_yes);
            binding.checkUpImg.setImageResource(R.drawable.select_no);
        } else if(payType == 4){
            binding.checkAliImg.setImageResource(R.drawable.select_no);
            binding.checkWxImg.setImageResource(R.drawable.select_no);
            binding.checkUpImg.setImageResource(R.drawable.select_yes);
        }
    }

    private void bindClickListeners() {
        binding.rechargeBtn.setOnClickListener(this);

        binding.balanceAlipayLl.setOnClickListener(this);
        binding.balanceWxpayLl.setOnClickListener(this);

        //判断是否显示银联支付 运营商6118 预付费不显示
        if ("6118".equals(Constant.getOperatorId()) && orderBean.getIsPrepay() != 1) {
            binding.balanceUppayLl.setVisibility(View.VISIBLE);
            binding.balanceUppayLl.setOnClickListener(this);
        } else {
            binding.balanceUppayLl.setVisibility(View.GONE);
        }
        binding.balanceUppayLl.setOnClickListener(this);
    }

    /**
     * 发送获取支付信息请求
     *
     * @param payType 支付类型
     */
    @SuppressLint("DefaultLocale")
    public void getPayOrder(int payType) {
        // The amount fields are copied unchanged from orderBean. The "append" label is derived
        // from the channel, with "app" used for an unknown code.
        RequestParams.Builder builder = new RequestParams.Builder()
                .putParam("channel", payType)
                .putParam("billAmount", orderBean.getBillAmount())
                .putParam("amount", orderBean.getAmount())
                .putParam("couponAmount", orderBean.getCouponAmount())
                .putParam("pointsAmount", orderBean.getPointsAmount())
                .putParam("pointsNum", orderBean.getPointsNum())
                .putParam("append", payType == 1 ? "APP微信" : payType == 2 ? "APP支付宝" : (payType == 4 ? "APP银联" : "app"))
                .putParam("token", Constant.token)
                .putParam("operatorId", Constant.getOperatorId())
                .putParam("profitSharing", 0L)
                .putParam("isPrepay", orderBean.getIsPrepay())
                .putParam("buyerId", "")
                .putParam("type", -1L);
        RequestParams request = builder.build();
        // couponRecordId is always sent, as an empty string when there is no coupon. The
        // invest-activity pair is added only when its id is non-empty.
        if (orderBean != null && orderBean.getCouponRecordId() != null && orderBean.getCouponRecordId().length() > 0) {
            //如果有优惠券参数则传递下去买单的时候有优惠券
            request.putParam("couponRecordId", orderBean.getCouponRecordId());
        } else {
            request.putParam("couponRecordId", "");
        }
        if (orderBean != null && orderBean.getInvestActivityId() != null && orderBean.getInvestActivityId().length() > 0) {
            //传递投资赠送金的参数
            request.putParam("investActivityId", orderBean.getInvestActivityId());
            request.putParam("investActivityPresentAmount", orderBean.getInvestActivityPresentAmount());
        }

        Config config = new Config();
        // This stores billAmount in yuan for the result page. For example, 1999 becomes "19.99".
        // It uses billAmount, whereas showAmount displays amount.
        config.setParams("amount", String.format("%.2f", new BigDecimal(String.valueOf(orderBean.getBillAmount())).divide(new BigDecimal("100")).floatValue()));

        // The request tag chooses both the response class and the branch taken in requestSuccess.
        // Any other code sends no request, yet the button below is still disabled.
        if (payType == 1) {
            requestData("weixin_order", Config.rechargeUrl, RM.POST, RechargeWXBean.class, request, config);
        } else if (payType == 2) {
            requestData("alipay_order", Config.rechargeUrl, RM.POST, RechargeALBean.class, request, config);
        } else if (payType == 4) {
            requestData("upay_order", Config.rechargeUrl, RM.POST, RechargeUPBean.class, request, config);
        }
        // The button stays disabled until requestFail or requestSuccess re-enables it, which stops
        // repeated taps from requesting more orders while one is in flight.
        binding.rechargeBtn.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without data, nothing is broadcast and the page stays open.
        if (null == data) {
            return;
        }

        // The UnionPay SDK returns "success", "fail" or "cancel". Any other string broadcasts
        // nothing, but the page still finishes.
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            if (orderBean.getSource() == 0) {
                // 跳转支付结果界面
                RechargeResBean resBean = new RechargeResBean(payAmount, "银联支付", DateUtils.timeDate(System.currentTimeMillis()), orderId);
                PayFinishActivity.actionStart(HHDSelectPayTypeActivity.this, resBean);
            }
            sendPaidResult();
        } else if (str.equalsIgnoreCase("fail")) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.pay_fail));
            sendPayResult(-100);
        } else if (str.equalsIgnoreCase("cancel")) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.pay_cancel));
            sendPayResult(-2);
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recharge_btn: // 发送充值操作
                submitPay();
                break;

            case R.id.balance_alipay_ll:// 选择支付宝
                selectPayType(2);
                break;

            case R.id.balance_wxpay_ll:// 选择微信
                selectPayType(1);
                break;

            case R.id.balance_uppay_ll:// 选择银联
                selectPayType(4);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySelectPayTypeBinding.bind(findViewById(R.id.activity_select_pay_type_conten_view));

        setTitleContent(getResources().getString(R.string.pay));

        // orderBean must be set here, before bindClickListeners and showAmount read it.
        orderBean = (HHDRequestPayOrderBean) getIntent().getExtras().getSerializable("PAY_COUNT_VALUE");

        bindClickListeners();

        showAmount();

        registerPayReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(payResultReceiver);
    }

    /**
     * 获取支付信息失败
     */
    @Override
    public void requestFail(RequestBean res, Config config) {
        super.requestFail(res, config);
        // Re-enabling the button lets the user try the request again.
        binding.rechargeBtn.setEnabled(true);
    }

    /**
     * 获取支付信息成功
     */
    @Override
    public void requestSuccess(RequestBean resBean, Config config) {
        super.requestSuccess(resBean, config);
        // The tag set in getPayOrder decides which response class the cast assumes.
        if (TextUtils.equals(resBean.getRequestTag(), "weixin_order")) {
            binding.rechargeBtn.setEnabled(true);

            RechargeWXBean bean = (RechargeWXBean) resBean;
            RechargeWXBean.ChargePayData data = bean.getData();
            if (data == null || data.getResult() == null) {
                LogUtil.d("PAY_GET", "返回错误-->data或result为空");
                ToastUtil.getInstance().toast(getResources().getString(R.string.pay_tip3));
                return;
            }

            orderId = data.getOrderId();
            // The yuan amount formatted in getPayOrder is carried back through the Config, so no
            // second conversion is needed here.
            payAmount = (String) config.getParams("amount");

            // wxApi is normally already set by submitPay. It is created here only if missing.
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(HHDSelectPayTypeActivity.this, FlavorsManager.getInstance().getWXAppId(getApplicationContext()));
            }
            RechargeWXBean.ChargePayData.PayMegData msg = data.getResult();
            PayReq req = new PayReq();
            req.appId = msg.getAppid();
            req.partnerId = msg.getPartnerid();
            req.prepayId = msg.getPrepayid();
            req.nonceStr = msg.getNoncestr();
            req.timeStamp = msg.getTimestamp();
            // The package value is a fixed string, and every signed field is copied from the
            // server reply. The outcome comes back later through the PAY_WX_FINISH_NOTICE
            // broadcast.
            req.packageValue = "Sign=WXPay";
            req.sign = msg.getSign();
            req.extData = "app data";
            wxApi.sendReq(req);
        } else if (TextUtils.equals(resBean.getRequestTag(), "alipay_order")) {
            binding.rechargeBtn.setEnabled(true);

            RechargeALBean bean = (RechargeALBean) resBean;
            RechargeALBean.RechargeALData data = bean.getData();
            if (data == null || TextUtils.isEmpty(data.getResult())) {
                ToastUtil.getInstance().toast(getResources().getString(R.string.pay_tip4));
                return;
            }

            orderId = data.getOrderId();
            payAmount = (String) config.getParams("amount");

            final String payInfo = data.getResult();
            // payV2 blocks, so it runs on a new thread instead of the main thread.
            Runnable payRunnable = () -> payByAlipay(payInfo);
            new Thread(payRunnable).start();
        } else if (TextUtils.equals(resBean.getRequestTag(), "upay_order")) {
            binding.rechargeBtn.setEnabled(true);

            RechargeUPBean bean = (RechargeUPBean) resBean;
            RechargeUPBean.RechargeUPData data = bean.getData();
            // UnionPay needs both the order id and the mode to start. The result returns through
            // onActivityResult.
            if (data == null || TextUtils.isEmpty(data.getOrderId()) || data.getResult() == null || TextUtils.isEmpty(data.getResult().getMode())) {
                ToastUtil.getInstance().toast(getResources().getString(R.string.pay_tip4));
                return;
            }

            orderId = data.getOrderId();
            payAmount = (String) config.getParams("amount");
            String mMode = data.getResult().getMode();
            UPPayAssistEx.startPay(this, null, null, orderId, mMode);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_select_pay_type;
    }

    // 弱引用 handler，避免内存泄漏问题
    private static class PayResultHandler extends Handler {
        /**
         * A weak reference lets the activity be collected while a message is still queued. In that
         * case handleMessage drops the message.
         */
        private final WeakReference<HHDSelectPayTypeActivity> activityRef;

        public PayResultHandler(HHDSelectPayTypeActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HHDSelectPayTypeActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Only message 1, posted by payByAlipay, is handled.
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.getInstance().toast(activity.getResources().getString(R.string.pay_success));
                        if (activity.orderBean.getSource() == 0) {
                            //充值 跳转充值结果界面
                            RechargeResBean resBean = new RechargeResBean(activity.payAmount, "支付宝", DateUtils.timeDate(System.currentTimeMillis()), activity.orderId);
                            PayFinishActivity.actionStart(activity, resBean);
                        }

                        activity.sendPaidResult();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // "6001"代表用户中途取消支付操作
                        ToastUtil.getInstance().toast(activity.getResources().getString(R.string.pay_cancel));
                        // The cancel and failure codes match those sent by the other channels, so
                        // listeners handle all three channels alike.
                        activity.sendPayResult(-2);
                    } else {
                        // 其他值判断为支付失败
                        LogUtil.d("支付宝支付失败"+",resultInfo: "+resultInfo+"\n"  +"resultStatus:"+resultStatus);
                        ToastUtil.getInstance().toast(activity.getResources().getString(R.string.pay_fail));
                        activity.sendPayResult(-100);
                    }
                    // The page closes after every Alipay outcome.
                    activity.finish();
                }
            }
        }
    }
}
