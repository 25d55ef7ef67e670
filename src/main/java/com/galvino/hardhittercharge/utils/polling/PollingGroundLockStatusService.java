package com.galvino.hardhittercharge.utils.polling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.charge.HHDParkingLockStatusBean;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestCallback;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.request.RequestUtil;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.LogUtil;

/**
 * 轮询一把枪的地锁状态（Config.groundLockStatusUrl），把应答 data 的状态值（整数）交给监听；
 * data 为空或不是整数时不回调。上一次应答回来后隔 POLLING_INTERVAL 再发下一次；
 * 请求失败照样继续，token 失效时停止。应答在主线程回调。
 */
public class PollingGroundLockStatusService implements RequestCallback {

    private static final long POLLING_INTERVAL = 2000;
    private static final String TAG = "PollingGroundLockStatusService";

    private final Context context;
    private final String chargerId;
    private final int gunId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RequestQueue requestQueue;
    private OnReceiveDataListener<Integer> receiveDataListener;
    private boolean monitoring = false;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            RequestParams params = new RequestParams.Builder()
                    .putParam("chargerId", chargerId)
                    .putParam("gunId", gunId)
                    .putParam("token", Constant.token)
                    .build();
            RequestUtil.requestData(requestQueue, TAG, Config.groundLockStatusUrl, RM.GET, HHDParkingLockStatusBean.class,
                    params, PollingGroundLockStatusService.this, new Config().setShowLoading(false).setShowToast(false));
        }
    };

    public PollingGroundLockStatusService(Context context, String chargerId, int gunId) {
        this.context = context.getApplicationContext();
        this.chargerId = chargerId;
        this.gunId = gunId;
    }

    public void setReceiveDataListener(OnReceiveDataListener<Integer> listener) {
        this.receiveDataListener = listener;
    }

    /**
     * 开始轮询，立即发第一次请求；已在轮询时不重复开始。
     */
    public void monitorGroundLockStatus() {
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
    public void cancelMonitorGroundLockStatus() {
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
        String status = ((HHDParkingLockStatusBean) bean).getData();
        if (receiveDataListener != null && status != null) {
            try {
                receiveDataListener.OnReceiveData(Integer.parseInt(status.trim()));
            } catch (NumberFormatException e) {
                LogUtil.e(TAG, "unknown ground lock status: " + status);
            }
        }
        scheduleNext();
    }

    @Override
    public void requestFail(RequestBean bean, Config config) {
        LogUtil.d(TAG, "polling ground lock status failed");
        scheduleNext();
    }

    @Override
    public void requestTokenInvalid(String errMsg, Config config) {
        LogUtil.d(TAG, "token invalid, polling stopped: " + errMsg);
        cancelMonitorGroundLockStatus();
    }
}
