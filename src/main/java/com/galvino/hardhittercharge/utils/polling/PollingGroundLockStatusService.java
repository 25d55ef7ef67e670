/*
 * Polls a charger gun's parking lock status every 2 seconds. It supplies the request parameters
 * and the response decoding that the base poller calls back into. The monitor and cancel methods
 * only start and stop that loop.
 */
package com.galvino.hardhittercharge.utils.polling;

import android.content.Context;

import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.charge.HHDParkingLockStatusBean;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.utils.LogUtil;

/**
 * 轮询一把枪的地锁状态（Config.groundLockStatusUrl），每 2 秒一次，把应答 data 的状态值（整数）交给监听；
 * data 为空或不是整数时不回调。
 */
public class PollingGroundLockStatusService extends PollingService<Integer> {

    private static final String TAG = "PollingGroundLockStatusService";

    private final String chargerId;
    private final int gunId;

    public PollingGroundLockStatusService(Context context, String chargerId, int gunId) {
        // Responses are parsed into HHDParkingLockStatusBean, the type deliver casts to, so the
        // two must stay in step.
        super(context, TAG, 2000, Config.groundLockStatusUrl, HHDParkingLockStatusBean.class);
        this.chargerId = chargerId;
        this.gunId = gunId;
    }

    @Override
    RequestParams params() {
        // The parameters are rebuilt on every poll, so a new value in Constant.token is used from
        // the next request on.
        return new RequestParams.Builder()
                .putParam("chargerId", chargerId)
                .putParam("gunId", gunId)
                .putParam("token", Constant.token)
                .build();
    }

    @Override
    void deliver(RequestBean bean) {
        String status = ((HHDParkingLockStatusBean) bean).getData();
        if (receiveDataListener != null && status != null) {
            try {
                // trim tolerates surrounding whitespace, so " 1 " delivers 1. A non-numeric value
                // is only logged, and the base class still schedules the next poll.
                receiveDataListener.OnReceiveData(Integer.parseInt(status.trim()));
            } catch (NumberFormatException e) {
                LogUtil.e(TAG, "unknown ground lock status: " + status);
            }
        }
    }

    public void monitorGroundLockStatus() {
        start();
    }

    public void cancelMonitorGroundLockStatus() {
        stop();
    }
}
