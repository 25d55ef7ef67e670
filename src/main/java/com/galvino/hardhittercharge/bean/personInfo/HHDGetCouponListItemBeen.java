/*
 * Holds a list of coupon offers in data. Each offer is a Serializable record with publishing
 * details, quantity and received quantity, a receive window, a validity window, scope and status,
 * plus an isGet flag that starts false. All values are stored and returned as given. Nothing
 * compares receivedQuantity with quantity or checks the time windows, so code reading these fields
 * must do those checks itself.
 */
package com.galvino.hardhittercharge.bean.personInfo;

import com.galvino.hardhittercharge.bean.RequestBean;

import java.io.Serializable;
import java.util.List;

public class HHDGetCouponListItemBeen extends RequestBean {
    private List<HHDGetCouponItemBeen> data;

    public List<HHDGetCouponItemBeen> getData() {
        return data;
    }

    public void setData(List<HHDGetCouponItemBeen> data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so the default one Java computes changes whenever fields
     * change, and older serialized records then fail to load.
     */
    public static class HHDGetCouponItemBeen implements Serializable{

        /**
         * Primitive boolean, so unlike the Boolean flags in HHDCouponItemBeen it can never be
         * null. The field isGet with accessors isGet and setGet gives a bean property named get,
         * not isGet.
         */
        private boolean isGet=false;
        /**
         * amount is int here, so no fraction can be stored, unlike the float amount in
         * HHDCouponItemBeen.
         */
        private int amount;
        private String append;
        /**
         * Every time in this record is int, including couponBeginTime and couponEndTime, which are
         * long in HHDCouponItemBeen. Casting a long above 2147483647 into these fields wraps it to
         * a different, possibly negative number.
         */
        private int couponBeginTime;
        private int couponEndTime;
        private String couponId;
        private int createTime;
        private String createUserId;
        private String description;
        private int effectiveDuration;
        private int effectiveType;
        private String name;
        private String operatorId;
        /**
         * publishChannel and publishType are bare ints with no named constants in this file.
         */
        private int publishChannel;
        private int publishTime;
        private int publishType;
        /**
         * quantity and receivedQuantity are separate ints, and nothing stops receivedQuantity from
         * exceeding quantity; 12 received of 10 is stored as given.
         */
        private int quantity;
        /**
         * receiveBeginTime and receiveEndTime carry no ordering check, and neither do createTime
         * and updateTime.
         */
        private int receiveBeginTime;
        private int receiveEndTime;
        private int receivedQuantity;
        /**
         * stationScope is a single String and stationScopeType a bare int; this file does not say
         * how the type decides what the scope means.
         */
        private String stationScope;
        private int stationScopeType;
        private int status;
        private int type;
        private int updateTime;
        private int useCondition;
        private int userType;

        public int getAmount() {
            return amount;
        }

        public String getAppend() {
            return append;
        }

        public int getCouponBeginTime() {
            return couponBeginTime;
        }

        public int getCouponEndTime() {
            return couponEndTime;
        }

        public String getCouponId() {
            return couponId;
        }

        public int getCreateTime() {
            return createTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public String getDescription() {
            return description;
        }

        public int getEffectiveDuration() {
            return effectiveDuration;
        }

        public int getEffectiveType() {
            return effectiveType;
        }

        /**
         * Returns the flag, which stays false until setGet(true) is called.
         */
        public boolean isGet() {
            return isGet;
        }

        public String getName() {
            return name;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public int getPublishChannel() {
            return publishChannel;
        }

        public int getPublishTime() {
            return publishTime;
        }

        public int getPublishType() {
            return publishType;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getReceiveBeginTime() {
            return receiveBeginTime;
        }

        public int getReceiveEndTime() {
            return receiveEndTime;
        }

        public int getReceivedQuantity() {
            return receivedQuantity;
        }

        public String getStationScope() {
            return stationScope;
        }

        public int getStationScopeType() {
            return stationScopeType;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public int getUseCondition() {
            return useCondition;
        }

        public int getUserType() {
            return userType;
        }

        /**
         * Setters store the argument as given, with no range or null checks.
         */
        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setAppend(String append) {
            this.append = append;
        }

        public void setCouponBeginTime(int couponBeginTime) {
            this.couponBeginTime = couponBeginTime;
        }

        public void setCouponEndTime(int couponEndTime) {
            this.couponEndTime = couponEndTime;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEffectiveDuration(int effectiveDuration) {
            this.effectiveDuration = effectiveDuration;
        }

        public void setEffectiveType(int effectiveType) {
            this.effectiveType = effectiveType;
        }

        public void setGet(boolean get) {
            isGet = get;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setPublishChannel(int publishChannel) {
            this.publishChannel = publishChannel;
        }

        public void setPublishTime(int publishTime) {
            this.publishTime = publishTime;
        }

        public void setPublishType(int publishType) {
            this.publishType = publishType;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setReceiveBeginTime(int receiveBeginTime) {
            this.receiveBeginTime = receiveBeginTime;
        }

        public void setReceiveEndTime(int receiveEndTime) {
            this.receiveEndTime = receiveEndTime;
        }

        public void setReceivedQuantity(int receivedQuantity) {
            this.receivedQuantity = receivedQuantity;
        }

        public void setStationScope(String stationScope) {
            this.stationScope = stationScope;
        }

        public void setStationScopeType(int stationScopeType) {
            this.stationScopeType = stationScopeType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public void setUseCondition(int useCondition) {
            this.useCondition = useCondition;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
