/*
 * Models a response whose data is a list of vehicle records. Each record carries userId,
 * operatorId and enterpriseId, licence plate, province code, VIN, serial, motor id, model id and
 * name, an image URL, audit result, auditor and time, and int status, usage and verification
 * values. Each HHDCarManagerListItemBean is Serializable, so one record can be handed whole to
 * another screen through an Intent extra or Bundle. Every setter stores its value as given, with
 * no checks or conversions.
 */
package com.galvino.hardhittercharge.bean.personInfo;

import com.galvino.hardhittercharge.bean.RequestBean;

import java.io.Serializable;
import java.util.List;

public class HHDCarManagerListBean extends RequestBean {

    /**
     * Null until setData is called; getData returns this same list, so sorting or filtering it in
     * place changes the bean.
     */
    private List<HHDCarManagerListItemBean> data;

    public List<HHDCarManagerListItemBean> getData() {
        return data;
    }

    public void setData(List<HHDCarManagerListItemBean> data) {
        this.data = data;
    }

    /**
     * Static and Serializable with no serialVersionUID declared, so Java computes one from the
     * fields, and any field change makes records serialized earlier fail to deserialize.
     */
    public static class HHDCarManagerListItemBean implements Serializable{

        private String append;
        private String auditMind;
        /**
         * auditTime, createTime and updateTime are ints that read 0 when never set, so a 0 cannot
         * be told apart from a missing time.
         */
        private int auditTime;
        private String auditUserId;
        private int createTime;
        private String enterpriseId;
        private String imgUrl;
        private String licensePlate;
        /**
         * modelId and modelName are stored separately, and nothing here keeps them consistent;
         * setting one leaves the other as it was.
         */
        private int modelId;
        private String modelName;
        private String motorId;
        /**
         * needVerified, status and usages are plain ints with no range check, and 0 is both their
         * default and a value a response may carry.
         */
        private int needVerified;
        private String operatorId;
        private String provinceCode;
        private String serial;
        private int status;
        private int updateTime;
        private int usages;
        private String userId;
        private String vehicleVerifiedId;
        /**
         * Held as text with no length or format check.
         */
        private String vin;

        public String getAppend() {
            return append;
        }

        public String getAuditMind() {
            return auditMind;
        }

        public int getAuditTime() {
            return auditTime;
        }

        public String getAuditUserId() {
            return auditUserId;
        }

        public int getCreateTime() {
            return createTime;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public int getModelId() {
            return modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public String getMotorId() {
            return motorId;
        }

        public int getNeedVerified() {
            return needVerified;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getSerial() {
            return serial;
        }

        public int getStatus() {
            return status;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public int getUsages() {
            return usages;
        }

        public String getUserId() {
            return userId;
        }

        public String getVehicleVerifiedId() {
            return vehicleVerifiedId;
        }

        public String getVin() {
            return vin;
        }

        public void setAppend(String append) {
            this.append = append;
        }

        public void setAuditMind(String auditMind) {
            this.auditMind = auditMind;
        }

        public void setAuditTime(int auditTime) {
            this.auditTime = auditTime;
        }

        public void setAuditUserId(String auditUserId) {
            this.auditUserId = auditUserId;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLicensePlate(String licensePlate) {
            this.licensePlate = licensePlate;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setMotorId(String motorId) {
            this.motorId = motorId;
        }

        public void setNeedVerified(int needVerified) {
            this.needVerified = needVerified;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public void setUsages(int usages) {
            this.usages = usages;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVehicleVerifiedId(String vehicleVerifiedId) {
            this.vehicleVerifiedId = vehicleVerifiedId;
        }

        /**
         * Stores the value as given, so a 16-character value or null is accepted the same way as a
         * 17-character one.
         */
        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}
