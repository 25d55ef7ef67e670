package com.galvino.hardhittercharge.utils.polling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.charge.PollingChargingInfoBean;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestCallback;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.request.RequestUtil;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.websocket.ChargingInfoBean;

/**
 * 轮询当前用户正在充电的枪（Config.chargingOrderUrl），把应答里的 data.chargerProcess 交给监听
 * （data 为空时交 null）。上一次应答回来后隔 POLLING_INTERVAL 再发下一次；
 * 请求失败照样继续，token 失效时停止。应答在主线程回调。
 */
public class PollingUserChargingGunDataService implements RequestCallback {

    private static final long POLLING_INTERVAL = 5000;
    private static final String TAG = "PollingUserChargingGunDataService";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RequestQueue requestQueue;
    private OnReceiveDataListener<ChargingInfoBean> receiveDataListener;
    private boolean monitoring = false;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            RequestParams params = new RequestParams.Builder()
                    .putParam("token", Constant.token)
                    .build();
            RequestUtil.requestData(requestQueue, TAG, Config.chargingOrderUrl, RM.GET, PollingChargingInfoBean.class,
                    params, PollingUserChargingGunDataService.this, new Config().setShowLoading(false).setShowToast(false));
        }
    };

    public PollingUserChargingGunDataService(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setReceiveDataListener(OnReceiveDataListener<ChargingInfoBean> listener) {
        this.receiveDataListener = listener;
    }

    /**
     * 开始轮询，立即发第一次请求；已在轮询时不重复开始。
     */
    public void monitorUserChargingGun() {
        if (monitoring) {
            return;
        }
        monitoring = true;
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        handler.post(pollTask);
    }

    /**
     * 停止轮询并丢弃未回来的请求，可重复调用。
     */
    public void cancelMonitorUserChargingGun() {
        monitoring = false;
        handler.removeCallbacks(pollTask);
        if (requestQueue != null) {
            requestQueue.cancelAll(TAG);
            requestQueue.stop();
            requestQueue = null;
        }
    }

    private void scheduleNext() {
        if (monitoring) {
            handler.removeCallbacks(pollTask);
            handler.postDelayed(pollTask, POLLING_INTERVAL);
        }
    }

    @Override
    public void requestSuccess(RequestBean bean, Config config) {
        if (!monitoring) {
            return;
        }
        PollingChargingInfoBean.PollingChargingInfoDataBean data = ((PollingChargingInfoBean) bean).getData();
        if (receiveDataListener != null) {
            receiveDataListener.OnReceiveData(data == null ? null : data.getChargerProcess());
        }
        scheduleNext();
    }

    @Override
    public void requestFail(RequestBean bean, Config config) {
        LogUtil.d(TAG, "polling charging guns failed");
        scheduleNext();
    }

    @Override
    public void requestTokenInvalid(String errMsg, Config config) {
        LogUtil.d(TAG, "token invalid, polling stopped: " + errMsg);
        cancelMonitorUserChargingGun();
    }
}
