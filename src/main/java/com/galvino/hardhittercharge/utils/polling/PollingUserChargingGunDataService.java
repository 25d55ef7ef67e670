/*
 * Polls the current user's charging progress every 5 seconds. The token is the only parameter, and
 * each response's chargerProcess is delivered to the listener.
 */
package com.galvino.hardhittercharge.utils.polling;

import android.content.Context;

import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.charge.PollingChargingInfoBean;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.utils.Constant;
import com.galvino.hardhittercharge.websocket.ChargingInfoBean;

/**
 * 轮询当前用户正在充电的枪（Config.chargingOrderUrl），每 5 秒一次，把应答里的 data.chargerProcess 交给监听
 * （data 为空时交 null）。
 */
public class PollingUserChargingGunDataService extends PollingService<ChargingInfoBean> {

    public PollingUserChargingGunDataService(Context context) {
        // PollingChargingInfoBean must match the cast in deliver.
        super(context, "PollingUserChargingGunDataService", 5000, Config.chargingOrderUrl, PollingChargingInfoBean.class);
    }

    @Override
    RequestParams params() {
        return new RequestParams.Builder()
                .putParam("token", Constant.token)
                .build();
    }

    @Override
    void deliver(RequestBean bean) {
        PollingChargingInfoBean.PollingChargingInfoDataBean data = ((PollingChargingInfoBean) bean).getData();
        if (receiveDataListener != null) {
            // Null is still delivered when a response has no data, so the listener also hears
            // about empty responses.
            receiveDataListener.OnReceiveData(data == null ? null : data.getChargerProcess());
        }
    }

    public void monitorUserChargingGun() {
        start();
    }

    public void cancelMonitorUserChargingGun() {
        stop();
    }
}
