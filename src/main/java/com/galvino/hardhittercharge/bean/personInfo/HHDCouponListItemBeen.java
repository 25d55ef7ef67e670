/*
 * Holds a list of coupon records in data, and each record is Serializable so it can be written
 * with Java serialization. Alongside the coupon's stored attributes, three Boolean flags carry
 * defaults: enable starts true, while selected and isExpand start false. The classes only store
 * and return values, and no flag is tied to another flag or to the coupon's status or times.
 */
package com.galvino.hardhittercharge.bean.personInfo;

import com.galvino.hardhittercharge.bean.RequestBean;

import java.io.Serializable;
import java.util.List;

public class HHDCouponListItemBeen extends RequestBean {

    private List<HHDCouponItemBeen> data;

    public List<HHDCouponItemBeen> getData() {
        return data;
    }

    public void setData(List<HHDCouponItemBeen> data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing
     * or retyping a field makes earlier serialized records fail to load with
     * InvalidClassException.
     */
    public static class HHDCouponItemBeen implements Serializable {

        /**
         * Boxed Boolean rather than boolean, so setEnable(null) is accepted, and unboxing a null
         * getEnable() in a condition throws NullPointerException. The same holds for selected and
         * isExpand.
         */
        private Boolean enable = true;
        private Boolean selected=false;
        /**
         * The field is isExpand but the accessors are getExpand and setExpand. Bean-property tools
         * see a property named expand, while field-based tools see isExpand.
         */
        private Boolean isExpand=false;
        /**
         * amount is float here but int in HHDGetCouponItemBeen, so casting between the two drops
         * any fraction; 5.5 becomes 5.
         */
        private float amount;
        /**
         * bussinessId and useTime are typed Object, so callers must check the runtime type before
         * casting. Under Java serialization, whatever they hold must itself be Serializable, or
         * writing the record throws NotSerializableException.
         */
        private Object bussinessId;
        /**
         * couponBeginTime and couponEndTime are long, while the publish and receive times below
         * are int, so the two groups have different ranges. Nothing checks that the end is after
         * the begin.
         */
        private long couponBeginTime;
        private long couponEndTime;
        private String couponId;
        private int effectiveDuration;
        private int effectiveType;
        private String name;
        private int publishTime;
        /**
         * quantity is a plain int with no bound and no link to status.
         */
        private int quantity;
        private int receiveBeginTime;
        private int receiveEndTime;
        private int receiveTime;
        private String recordId;
        private String stationScope;
        private int stationScopeType;
        private int status;
        private int type;
        private int useCondition;
        private Object useTime;
        private String userId;
        private int userType;

        public float getAmount() {
            return amount;
        }

        public Object getBussinessId() {
            return bussinessId;
        }

        public long getCouponBeginTime() {
            return couponBeginTime;
        }

        public long getCouponEndTime() {
            return couponEndTime;
        }

        public String getCouponId() {
            return couponId;
        }

        public int getEffectiveDuration() {
            return effectiveDuration;
        }

        public int getEffectiveType() {
            return effectiveType;
        }

        public Boolean getEnable() {
            return enable;
        }

        public String getName() {
            return name;
        }

        public int getPublishTime() {
            return publishTime;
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

        public int getReceiveTime() {
            return receiveTime;
        }

        public String getRecordId() {
            return recordId;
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

        public int getUseCondition() {
            return useCondition;
        }

        public Object getUseTime() {
            return useTime;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }

        /**
         * Returns the boxed flag, which is null only if setSelected(null) was called.
         */
        public Boolean getSelected() {
            return selected;
        }

        public Boolean getExpand() {
            return isExpand;
        }

        /**
         * Setters store the argument as given, with no validation.
         */
        public void setAmount(float amount) {
            this.amount = amount;
        }

        public void setBussinessId(Object bussinessId) {
            this.bussinessId = bussinessId;
        }

        public void setCouponBeginTime(long couponBeginTime) {
            this.couponBeginTime = couponBeginTime;
        }

        public void setCouponEndTime(long couponEndTime) {
            this.couponEndTime = couponEndTime;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setEffectiveDuration(int effectiveDuration) {
            this.effectiveDuration = effectiveDuration;
        }

        public void setEffectiveType(int effectiveType) {
            this.effectiveType = effectiveType;
        }

        public void setEnable(Boolean enable) {
            this.enable = enable;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPublishTime(int publishTime) {
            this.publishTime = publishTime;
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

        public void setReceiveTime(int receiveTime) {
            this.receiveTime = receiveTime;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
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

        public void setUseCondition(int useCondition) {
            this.useCondition = useCondition;
        }

        public void setUseTime(Object useTime) {
            this.useTime = useTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }

        public void setExpand(Boolean expand) {
            isExpand = expand;
        }
    }
}
