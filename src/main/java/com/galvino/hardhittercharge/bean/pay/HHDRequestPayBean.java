/*
 * Carries the figures for one payment request: bill, paid, coupon and points amounts as ints, plus
 * channel, business type, prepay flag, investment-activity fields, coupon record id and order id.
 * It implements Serializable, so it can be put into an Intent or Bundle whole. Fields are public
 * and also have getters and setters, so both routes read and write the same storage. No method
 * computes or checks the amounts: amount is not derived from billAmount minus the discounts, and
 * callers must set each value.
 */
package com.galvino.hardhittercharge.bean.pay;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that ID, and bytes serialized before the change then fail to
 * deserialize.
 */
public class HHDRequestPayBean implements Serializable {

    public int channel;

    //账单金额
    public int billAmount;

    //实际支付金额
    public int amount;

    //优惠券金额
    public int couponAmount;

    //点数折算的优惠金额
    public int pointsAmount;

    //使用点数
    public int pointsNum;

    //优惠劵记录id ，CouponRecordId
    public String couponRecordId;

    /**
     * Stored as a String here, while the order request bean stores businessType as an int, so
     * moving the value between the two needs explicit conversion.
     */
    public String businessType;

    public int isPrepay;

    public int investActivityPresentAmount;

    public String investActivityId;

    //账单订单号
    public String orderId;

    public int getAmount() {
        return amount;
    }

    public int getBillAmount() {
        return billAmount;
    }

    public String getBusinessType() {
        return businessType;
    }

    public int getChannel() {
        return channel;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public String getCouponRecordId() {
        return couponRecordId;
    }

    public String getInvestActivityId() {
        return investActivityId;
    }

    public int getInvestActivityPresentAmount() {
        return investActivityPresentAmount;
    }

    public int getIsPrepay() {
        return isPrepay;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPointsAmount() {
        return pointsAmount;
    }

    public int getPointsNum() {
        return pointsNum;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBillAmount(int billAmount) {
        this.billAmount = billAmount;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponRecordId(String couponRecordId) {
        this.couponRecordId = couponRecordId;
    }

    public void setInvestActivityId(String investActivityId) {
        this.investActivityId = investActivityId;
    }

    public void setInvestActivityPresentAmount(int investActivityPresentAmount) {
        this.investActivityPresentAmount = investActivityPresentAmount;
    }

    public void setIsPrepay(int isPrepay) {
        this.isPrepay = isPrepay;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPointsAmount(int pointsAmount) {
        this.pointsAmount = pointsAmount;
    }

    public void setPointsNum(int pointsNum) {
        this.pointsNum = pointsNum;
    }

    /**
     * Prints channel, the five amount and point values and couponRecordId. businessType, isPrepay,
     * the investment fields and orderId do not appear in the text.
     */
    @Override
    public String toString() {
        return "HHDRequestPayOrderBean{" +
                "channel=" + channel +
                ", billAmount=" + billAmount +
                ", amount=" + amount +
                ", couponAmount=" + couponAmount +
                ", pointsAmount=" + pointsAmount +
                ", pointsNum=" + pointsNum +
                ", couponRecordId='" + couponRecordId + '\'' +
                '}';
    }
}
