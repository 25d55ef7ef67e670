/*
 * Shows the details of one charging order and lets the user collect or uncollect the gun that
 * served it. The order id arrives as the SESSION_ID extra and is sent to the order detail endpoint
 * from onCreate. Each request passes its URL twice, and that same string is the tag that
 * requestSuccess matches to route the reply. The detail reply fills the views, stores the bean in
 * detail and builds gunCode. The star icon then sends a collect or cancel request, and a
 * successful reply flips the stored gunCollected value instead of reloading the order.
 */
package com.galvino.hardhittercharge.personinfo.chargeOrder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.HHDBaseActivity;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.personInfo.HHDChargeOrderDetailInfoBean;
import com.galvino.hardhittercharge.databinding.ChargeOrderDetailBinding;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.DateUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;
import com.galvino.hardhittercharge.utils.Constant;

public class HHDChargeOrderDetailInfoActivity extends HHDBaseActivity {
    @Override
    public int initContentView() {
        return R.layout.activity_charge_order_detail;
    }

    private ChargeOrderDetailBinding binding;
    private String sessionId;
    private String gunCode;

    /**
     * Opens this screen for one order; the session id is put in the extras under SESSION_ID, which
     * onCreate reads back.
     */
    public static void start(Context context, String sessionId) {
        Intent starter = new Intent(context, HHDChargeOrderDetailInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("SESSION_ID", sessionId);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    /**
     * Sends the single gunCode under the plural gunIds key, the same key the collection screen
     * uses for a comma-joined list. The Config turns off the request's own loading indicator.
     */
    private void cancelCollectGun() {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        builder.putParam("gunIds", gunCode);
        RequestParams requestParams = builder.build();
        Config callback = new Config();
        callback.setShowLoading(false);
        requestData(Config.baseHttpUrl + "web-station/station/cancleGunCollect",
                Config.baseHttpUrl + "web-station/station/cancleGunCollect",
                RM.POST, RequestBean.class, requestParams, callback);
    }

    /**
     * Asks for the order whose id is the session id passed in; the reply is parsed as
     * HHDChargeOrderDetailInfoBean and handled by bindDetail.
     */
    private void loadChargeDetail() {
        RequestParams.Builder b = new RequestParams.Builder();
        b.putParam("token", Constant.token);
        b.putParam("orderId", sessionId);
        RequestParams requestParams = b.build();
        Config callback = new Config();
        callback.setShowLoading(false);
        requestData(Config.baseHttpUrl + "web-payv2/payv2/order/getChargeDetail",
                Config.baseHttpUrl + "web-payv2/payv2/order/getChargeDetail",
                RM.GET, HHDChargeOrderDetailInfoBean.class, requestParams, callback);
    }

    /**
     * Unlike the cancel request, this one sends the gun under the singular gunId key. gunCode must
     * already be set by bindDetail; the click guard on detail ensures that.
     */
    private void collectGun() {
        RequestParams.Builder builder = new RequestParams.Builder();
        builder.putParam("token", Constant.token);
        builder.putParam("gunId", gunCode);
        RequestParams requestParams = builder.build();
        Config callback = new Config();
        callback.setShowLoading(false);
        requestData(Config.baseHttpUrl + "web-station/station/gunCollect",
                Config.baseHttpUrl + "web-station/station/gunCollect",
                RM.POST, RequestBean.class, requestParams, callback);
    }

    /**
     * Stays null until a detail reply with data arrives; the click listener and the collect
     * replies rely on it being set.
     */
    private HHDChargeOrderDetailInfoBean detail;
    private boolean gunCollected;

    /**
     * Only a value of exactly 1 counts as collected; 0 or any other number shows the uncollected
     * icon. The field copy is what the click listener reads to choose collect or cancel.
     */
    private void refreshCollectState() {
        gunCollected = detail.getData().getGunCollected() == 1;
        if (gunCollected) {
            binding.ivCollect.setImageResource(R.drawable.station_detail_collected);
        } else {
            binding.ivCollect.setImageResource(R.drawable.station_detail_collection);
        }
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void bindDetail(HHDChargeOrderDetailInfoBean info) {
        // A reply without data leaves detail unchanged, so on first load it stays null and taps on
        // the star do nothing.
        if (info.getData() == null) {
            return;
        }
        detail = info;
        // gun code = charger id followed by the two-digit gun number
        gunCode = info.getData().getChargerId() + String.format("%02d", info.getData().getGunId());
        binding.tvSessionId.setText(info.getData().getSessionId());
        binding.tvOperatorName.setText(info.getData().getOperatorName());
        binding.tvStationName.setText(info.getData().getStationName());
        binding.tvChargerId.setText(info.getData().getChargerId());
        binding.tvGunName.setText(info.getData().getGunName());
        binding.tvTotalCost.setText(info.getData().getTotalCost() + "元");
        binding.tvElecCost.setText(info.getData().getTotalElecCost() + "元");
        binding.tvServiceCost.setText(info.getData().getTotalServiceCost() + "元");
        binding.tvChargeElec.setText(info.getData().getTotalEnergy() + "kW•h");
        binding.tvStartSoc.setText(info.getData().getStartSoc() + "%");
        binding.tvStopSoc.setText(info.getData().getStopSoc() + "%");
        // The stored time is multiplied by 1000L, so the product is a long in milliseconds and a
        // large value does not overflow int arithmetic.
        binding.tvBeginTime.setText(DateUtil.convertDate(info.getData().getBeginTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        binding.tvEndTime.setText(DateUtil.convertDate(info.getData().getEndTime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        binding.tvUserId.setText(info.getData().getUserId());
        binding.tvVin.setText(info.getData().getVehicleVin());
        refreshCollectState();
    }

    @Override
    public void requestSuccess(RequestBean requestBean, Config callback) {
        // Replies are told apart only by their tag string, which is the URL each request was sent
        // with.
        super.requestSuccess(requestBean, callback);
        if (TextUtils.equals(Config.baseHttpUrl + "web-payv2/payv2/order/getChargeDetail",
                requestBean.getRequestTag())) {
            HHDChargeOrderDetailInfoBean bean = (HHDChargeOrderDetailInfoBean) requestBean;
            bindDetail(bean);
        } else if (TextUtils.equals(Config.baseHttpUrl + "web-station/station/gunCollect",
                requestBean.getRequestTag())) {
            // Updates the cached flag locally instead of reloading the order, then redraws the
            // icon from it.
            detail.getData().setGunCollected(1);
            refreshCollectState();
            ToastUtil.getInstance().toast("收藏成功");
        } else if (TextUtils.equals(Config.baseHttpUrl + "web-station/station/cancleGunCollect",
                requestBean.getRequestTag())) {
            detail.getData().setGunCollected(0);
            refreshCollectState();
            ToastUtil.getInstance().toast("取消成功");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBaseTitleBar().setTitle("充电订单详情");
        // The binding is taken from the already inflated root view, so this must come after
        // super.onCreate, which uses initContentView.
        binding = ChargeOrderDetailBinding.bind(this.findViewById(R.id.root));
        Bundle bundle = this.getIntent().getExtras();
        // The extra was stored with putString; reading it with getSerializable still works because
        // String is Serializable.
        sessionId = (String) bundle.getSerializable("SESSION_ID");
        loadChargeDetail();

        // Taps before the detail has loaded are ignored. After that, each tap sends the request
        // opposite to the current gunCollected state.
        binding.ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detail == null) {
                    return;
                }
                if (gunCollected) {
                    cancelCollectGun();
                } else {
                    collectGun();
                }
            }
        });
    }
}
