/*
 * Carries a recharge reply in the RequestBean envelope with a two-level payload. RechargeUPData
 * holds an order id and a UPPayMegData result, and that result holds its own flag, mode, order id
 * and timestamp. Both nested classes are non-static, so building them by hand goes from the
 * outside in: bean.new RechargeUPData(), then data.new UPPayMegData(). Reading goes through
 * getData().getResult(), and either step returns null if it was never set.
 */
package com.galvino.hardhittercharge.bean;

public class RechargeUPBean extends RequestBean {
    private RechargeUPData data;


    public RechargeUPData getData() {
        return data;
    }

    public void setData(RechargeUPData data) {
        this.data = data;
    }

    public class RechargeUPData {
        /**
         * This order id and the one inside UPPayMegData are separate fields. Nothing copies one to
         * the other or checks that they match.
         */
        private String orderId;
        private UPPayMegData result;

        public String getOrderId() {
            return orderId;
        }

        public UPPayMegData getResult() {
            return result;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setResult(UPPayMegData result) {
            this.result = result;
        }

        /**
         * Unset isZero and timestamp read as 0 and an unset mode reads as null, since nothing here
         * supplies defaults.
         */
        public class UPPayMegData {
            private int isZero;
            private String mode;
            private String orderId;//订单编号
            private long timestamp;

            public int getIsZero() {
                return isZero;
            }

            public String getMode() {
                return mode;
            }

            public String getOrderId() {
                return orderId;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public void setIsZero(int isZero) {
                this.isZero = isZero;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }
        }
    }

}
