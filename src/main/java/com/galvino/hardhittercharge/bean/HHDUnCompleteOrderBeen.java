/*
 * Holds a response listing charger and gun pairs, one StatusBeen per entry. This StatusBeen is a
 * separate type from the one in HHDChargerStatusBeen.
 */
package com.galvino.hardhittercharge.bean;

import java.util.List;

public class HHDUnCompleteOrderBeen extends RequestBean {

    private List<StatusBeen> data;

    public List<StatusBeen> getData() {
        return data;
    }

    public void setData(List<StatusBeen> data) {
        this.data = data;
    }

    public static class StatusBeen {

        private String chargerId;
        /**
         * gunId is an int here but a String in ParamBean's ChargePre and Charging.
         */
        private int gunId;

        public String getChargerId() {
            return chargerId;
        }

        public int getGunId() {
            return gunId;
        }

        public void setChargerId(String chargerId) {
            this.chargerId = chargerId;
        }

        public void setGunId(int gunId) {
            this.gunId = gunId;
        }
    }
}
