/*
 * Holds a list of unpaid billing records and turns any one of them into the display entry used for
 * paged billing records. The outer bean keeps the list in data, and each
 * HHDUserNoPayRecordsBeanData stores the same amount, id, time and status fields as
 * HHDUserDepoistRecordDataBean, except that it has no showType. coverToShowDataBean is the one
 * place where logic runs: it builds a new display entry, copies six values into it and marks it
 * with showType 2. There is no shared state, and no call order is needed beyond filling a record
 * before converting it.
 */
package com.galvino.hardhittercharge.bean.records;

import com.galvino.hardhittercharge.bean.RequestBean;

import java.util.List;

/**
 * Unlike the other two record beans, data here is a plain list with no paging wrapper. It stays
 * null until setData is called.
 */
public class HHDUserNoPayRecordsBean extends RequestBean {

    private List<HHDUserNoPayRecordsBeanData> data;

    public List<HHDUserNoPayRecordsBeanData> getData() {
        return data;
    }

    public void setData(List<HHDUserNoPayRecordsBeanData> data) {
        this.data = data;
    }

    /**
     * Carries the same fields as HHDUserDepoistRecordDataBean, but cardId, couponRecordId and
     * prepayId are String, there is no showType, and it does not implement Serializable.
     */
    public static class HHDUserNoPayRecordsBeanData {

        public String getAccountId() {
            return accountId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setBillType(int billType) {
            this.billType = billType;
        }

        public void setBillAmount(float billAmount) {
            this.billAmount = billAmount;
        }

        public void setPayAmount(float payAmount) {
            this.payAmount = payAmount;
        }

        public void setDeductionPayAmount(float deductionPayAmount) {
            this.deductionPayAmount = deductionPayAmount;
        }

        public void setPresentAmount(float presentAmount) {
            this.presentAmount = presentAmount;
        }

        public void setDeductionPresentAmount(float deductionPresentAmount) {
            this.deductionPresentAmount = deductionPresentAmount;
        }

        public void setCouponAmount(float couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setDeductionCouponAmount(float deductionCouponAmount) {
            this.deductionCouponAmount = deductionCouponAmount;
        }

        public void setPointsAmount(float pointsAmount) {
            this.pointsAmount = pointsAmount;
        }

        public void setDeductionPointsAmount(float deductionPointsAmount) {
            this.deductionPointsAmount = deductionPointsAmount;
        }

        public void setDeductionBillAmount(float deductionBillAmount) {
            this.deductionBillAmount = deductionBillAmount;
        }

        public void setReceiptAmount(float receiptAmount) {
            this.receiptAmount = receiptAmount;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setOperateUserId(String operateUserId) {
            this.operateUserId = operateUserId;
        }

        public void setDepositId(String depositId) {
            this.depositId = depositId;
        }

        public void setAppend(String append) {
            this.append = append;
        }

        public void setCouponRecordId(String couponRecordId) {
            this.couponRecordId = couponRecordId;
        }

        public void setPointsNum(int pointsNum) {
            this.pointsNum = pointsNum;
        }

        public void setReportTime(int reportTime) {
            this.reportTime = reportTime;
        }

        public void setResultTime(int resultTime) {
            this.resultTime = resultTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setPresentType(int presentType) {
            this.presentType = presentType;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public int getReportTime() {
            return reportTime;
        }

        public String getUserId() {
            return userId;
        }

        public int getBillType() {
            return billType;
        }

        public float getBillAmount() {
            return billAmount;
        }

        public String getCardId() {
            return cardId;
        }

        public float getPayAmount() {
            return payAmount;
        }

        public float getPresentAmount() {
            return presentAmount;
        }

        public float getCouponAmount() {
            return couponAmount;
        }

        public float getPointsAmount() {
            return pointsAmount;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public int getType() {
            return type;
        }

        public float getReceiptAmount() {
            return receiptAmount;
        }

        public String getAppend() {
            return append;
        }

        public int getResultTime() {
            return resultTime;
        }

        public float getDeductionPresentAmount() {
            return deductionPresentAmount;
        }

        public float getDeductionCouponAmount() {
            return deductionCouponAmount;
        }

        public float getDeductionPointsAmount() {
            return deductionPointsAmount;
        }

        public float getDeductionPayAmount() {
            return deductionPayAmount;
        }

        public float getDeductionBillAmount() {
            return deductionBillAmount;
        }

        public String getDepositId() {
            return depositId;
        }

        public String getCouponRecordId() {
            return couponRecordId;
        }

        public int getPointsNum() {
            return pointsNum;
        }

        public int getStatus() {
            return status;
        }

        public int getPresentType() {
            return presentType;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public int getResultCode() {
            return resultCode;
        }

        public String getOperateUserId() {
            return operateUserId;
        }

        public String getOperatorId() {
            return operatorId;
        }

        /**
         * No field has an initializer. Until set, strings read as null, float amounts as 0.0f and
         * int codes and times as 0, and those defaults are what coverToShowDataBean copies for any
         * value that was never set.
         */
        private String accountId;
        private float deductionPointsAmount;
        private float billAmount;
        private int billType;
        private int status;
        private int reportTime;
        private String userId;
        private String cardId;
        private String tradeNo;
        private int type;
        private float pointsAmount;
        private float receiptAmount;
        private String append;
        private int resultTime;
        private float deductionPresentAmount;
        private float deductionCouponAmount;
        private float couponAmount;
        private float payAmount;
        private float deductionPayAmount;
        private float deductionBillAmount;
        private int presentType;
        private String depositId;
        private String couponRecordId;
        private int pointsNum;
        private String prepayId;
        private float presentAmount;
        private int resultCode;
        private String operateUserId;
        private String operatorId;

        /**
         * Builds a fresh display entry from this record by copying six values through the getters.
         * The result is independent of this record, so later setter calls on this record do not
         * reach a display entry created earlier, and each call makes a new object.
         */
        public HHDUserDepoistRecordsBean.HHDUserDepoistRecordDataBean coverToShowDataBean()
        {
            HHDUserDepoistRecordsBean.HHDUserDepoistRecordDataBean bean =
                    new HHDUserDepoistRecordsBean.HHDUserDepoistRecordDataBean();

            // Only billAmount, reportTime, depositId, payAmount, couponAmount and pointsAmount are
            // copied. Every other field of the result keeps its default: for example tradeNo,
            // accountId, userId and status read null, null, null and 0, and every deduction amount
            // reads 0.0f. Example: a record with bill 50, pay 30, coupon 20 and points 0 gives an
            // entry with those four amounts and a receipt amount of 0.0f.
            bean.setBillAmount(getBillAmount());
            // Overrides the entry's default showType of 1. Without this line a converted unpaid
            // record would be indistinguishable by showType from an entry filled directly.
            bean.setShowType(2);
            bean.setReportTime(getReportTime());
            bean.setDepositId(getDepositId());
            bean.setPayAmount(getPayAmount());

            bean.setCouponAmount(getCouponAmount());
            bean.setPointsAmount(getPointsAmount());

            return bean;
        }
    }
}
