/*
 * Carries one configuration record inside a request envelope. HHDOperatorRefundConfig extends
 * RequestBean and holds a single Data payload through getData and setData. Data keeps seven
 * fields, each read and written by its own getter and setter, with no checks or derived values.
 */
package com.galvino.hardhittercharge.bean.personInfo.balance;

import com.galvino.hardhittercharge.bean.RequestBean;

public class HHDOperatorRefundConfig extends RequestBean {

    /**
     * Stays null until setData is called, so callers of getData must allow for a missing payload.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so it can only be built against an enclosing instance, as
     * config.new Data(), unlike the static nested beans in the refund detail class.
     */
    public class Data {

        private int autoAudit;
        private int createTime;
        private String operateUserId;
        private String operatorId;
        private int payer;
        private float rate;
        private int updateTime;

        public int getAutoAudit() {
            return autoAudit;
        }

        public int getCreateTime() {
            return createTime;
        }

        public String getOperateUserId() {
            return operateUserId;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public int getPayer() {
            return payer;
        }

        public float getRate() {
            return rate;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setAutoAudit(int autoAudit) {
            this.autoAudit = autoAudit;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setOperateUserId(String operateUserId) {
            this.operateUserId = operateUserId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setPayer(int payer) {
            this.payer = payer;
        }

        public void setRate(float rate) {
            this.rate = rate;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }
    }
}
