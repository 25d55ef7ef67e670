/*
 * Holds the response for a road-gate order: RequestBean's shared fields plus a data object with
 * balance, entry and exit times, fee, order id, plate and status. The data object is Serializable,
 * so it can be written by Java serialization or passed where a Serializable is required.
 */
package com.galvino.hardhittercharge.bean.parkRecord;

import com.galvino.hardhittercharge.bean.RequestBean;

import java.io.Serializable;

public class HHDParkRoadgateOrderBean extends RequestBean {

    private HHDRoadgateOrderDataBean data;

    public HHDRoadgateOrderDataBean getData() {
        return data;
    }

    public void setData(HHDRoadgateOrderDataBean data) {
        this.data = data;
    }

    public static class HHDRoadgateOrderDataBean implements Serializable {
        /**
         * balance and fee are floats, so decimal amounts are kept only approximately.
         */
        private float balance;
        private int enterTime;
        private float fee;
        private String orderId;
        private int outTime;
        private String plate;
        private int status;

        public float getBalance() {
            return balance;
        }

        public void setBalance(float balance) {
            this.balance = balance;
        }

        public int getEnterTime() {
            return enterTime;
        }

        public void setEnterTime(int enterTime) {
            this.enterTime = enterTime;
        }

        public float getFee() {
            return fee;
        }

        public void setFee(float fee) {
            this.fee = fee;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getOutTime() {
            return outTime;
        }

        public void setOutTime(int outTime) {
            this.outTime = outTime;
        }

        public String getPlate() {
            return plate;
        }

        public void setPlate(String plate) {
            this.plate = plate;
        }

        @Override
        public String toString() {
            return "HHDRoadgateOrderDataBean{" +
                    "balance=" + balance +
                    ", enterTime=" + enterTime +
                    ", fee=" + fee +
                    ", orderId='" + orderId + '\'' +
                    ", outTime=" + outTime +
                    ", plate='" + plate + '\'' +
                    ", status=" + status +
                    '}';
        }

        /**
         * status sits after toString but is a normal field, and it is included in the string
         * above.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
