/*
 * Holds a user's account balances as returned in a request result: the outer bean adds a single
 * data field to what RequestBean carries, and Data stores the account's identifiers, status, type,
 * timestamps and a set of balance and in-transit amounts. Each value is kept exactly as set, no
 * getter computes or checks anything, and nothing here ties two amounts together. Callers read the
 * outer bean, then getData(), then the field they need.
 */
package com.galvino.hardhittercharge.bean.personInfo.balance;

import com.galvino.hardhittercharge.bean.RequestBean;

public class HHDUserBalanceBean extends RequestBean {

    /**
     * Null until setData is called, so callers should check it before reading any balance through
     * it.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Declared as a non-static inner class, so every Data instance keeps a reference to an
     * enclosing HHDUserBalanceBean, and code outside the class creates one as outer.new Data().
     */
    public class Data {
        private String accountId;
        private String append;
        /**
         * Primitive float and int fields default to 0 when never set, so a zero read here cannot
         * be told apart from a value that was never supplied.
         */
        private float balance;
        private float couponBalance;
        /**
         * createTime and updateTime are stored as int with no unit or conversion applied in this
         * class.
         */
        private int createTime;
        private String createUserId;
        private String enterpriseId;
        private String name;
        private float pledgeBalance;
        private float pointsBalance;
        private float presentBalance;
        /** 可退金额 */
        private float payBalance;
        /**
         * refundBalance and payBalance are separate fields, each changed only through its own
         * setter, so updating one never alters the other.
         */
        private float refundBalance;
        private float sharingBalance;
        private int status;
        /**
         * The transit amounts follow the balance kinds (coupon, pay, pledge, points, present,
         * sharing) plus one overall transitAmount; each is independent, and nothing sums them into
         * transitAmount.
         */
        private float transitAmount;
        private float transitCouponAmount;
        private float transitPayAmount;
        private float transitPledgeAmount;
        private float transitPointsAmount;
        private float transitPresentAmount;
        private float transitSharingAmount;
        private int type;
        private int updateTime;

        public String getAccountId() {
            return accountId;
        }

        public String getAppend() {
            return append;
        }

        public float getBalance() {
            return balance;
        }

        public float getCouponBalance() {
            return couponBalance;
        }

        public int getCreateTime() {
            return createTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public String getName() {
            return name;
        }

        public float getPledgeBalance() {
            return pledgeBalance;
        }

        public float getPointsBalance() {
            return pointsBalance;
        }

        public float getPayBalance() {
            return payBalance;
        }

        public void setPayBalance(float payBalance) {
            this.payBalance = payBalance;
        }

        public float getPresentBalance() {
            return presentBalance;
        }

        public float getRefundBalance() {
            return refundBalance;
        }

        public float getSharingBalance() {
            return sharingBalance;
        }

        public int getStatus() {
            return status;
        }

        public float getTransitAmount() {
            return transitAmount;
        }

        public float getTransitCouponAmount() {
            return transitCouponAmount;
        }

        public float getTransitPayAmount() {
            return transitPayAmount;
        }

        public float getTransitPledgeAmount() {
            return transitPledgeAmount;
        }

        public float getTransitPointsAmount() {
            return transitPointsAmount;
        }

        public float getTransitPresentAmount() {
            return transitPresentAmount;
        }

        public float getTransitSharingAmount() {
            return transitSharingAmount;
        }

        public int getType() {
            return type;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        /**
         * Setters accept any value with no validation, including null for the String fields and
         * negative numbers for the amounts.
         */
        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setAppend(String append) {
            this.append = append;
        }

        /**
         * balance is set on its own; setting the coupon, pledge, points or other amounts does not
         * change it.
         */
        public void setBalance(float balance) {
            this.balance = balance;
        }

        public void setCouponBalance(float couponBalance) {
            this.couponBalance = couponBalance;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPledgeBalance(float pledgeBalance) {
            this.pledgeBalance = pledgeBalance;
        }

        public void setPointsBalance(float pointsBalance) {
            this.pointsBalance = pointsBalance;
        }

        public void setPresentBalance(float presentBalance) {
            this.presentBalance = presentBalance;
        }

        public void setRefundBalance(float refundBalance) {
            this.refundBalance = refundBalance;
        }

        public void setSharingBalance(float sharingBalance) {
            this.sharingBalance = sharingBalance;
        }

        /**
         * status and type are plain ints, and this class gives no meaning to particular values.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setTransitAmount(float transitAmount) {
            this.transitAmount = transitAmount;
        }

        public void setTransitCouponAmount(float transitCouponAmount) {
            this.transitCouponAmount = transitCouponAmount;
        }

        public void setTransitPayAmount(float transitPayAmount) {
            this.transitPayAmount = transitPayAmount;
        }

        public void setTransitPledgeAmount(float transitPledgeAmount) {
            this.transitPledgeAmount = transitPledgeAmount;
        }

        public void setTransitPointsAmount(float transitPointsAmount) {
            this.transitPointsAmount = transitPointsAmount;
        }

        public void setTransitPresentAmount(float transitPresentAmount) {
            this.transitPresentAmount = transitPresentAmount;
        }

        public void setTransitSharingAmount(float transitSharingAmount) {
            this.transitSharingAmount = transitSharingAmount;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }
    }
}
