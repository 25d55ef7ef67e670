/*
 * Holds one page of refund records: the outer bean carries a single HHDUserRefundRecordsData,
 * which pairs the same paging values as the deposit page with a list of
 * HHDUserRefundRecordDataBean entries. Each entry stores a total, an applied amount and a refunded
 * amount, with applied and refunded parts split into pay, present, coupon and points, plus ids,
 * status codes and int create, audit and complete times. All three types are plain holders:
 * setters store values, getters return them unchanged, and nothing is computed, validated or
 * shared between instances.
 */
package com.galvino.hardhittercharge.bean.records;

import com.galvino.hardhittercharge.bean.RequestBean;

import java.util.List;

/**
 * Null until setData is called, so readers of getData() on a fresh bean must handle null.
 */
public class HHDUserRefundRecordsBean  extends RequestBean {

    private HHDUserRefundRecordsData data;

    public HHDUserRefundRecordsData getData() {
        return data;
    }

    public void setData(HHDUserRefundRecordsData data) {
        this.data = data;
    }

    /**
     * Same shape as the deposit page wrapper. Each paging value is stored as given, and none is
     * computed from content, so contentSize, total and totalPage match the list only if whoever
     * fills them keeps them in step.
     */
    public static class HHDUserRefundRecordsData{

        private boolean first;
        private boolean last;
        private int totalPage;
        private int pageNo;
        private int pageSize;
        private int contentSize;
        private int total;
        /**
         * Null until setContent is called. The getter returns this same list rather than a copy,
         * so changes a caller makes to it change this page.
         */
        private List<HHDUserRefundRecordDataBean> content;

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getContentSize() {
            return contentSize;
        }

        public void setContentSize(int contentSize) {
            this.contentSize = contentSize;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<HHDUserRefundRecordDataBean> getContent() {
            return content;
        }

        public void setContent(List<HHDUserRefundRecordDataBean> content) {
            this.content = content;
        }
    }

    /**
     * A flat holder with no conversion method. Unlike HHDUserDepoistRecordDataBean it does not
     * implement Serializable, so Java serialization of a list of these entries fails with
     * NotSerializableException.
     */
    public static class HHDUserRefundRecordDataBean {

        public String getAccountId() {
            return accountId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Takes any object. The getter returns Object, so callers must cast to whatever type they
         * expect.
         */
        public void setCardId(Object cardId) {
            this.cardId = cardId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public void setApplyAmount(float applyAmount) {
            this.applyAmount = applyAmount;
        }

        public void setApplyCouponAmount(float applyCouponAmount) {
            this.applyCouponAmount = applyCouponAmount;
        }

        public void setApplyPayAmount(float applyPayAmount) {
            this.applyPayAmount = applyPayAmount;
        }

        public void setApplyPointsAmount(float applyPointsAmount) {
            this.applyPointsAmount = applyPointsAmount;
        }

        public void setApplyPresentAmount(float applyPresentAmount) {
            this.applyPresentAmount = applyPresentAmount;
        }

        public void setAuditAppend(String auditAppend) {
            this.auditAppend = auditAppend;
        }

        public void setAuditTime(int auditTime) {
            this.auditTime = auditTime;
        }

        /**
         * Kept as a String. Nothing here parses or interprets it, so any format checks are left to
         * callers.
         */
        public void setBalanceLocked(String balanceLocked) {
            this.balanceLocked = balanceLocked;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setCompleteTime(int completeTime) {
            this.completeTime = completeTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setOpenId(Object openId) {
            this.openId = openId;
        }

        public void setOperateUserId(String operateUserId) {
            this.operateUserId = operateUserId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRefundAmount(float refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setRefundCouponAmount(float refundCouponAmount) {
            this.refundCouponAmount = refundCouponAmount;
        }

        public void setRefundId(String refundId) {
            this.refundId = refundId;
        }

        public void setRefundPayAmount(float refundPayAmount) {
            this.refundPayAmount = refundPayAmount;
        }

        public void setRefundPointsAmount(float refundPointsAmount) {
            this.refundPointsAmount = refundPointsAmount;
        }

        public void setRefundPresentAmount(float refundPresentAmount) {
            this.refundPresentAmount = refundPresentAmount;
        }

        public void setRefundType(int refundType) {
            this.refundType = refundType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getReason() {
            return reason;
        }

        public String getUserId() {
            return userId;
        }

        public float getApplyAmount() {
            return applyAmount;
        }

        public Object getCardId() {
            return cardId;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getOperateUserId() {
            return operateUserId;
        }

        public float getRefundAmount() {
            return refundAmount;
        }

        public float getAmount() {
            return amount;
        }

        public float getApplyPayAmount() {
            return applyPayAmount;
        }

        public float getApplyPresentAmount() {
            return applyPresentAmount;
        }

        public float getApplyCouponAmount() {
            return applyCouponAmount;
        }

        public float getApplyPointsAmount() {
            return applyPointsAmount;
        }

        public String getRefundId() {
            return refundId;
        }

        public Object getOpenId() {
            return openId;
        }

        public String getBalanceLocked() {
            return balanceLocked;
        }

        public int getRefundType() {
            return refundType;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getChannel() {
            return channel;
        }

        public float getRefundPresentAmount() {
            return refundPresentAmount;
        }

        public int getType() {
            return type;
        }

        public float getRefundCouponAmount() {
            return refundCouponAmount;
        }

        public String getAuditAppend() {
            return auditAppend;
        }

        public float getRefundPointsAmount() {
            return refundPointsAmount;
        }

        public int getAuditTime() {
            return auditTime;
        }

        public float getRefundPayAmount() {
            return refundPayAmount;
        }

        public int getStatus() {
            return status;
        }

        public int getCompleteTime() {
            return completeTime;
        }

        /**
         * No field has an initializer. Until set, strings and Object fields read as null, float
         * amounts as 0.0f and int codes and times as 0.
         */
        private String accountId;
        private int refundType;
        /**
         * createTime, auditTime and completeTime are stored as int with no conversion. An unset
         * time reads 0, the same as a time that was genuinely set to 0.
         */
        private int createTime;
        /**
         * openId and cardId are typed Object, so any value is accepted unchanged. Their getters
         * hand back Object, which puts casting on the caller.
         */
        private Object openId;
        private int channel;
        private String reason;
        /**
         * amount, applyAmount and refundAmount sit beside per-kind apply and refund parts (pay,
         * present, coupon, points). No code checks that the parts add up to their totals. For
         * example, applyAmount 10 with applyPayAmount 6 and applyCouponAmount 3 is stored as
         * given.
         */
        private float amount;
        private String refundId;
        private float refundAmount;
        private float applyPointsAmount;
        private String userId;
        private int completeTime;
        private float applyCouponAmount;
        private int auditTime;
        private int status;
        private String operateUserId;
        private float refundPresentAmount;
        private String operatorId;
        private int type;
        private float refundCouponAmount;
        private float applyAmount;
        private String auditAppend;
        private float refundPointsAmount;
        private float applyPresentAmount;
        private Object cardId;
        private float refundPayAmount;
        private float applyPayAmount;
        private String balanceLocked;
    }
}
