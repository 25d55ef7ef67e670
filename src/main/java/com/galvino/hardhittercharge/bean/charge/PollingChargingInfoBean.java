/*
 * Wraps a polled charging status: RequestBean's shared fields plus a data object whose single
 * field holds a ChargingInfoBean.
 */
package com.galvino.hardhittercharge.bean.charge;

import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.websocket.ChargingInfoBean;

public class PollingChargingInfoBean extends RequestBean {

    private PollingChargingInfoDataBean data;

    public PollingChargingInfoDataBean getData() {
        return data;
    }

    public void setData(PollingChargingInfoDataBean data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so it needs an enclosing PollingChargingInfoBean instance to exist.
     */
    public class PollingChargingInfoDataBean{
        private ChargingInfoBean chargerProcess;

        public ChargingInfoBean getChargerProcess() {
            return chargerProcess;
        }

        public void setChargerProcess(ChargingInfoBean chargerProcess) {
            this.chargerProcess = chargerProcess;
        }
    }

}
