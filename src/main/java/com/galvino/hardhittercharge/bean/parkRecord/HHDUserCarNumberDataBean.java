/*
 * Holds a user's license plates: a RequestBean subclass whose data field wraps a latestUse integer
 * and a list of plate entries, each pairing a plate string with an easyPay integer. Values are
 * stored as set; nothing here links latestUse to a list entry or checks the plates.
 */
package com.galvino.hardhittercharge.bean.parkRecord;

import com.galvino.hardhittercharge.bean.RequestBean;

import java.util.List;

public class HHDUserCarNumberDataBean extends RequestBean {

    private HHDserCarNumberBean data;

    public HHDserCarNumberBean getData() {
        return data;
    }

    public void setData(HHDserCarNumberBean data) {
        this.data = data;
    }

    public static class HHDserCarNumberBean{

        private int latestUse;
        /**
         * Null until set, so callers must check it before iterating.
         */
        private List<HHDserCarNumberInfoBean> licensePlates;

        public int getLatestUse() {
            return latestUse;
        }

        public void setLatestUse(int latestUse) {
            this.latestUse = latestUse;
        }

        public List<HHDserCarNumberInfoBean> getLicensePlates() {
            return licensePlates;
        }

        public void setLicensePlates(List<HHDserCarNumberInfoBean> licensePlates) {
            this.licensePlates = licensePlates;
        }
    }


    public static class HHDserCarNumberInfoBean{

        private int easyPay;
        private String plate;

        public int getEasyPay() {
            return easyPay;
        }

        public void setEasyPay(int easyPay) {
            this.easyPay = easyPay;
        }

        public String getPlate() {
            return plate;
        }

        public void setPlate(String plate) {
            this.plate = plate;
        }
    }




}
