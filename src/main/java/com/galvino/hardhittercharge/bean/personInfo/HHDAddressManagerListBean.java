/*
 * Models a response whose data is a list of saved addresses, each with consignee, phone, address
 * text, label, default flag, coordinates and int timestamps. Each HHDAddressItemBean is
 * Serializable, so one entry can be passed whole through an Intent extra or Bundle. Setters store
 * values as given, with no checks.
 */
package com.galvino.hardhittercharge.bean.personInfo;

import com.galvino.hardhittercharge.bean.RequestBean;

import java.io.Serializable;
import java.util.List;

public class HHDAddressManagerListBean extends RequestBean {

    /**
     * Null until setData is called; the getter returns the same list instance, so edits made
     * through it change the bean.
     */
    private List<HHDAddressItemBean> data;

    public List<HHDAddressItemBean> getData() {
        return data;
    }

    public void setData(List<HHDAddressItemBean> data) {
        this.data = data;
    }

    /**
     * Static and Serializable with no serialVersionUID declared, so Java derives one from the
     * class shape. Adding, removing or retyping a field changes it, and entries serialized before
     * the change then fail to deserialize.
     */
    public static class HHDAddressItemBean implements Serializable{

        private String addressInfo;
        private String addressMore;
        private String consignee;
        private int createTime;
        /**
         * An int flag rather than a boolean; it reads 0 when never set.
         */
        private int defaultFlag;
        private int id;
        private String label;
        /**
         * A float keeps about seven significant digits. Near 31 degrees, neighbouring float values
         * are about 0.0000019 apart, and near 121 about 0.0000076, so finer coordinates are
         * rounded when stored.
         */
        private float latitude;
        private float longitude;
        private String phone;
        private int updateTime;
        private String userId;

        public String getAddressInfo() {
            return addressInfo;
        }

        public String getAddressMore() {
            return addressMore;
        }

        public String getConsignee() {
            return consignee;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getDefaultFlag() {
            return defaultFlag;
        }

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public float getLatitude() {
            return latitude;
        }

        public float getLongitude() {
            return longitude;
        }

        public String getPhone() {
            return phone;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setAddressInfo(String addressInfo) {
            this.addressInfo = addressInfo;
        }

        public void setAddressMore(String addressMore) {
            this.addressMore = addressMore;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setDefaultFlag(int defaultFlag) {
            this.defaultFlag = defaultFlag;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLatitude(float latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(float longitude) {
            this.longitude = longitude;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
