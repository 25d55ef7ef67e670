/*
 * Three levels: data is a ChargePayData whose result is a PayMegData. Object fields stay null
 * until set, so a reader checks data and result before using them.
 */
package com.galvino.hardhittercharge.bean;

/**
 * WeChat pay order: result holds the fields of the WeChat PayReq; isZero 1 means nothing is left to pay.
 */
public class RechargeWXBean extends RequestBean {
    private ChargePayData data;

    public ChargePayData getData() {
        return data;
    }

    public void setData(ChargePayData data) {
        this.data = data;
    }

    public static class ChargePayData {
        /**
         * An int that reads 0 until set; the existing rule gives meaning only to the value 1.
         */
        private int isZero;
        /**
         * The order this payment belongs to, returned alongside the payment fields.
         */
        private String orderId;
        private PayMegData result;

        public int getIsZero() {
            return isZero;
        }

        public String getOrderId() {
            return orderId;
        }

        public PayMegData getResult() {
            return result;
        }

        public void setIsZero(int isZero) {
            this.isZero = isZero;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setResult(PayMegData result) {
            this.result = result;
        }

        /**
         * Six strings handed on unchanged. timestamp is kept as text, not a number, and sign is
         * carried exactly as received, since nothing here computes or checks it.
         */
        public static class PayMegData {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            /**
             * A changed or re-encoded value of any of these six fields no longer matches what the
             * server produced.
             */
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
