/*
 * Holds the values the app sends when asking for a payment order: bill, paid, coupon and points
 * amounts as ints, an int businessType and source, the prepay flag, investment-activity fields and
 * the coupon record id. It parallels the pay bean but has no channel or orderId and types
 * businessType as an int. Fields are public with matching getters and setters over the same
 * storage, and nothing here computes or validates a value. Because it is Serializable without a
 * declared serialVersionUID, any field change alters the derived ID and stops older serialized
 * copies from being read.
 */
package com.galvino.hardhittercharge.bean.pay;

import androidx.annotation.NonNull;

import java.io.Serializable;

//向服务端请求支付所需要的参数
public class HHDRequestPayOrderBean implements Serializable {

    /**
     * Like every int field here, this defaults to 0 when never set, so a missing value cannot be
     * told apart from a real 0.
     */
    public int businessType;

    //账单金额
    public int billAmount;

    //实际支付金额
    public int amount;

    //优惠券金额
    public int couponAmount;

    //点数折算的优惠金额
    public int pointsAmount;

    //点数
    public int pointsNum;

    //优惠劵记录id ，CouponRecordId
    public String couponRecordId;

    public String investActivityId;

    public int investActivityPresentAmount;

    public int isPrepay;

    public int source;

    public int getAmount() {
        return amount;
    }

    public int getBillAmount() {
        return billAmount;
    }

    public int getBusinessType() {
        return businessType;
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

    public int getPointsAmount() {
        return pointsAmount;
    }

    public int getPointsNum() {
        return pointsNum;
    }

    public int getSource() {
        return source;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBillAmount(int billAmount) {
        this.billAmount = billAmount;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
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

    public void setPointsAmount(int pointsAmount) {
        this.pointsAmount = pointsAmount;
    }

    public void setPointsNum(int pointsNum) {
        this.pointsNum = pointsNum;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Never null, since string concatenation builds the result and turns a null couponRecordId
     * into the text "null". businessType, source, isPrepay and the investment fields are not
     * printed.
     */
    @NonNull
    @Override
    public String toString() {
        return "HHDRequestPayOrderBean{" +
                ", billAmount=" + billAmount +
                ", amount=" + amount +
                ", couponAmount=" + couponAmount +
                ", pointsAmount=" + pointsAmount +
                ", pointsNum=" + pointsNum +
                ", couponRecordId='" + couponRecordId + '\'' +
                '}';
    }
}
