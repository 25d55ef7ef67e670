/*
 * Holds a response whose payload is one operator settings record. It has contact names and phone
 * numbers, payment and lock configuration ints, a union flag, a vehicle quantity limit, a province
 * name and an applet name. Every field is a plain int or string, stored and returned with no
 * conversion.
 */
package com.galvino.hardhittercharge.bean;

import java.io.Serializable;

public class OperatorInfoBean extends RequestBean {

    /**
     * A single object that is null until set, so callers of getData must check it.
     */
    private OperatorInfoData data;

    public OperatorInfoData getData() {
        return data;
    }

    public void setData(OperatorInfoData data) {
        this.data = data;
    }

    /**
     * Non-static inner class implementing Serializable, bound to an enclosing OperatorInfoBean
     * instance.
     */
    public class OperatorInfoData implements Serializable {
        /**
         * contacts pairs with phone, and contactsTwo with phoneTwo, by name only; the code keeps
         * them as four independent strings.
         */
        private String contacts;
        private String contactsTwo;
        private int honoraryAllianceEnable;
        /**
         * lockConfig and payConfig are ints whose values are not interpreted in this file.
         */
        private int lockConfig;
        /**
         * operatorId is a string, like the operatorId strings in the notice and menu records.
         */
        private String operatorId;
        private int payConfig;
        /**
         * payScore and payScoreRight are separate ints, and nothing here relates one to the other.
         */
        private int payScore;
        private int payScoreRight;
        private String phone;
        private String phoneTwo;
        private String provinceName;
        /**
         * unionFlag and honoraryAllianceEnable are int flags that read 0 when absent.
         */
        private int unionFlag;
        /**
         * vehicleQuantityLimit is only stored and no limit is enforced by this record. 0 is also
         * its unset value.
         */
        private int vehicleQuantityLimit;
        private String wxAppletName;

        public String getContacts() {
            return contacts;
        }

        public String getContactsTwo() {
            return contactsTwo;
        }

        public int getHonoraryAllianceEnable() {
            return honoraryAllianceEnable;
        }

        public int getLockConfig() {
            return lockConfig;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public int getPayConfig() {
            return payConfig;
        }

        public int getPayScore() {
            return payScore;
        }

        public int getPayScoreRight() {
            return payScoreRight;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoneTwo() {
            return phoneTwo;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public int getUnionFlag() {
            return unionFlag;
        }

        public int getVehicleQuantityLimit() {
            return vehicleQuantityLimit;
        }

        public String getWxAppletName() {
            return wxAppletName;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setContactsTwo(String contactsTwo) {
            this.contactsTwo = contactsTwo;
        }

        public void setHonoraryAllianceEnable(int honoraryAllianceEnable) {
            this.honoraryAllianceEnable = honoraryAllianceEnable;
        }

        public void setLockConfig(int lockConfig) {
            this.lockConfig = lockConfig;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setPayConfig(int payConfig) {
            this.payConfig = payConfig;
        }

        public void setPayScore(int payScore) {
            this.payScore = payScore;
        }

        public void setPayScoreRight(int payScoreRight) {
            this.payScoreRight = payScoreRight;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhoneTwo(String phoneTwo) {
            this.phoneTwo = phoneTwo;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setUnionFlag(int unionFlag) {
            this.unionFlag = unionFlag;
        }

        public void setVehicleQuantityLimit(int vehicleQuantityLimit) {
            this.vehicleQuantityLimit = vehicleQuantityLimit;
        }

        public void setWxAppletName(String wxAppletName) {
            this.wxAppletName = wxAppletName;
        }
    }
}
