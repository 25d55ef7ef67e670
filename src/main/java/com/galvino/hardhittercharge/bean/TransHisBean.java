/*
 * Models a response listing transaction history entries. Each TransHisData holds an amount, a
 * balance, a deposit id, a pay-type label, a long value t, an int type code and a user id.
 * TransHisData is Serializable with a fixed serialVersionUID and is a non-static inner class of
 * TransHisBean.
 */
package com.galvino.hardhittercharge.bean;

import java.io.Serializable;
import java.util.List;

public class TransHisBean extends RequestBean {

    private List<TransHisData> data;

    public List<TransHisData> getData() {
        return data;
    }

    public void setData(List<TransHisData> data) {
        this.data = data;
    }

    public class TransHisData implements Serializable {

        /**
         * Fixed so that a stream written earlier still matches after compatible edits to the
         * class. Changing it makes reading such a stream fail with InvalidClassException.
         */
        private static final long serialVersionUID = 8395180225249689378L;

        /**
         * amount and balance are plain ints, and this class does no scaling or rounding of them.
         */
        private int amount;
        private int balance;
        private String depositId;
        private String payTypeString;
        private long t;
        private int type;
        private String userId;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public String getDepositId() {
            return depositId;
        }

        public void setDepositId(String depositId) {
            this.depositId = depositId;
        }

        public String getPayTypeString() {
            return payTypeString;
        }

        public void setPayTypeString(String payTypeString) {
            this.payTypeString = payTypeString;
        }

        public long getT() {
            return t;
        }

        public void setT(long t) {
            this.t = t;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
