/*
 * Carries a recharge reply in the RequestBean envelope. The inherited status fields sit beside one
 * RechargeALData holding a flag, an order id, a result text and a timestamp.
 */
package com.galvino.hardhittercharge.bean;

public class RechargeALBean extends RequestBean {
    private RechargeALData data;

    public RechargeALData getData() {
        return data;
    }

    public void setData(RechargeALData data) {
        this.data = data;
    }


    /**
     * Non-static inner class, so an instance needs an enclosing RechargeALBean, as in bean.new
     * RechargeALData(). Unset isZero and timestamp read as 0, and unset Strings read as null.
     */
    public class RechargeALData {
        private int isZero;
        private String orderId;//订单编号
        /**
         * result is kept as one String; nothing in this class parses or splits it.
         */
        private String result;
        private long timestamp;//时间戳

        public int getIsZero() {
            return isZero;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getResult() {
            return result;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setIsZero(int isZero) {
            this.isZero = isZero;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
