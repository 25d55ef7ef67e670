/*
 * Models the detail of one refund as nested data. HHDRefundDetailBean extends RequestBean and
 * wraps one HHDRefundDetailDataBean, which holds the refund's header fields and a list of
 * HHDRefundDetailDataItemBean entries, one object per item. Every member is a private field with a
 * matching getter and setter, and nothing here computes, validates or reconciles amounts. Any
 * relation between the apply, pay and refund figures, or between header totals and item values, is
 * left to the code that fills and reads these objects. Both nested classes are static and declare
 * Serializable.
 */
package com.galvino.hardhittercharge.bean.personInfo.refund;

import com.galvino.hardhittercharge.bean.RequestBean;

import java.io.Serializable;
import java.util.List;

public class HHDRefundDetailBean extends RequestBean {
    /**
     * Null until setData runs, so callers of getData must allow for a bean without a payload.
     */
    private HHDRefundDetailDataBean data;

    public HHDRefundDetailDataBean getData() {
        return data;
    }

    public void setData(HHDRefundDetailDataBean data) {
        this.data = data;
    }


    /**
     * Being static nested, it is created directly as new
     * HHDRefundDetailBean.HHDRefundDetailDataBean() without an outer bean. Primitive fields start
     * at 0 or 0.0f and String and List fields start at null. A value that was never set therefore
     * reads as zero or null, and a stored zero cannot be told apart from a missing value.
     */
    public static class HHDRefundDetailDataBean implements Serializable {
        private String accountId;
        /**
         * The amount fields are float, which has a 24-bit significand. Not every integer above
         * 16777216 is representable, so 16777217 stored here reads back as 16777216.0f. Decimal
         * fractions such as 0.1 are held only approximately.
         */
        private float amount;
        private float applyAmount;
        private float applyCouponAmount;
        /**
         * The apply amounts are separate values with no stored or checked sum. Setting
         * applyPayAmount to 10 and applyCouponAmount to 2 leaves applyAmount at whatever it
         * already held.
         */
        private float applyPayAmount;
        private float applyPointsAmount;
        private float applyPresentAmount;
        private String auditAppend;
        /**
         * Time fields are int, so they hold at most 2147483647, and their setters store any int
         * without a range check.
         */
        private int auditTime;
        private String balanceLocked;
        private String cardId;
        private int channel;
        private int completeTime;
        private int createTime;
        /**
         * Holds the exact list reference passed to setItems rather than a copy, and stays null
         * until set, so callers should check for null before iterating.
         */
        private List<HHDRefundDetailDataItemBean> items;
        private String openId;
        private String operateUserId;
        private String operatorId;
        private String reason;
        private float refundAmount;
        private float refundCouponAmount;
        /**
         * Identifies this refund. Each item also carries its own refundId, which is set separately
         * and never compared with this one.
         */
        private String refundId;
        /**
         * The refund pay, coupon, points and present amounts are each stored alone, and
         * refundAmount is not updated when any of them changes.
         */
        private float refundPayAmount;
        private float refundPointsAmount;
        private float refundPresentAmount;
        /**
         * refundType, status and type are bare ints with no constants or checks here, and each
         * defaults to 0 when unset.
         */
        private int refundType;
        private int status;
        private int type;
        private String userId;

        /**
         * Getters in this class return their fields directly, so each one reflects the latest
         * setter call with no caching or conversion.
         */
        public String getAccountId() {
            return accountId;
        }

        public float getAmount() {
            return amount;
        }

        public float getApplyAmount() {
            return applyAmount;
        }

        public float getApplyCouponAmount() {
            return applyCouponAmount;
        }

        public float getApplyPayAmount() {
            return applyPayAmount;
        }

        public float getApplyPointsAmount() {
            return applyPointsAmount;
        }

        public float getApplyPresentAmount() {
            return applyPresentAmount;
        }

        public String getAuditAppend() {
            return auditAppend;
        }

        public int getAuditTime() {
            return auditTime;
        }

        public String getBalanceLocked() {
            return balanceLocked;
        }

