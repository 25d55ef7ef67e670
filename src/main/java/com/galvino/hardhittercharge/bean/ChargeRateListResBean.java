/*
 * Carries a list of rate segments for chargers. Each segment gives a rate type, a begin and an end
 * time, and integer electricity and service rates. The fields are plain accessors and are named
 * like the keys of the sample record in the class comment.
 */
package com.galvino.hardhittercharge.bean;

import java.util.List;

public class ChargeRateListResBean extends RequestBean{
    /**
     * charger_id : 110284000000001
     * rate_type : 0
     * begin_time : 0
     * end_time : 1359
     * elec_rate : 520
     * service_rate : 140
     */

    private List<DataBean> data;

    /**
     * Returns null until setData has been called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without a ChargeRateListResBean instance. Its
     * field names copy the snake_case keys of the sample record, and renaming one breaks that
     * match.
     */
    public static class DataBean {
        private String charger_id;
        /**
         * A bare int code; this class gives no mapping from codes to meanings.
         */
        private int rate_type;
        private int begin_time;
        private int end_time;
        private int elec_rate;
        private int service_rate;

        public int getBegin_time() {
            return begin_time;
        }

        public String getCharger_id() {
            return charger_id;
        }

        public int getElec_rate() {
            return elec_rate;
        }

        public int getEnd_time() {
            return end_time;
        }

        public int getRate_type() {
            return rate_type;
        }

        public int getService_rate() {
            return service_rate;
        }

        public void setBegin_time(int begin_time) {
            this.begin_time = begin_time;
        }

        public void setCharger_id(String charger_id) {
            this.charger_id = charger_id;
        }

        public void setElec_rate(int elec_rate) {
            this.elec_rate = elec_rate;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public void setRate_type(int rate_type) {
            this.rate_type = rate_type;
        }

        public void setService_rate(int service_rate) {
            this.service_rate = service_rate;
        }
    }
}