        public String getCardId() {
            return cardId;
        }

        public int getChannel() {
            return channel;
        }

        public int getCompleteTime() {
            return completeTime;
        }

        public int getCreateTime() {
            return createTime;
        }

        /**
         * Returns the stored list itself, so a change made through the returned list is seen by
         * this bean as well.
         */
        public List<HHDRefundDetailDataItemBean> getItems() {
            return items;
        }

        public String getOpenId() {
            return openId;
        }

        public String getOperateUserId() {
            return operateUserId;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getReason() {
            return reason;
        }

        public float getRefundAmount() {
            return refundAmount;
        }

        public float getRefundCouponAmount() {
            return refundCouponAmount;
        }

        public String getRefundId() {
            return refundId;
        }

        public float getRefundPayAmount() {
            return refundPayAmount;
        }

        public float getRefundPointsAmount() {
            return refundPointsAmount;
        }

        public float getRefundPresentAmount() {
            return refundPresentAmount;
        }

        public int getRefundType() {
            return refundType;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        /**
         * Stores the float as given. Negative values, NaN and infinity are accepted unchanged, as
         * with every float setter here.
         */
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

        public void setBalanceLocked(String balanceLocked) {
            this.balanceLocked = balanceLocked;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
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

        /**
         * Keeps the caller's reference, so later changes the caller makes to that list show up in
         * getItems. Passing null clears the items.
         */
        public void setItems(List<HHDRefundDetailDataItemBean> items) {
            this.items = items;
        }

        public void setOpenId(String openId) {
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

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Static nested holder for one refund item, reached through HHDRefundDetailDataBean.getItems.
     * Like the header bean it only stores values, and its float amounts and int times have the
     * same defaults and limits.
     */
    public static class HHDRefundDetailDataItemBean implements Serializable {
        private String append;
        private float applyAmount;
        private float applyCouponAmount;
        private float applyPointsAmount;
        private float applyPresentAmount;
        /**
         * The Princal amounts come in apply, pay and refund forms plus two RatioAmount variants.
         * They are independent floats, and no setter keeps one in proportion to another.
         */
        private float applyPrincalAmount;
        private float applyPrincalRatioAmount;
        private int createTime;
        private String depositId;
        /**
         * Each pay amount is stored on its own, and this class compares none of them with the
         * item's apply or refund amounts.
         */
        private float payAmount;
        private float payCouponAmount;
        private float payPointsAmount;
        private float payPresentAmount;
        private float payPrincalAmount;
        private float refundAmount;
        private float refundCouponAmount;
        private String refundDetailId;
        private String refundId;
        private float refundPointsAmount;
        private float refundPresentAmount;
        private float refundPrincalAmount;
        private float refundPrincalRatioAmount;
        /**
         * refundRecvAccout and refundTradeNo are free strings with no format check, and they stay
         * null until their setters run.
         */
        private String refundRecvAccout;
        private String refundTradeNo;
        private int refundType;
        /**
         * resultCode and resultTime are ints defaulting to 0, so a newly built item reports 0 for
         * both until they are set.
         */
        private int resultCode;
        private int resultTime;
        private String tradeNo;

        public String getAppend() {
            return append;
        }

        public float getApplyAmount() {
            return applyAmount;
        }

        public float getApplyCouponAmount() {
            return applyCouponAmount;
        }

        public float getApplyPointsAmount() {
            return applyPointsAmount;
        }

        public float getApplyPresentAmount() {
            return applyPresentAmount;
        }

        public float getApplyPrincalAmount() {
            return applyPrincalAmount;
        }

        public float getApplyPrincalRatioAmount() {
            return applyPrincalRatioAmount;
        }

        public int getCreateTime() {
            return createTime;
        }

        public String getDepositId() {
            return depositId;
        }

        public float getPayAmount() {
            return payAmount;
        }

        public float getPayCouponAmount() {
            return payCouponAmount;
        }

        public float getPayPointsAmount() {
            return payPointsAmount;
        }

        public float getPayPresentAmount() {
            return payPresentAmount;
        }

        public float getPayPrincalAmount() {
            return payPrincalAmount;
        }

        public float getRefundAmount() {
            return refundAmount;
        }

        public float getRefundCouponAmount() {
            return refundCouponAmount;
        }

        public String getRefundDetailId() {
            return refundDetailId;
        }

        public String getRefundId() {
            return refundId;
        }

        public float getRefundPointsAmount() {
            return refundPointsAmount;
        }

        public float getRefundPresentAmount() {
            return refundPresentAmount;
        }

        public float getRefundPrincalAmount() {
            return refundPrincalAmount;
        }

        public float getRefundPrincalRatioAmount() {
            return refundPrincalRatioAmount;
        }

        public String getRefundRecvAccout() {
            return refundRecvAccout;
        }

        public String getRefundTradeNo() {
            return refundTradeNo;
        }

        public int getRefundType() {
            return refundType;
        }

        public int getResultCode() {
            return resultCode;
        }

        public int getResultTime() {
            return resultTime;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setAppend(String append) {
            this.append = append;
        }

        public void setApplyAmount(float applyAmount) {
            this.applyAmount = applyAmount;
        }

        public void setApplyCouponAmount(float applyCouponAmount) {
            this.applyCouponAmount = applyCouponAmount;
        }

        public void setApplyPointsAmount(float applyPointsAmount) {
            this.applyPointsAmount = applyPointsAmount;
        }

        public void setApplyPresentAmount(float applyPresentAmount) {
            this.applyPresentAmount = applyPresentAmount;
        }

        public void setApplyPrincalAmount(float applyPrincalAmount) {
            this.applyPrincalAmount = applyPrincalAmount;
        }

        public void setApplyPrincalRatioAmount(float applyPrincalRatioAmount) {
            this.applyPrincalRatioAmount = applyPrincalRatioAmount;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setDepositId(String depositId) {
            this.depositId = depositId;
        }

        public void setPayAmount(float payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayCouponAmount(float payCouponAmount) {
            this.payCouponAmount = payCouponAmount;
        }

        public void setPayPointsAmount(float payPointsAmount) {
            this.payPointsAmount = payPointsAmount;
        }

        public void setPayPresentAmount(float payPresentAmount) {
            this.payPresentAmount = payPresentAmount;
        }

        public void setPayPrincalAmount(float payPrincalAmount) {
            this.payPrincalAmount = payPrincalAmount;
        }

        public void setRefundAmount(float refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setRefundCouponAmount(float refundCouponAmount) {
            this.refundCouponAmount = refundCouponAmount;
        }

        /**
         * No uniqueness is enforced, so two items in the same list may carry equal refundDetailId
         * values.
         */
        public void setRefundDetailId(String refundDetailId) {
            this.refundDetailId = refundDetailId;
        }

        public void setRefundId(String refundId) {
            this.refundId = refundId;
        }

        public void setRefundPointsAmount(float refundPointsAmount) {
            this.refundPointsAmount = refundPointsAmount;
        }

        public void setRefundPresentAmount(float refundPresentAmount) {
            this.refundPresentAmount = refundPresentAmount;
        }

        public void setRefundPrincalAmount(float refundPrincalAmount) {
            this.refundPrincalAmount = refundPrincalAmount;
        }

        public void setRefundPrincalRatioAmount(float refundPrincalRatioAmount) {
            this.refundPrincalRatioAmount = refundPrincalRatioAmount;
        }

        public void setRefundRecvAccout(String refundRecvAccout) {
            this.refundRecvAccout = refundRecvAccout;
        }

        public void setRefundTradeNo(String refundTradeNo) {
            this.refundTradeNo = refundTradeNo;
        }

        public void setRefundType(int refundType) {
            this.refundType = refundType;
        }

        /**
         * Stores any int, including negative values, and no code here maps a result code to a
         * meaning.
         */
        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public void setResultTime(int resultTime) {
            this.resultTime = resultTime;
        }

        /**
         * Like every setter in this class, stores the value unchanged, so a null passed in is read
         * back as null.
         */
        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }
    }
}
