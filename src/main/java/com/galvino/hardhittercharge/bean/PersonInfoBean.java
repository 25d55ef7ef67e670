/*
 * Wraps one person record in the shared reply envelope. PersonInfoBean inherits the error code,
 * message and request tag from RequestBean and adds a single data slot holding a PersonInfoData.
 * PersonInfoData is a flat holder of text and numeric values plus one nested VehicleData. It
 * computes nothing, validates nothing, and its accessors copy values in and out unchanged. Numeric
 * fields are primitives, so an unset one reads as 0 (0.0 for balance), while an unset String or
 * vehicle reads as null.
 */
package com.galvino.hardhittercharge.bean;

import java.io.Serializable;

/**
 * getData returns null until setData is called, so a reply whose payload was never filled still
 * reports its status through the inherited RequestBean accessors.
 */
public class PersonInfoBean extends RequestBean {
    private PersonInfoData data;

    public PersonInfoData getData() {
        return data;
    }

    public void setData(PersonInfoData data) {
        this.data = data;
    }

    /**
     * As a non-static inner class, each instance keeps a hidden reference to the PersonInfoBean
     * that created it. Building one by hand therefore needs an outer instance, as in bean.new
     * PersonInfoData(). Java serialization of a PersonInfoData also writes that enclosing bean,
     * which is possible because RequestBean is Serializable.
     */
    public class PersonInfoData implements Serializable {
        /**
         * A fixed stream version lets previously serialized instances still be read after
         * compatible field edits. Changing this number makes reading older streams fail with
         * InvalidClassException.
         */
        private static final long serialVersionUID = -5922257738660797524L;
        /**
         * autoRefund and userAutoRefund are separate fields, and setting one never updates the
         * other.
         */
        private int autoRefund;
        private int userAutoRefund;
        private String address;
        /**
         * Held as a raw long with no unit conversion or date handling in this class; an unset
         * value reads as 0.
         */
        private long birthday;
        private int birthdayUpdate;
        private String certificateNo;
        /**
         * completed is kept as text rather than a flag, so any interpretation of its value happens
         * outside this class.
         */
        private String completed;
        private int gender;
        /**
         * A float keeps roughly seven significant decimal digits, so a value such as 12345.67 is
         * stored as the nearest float rather than exactly. No rounding or currency handling
         * happens here.
         */
        private float balance;
        private String email;
        /**
         * emailVerified is a String while emailVerificated is an int; the two are independent and
         * nothing here keeps them consistent.
         */
        private String emailVerified;
        private int emailVerificated;
        private String label;
        private int level;
        private String levelName;
        private int levelId;
        /**
         * The three image fields are independent, and reading one never falls back to another when
         * it is null.
         */
        private String headImgWx;
        private String headImgWxApplets;
        private String headImgAli;
        /**
         * phoneVerified and phoneVerificated are both ints and are set separately; neither is
         * derived from the other.
         */
        private int phoneVerified;
        private int phoneVerificated;
        private String nickName;
        /**
         * overdraft is held as a String, not a number, so any arithmetic on it needs parsing by
         * the caller.
         */
        private String overdraft;
        private String phone;
        private String portrait;
        private String userId;
        private String userName;
        private String name;
        private int serviceDiscount;
        private int elecDiscount;
        private int levelType;
        /**
         * Coupon and points counts are plain ints with no lower or upper bound enforced here, so a
         * negative value set by a caller is kept as is.
         */
        private int amountCoupon;
        private int couponNum;
        private int couponStatus;
        private int remainPoints;
        private int exchangeRatio;
        private int transitAmount;
        /**
         * Underscored names are kept in the accessors, so the bean property derived from
         * getStatus_ub or getPay_type is status_ub or pay_type, matching the field name exactly.
         */
        private int status_ub;
        private int depositDeduct;
        private String operatorId;
        private String append;
        private int pay_type;
        private String veteranCertificationStatus;
        private String veteranCertificationName;
        /**
         * This is the only nested object in the record. It stays null unless setVehicle is called,
         * so code reading vehicle details must handle null.
         */
        private VehicleData vehicle;
        /**
         * The points and deduction settings are stored exactly as set and nothing here applies
         * them. A deductPercent of 150 or a negative deductAmount would be kept unchanged.
         */
        private int pointsEnable;
        private int deductStart;
        private int deductPercent;
        private int deductAmount;
        private int deductStartEnable;
        private int deductMaxEnable;

        /**
         * Getters return the stored value directly. For String and VehicleData fields that is the
         * held reference itself rather than a copy.
         */
        public String getAddress() {
            return address;
        }

        public int getAmountCoupon() {
            return amountCoupon;
        }

        public String getAppend() {
            return append;
        }

        public int getAutoRefund() {
            return autoRefund;
        }

        public float getBalance() {
            return balance;
        }

        public long getBirthday() {
            return birthday;
        }

        public int getBirthdayUpdate() {
            return birthdayUpdate;
        }

        public String getCertificateNo() {
            return certificateNo;
        }

        public String getCompleted() {
            return completed;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public int getCouponStatus() {
            return couponStatus;
        }

        public int getDeductAmount() {
            return deductAmount;
        }

        public int getDeductMaxEnable() {
            return deductMaxEnable;
        }

        public int getDeductPercent() {
            return deductPercent;
        }

        public int getDeductStart() {
            return deductStart;
        }

        public int getDeductStartEnable() {
            return deductStartEnable;
        }

        public int getDepositDeduct() {
            return depositDeduct;
        }

        public int getElecDiscount() {
            return elecDiscount;
        }

        public String getEmail() {
            return email;
        }

        public int getEmailVerificated() {
            return emailVerificated;
        }

        public String getEmailVerified() {
            return emailVerified;
        }

        public int getExchangeRatio() {
            return exchangeRatio;
        }

        public int getGender() {
            return gender;
        }

        public String getHeadImgAli() {
            return headImgAli;
        }

        public String getHeadImgWx() {
            return headImgWx;
        }

        public String getHeadImgWxApplets() {
            return headImgWxApplets;
        }

        public String getLabel() {
            return label;
        }

        public int getLevel() {
            return level;
        }

        public int getLevelId() {
            return levelId;
        }

        public String getLevelName() {
            return levelName;
        }

        public int getLevelType() {
            return levelType;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getOverdraft() {
            return overdraft;
        }

        public int getPay_type() {
            return pay_type;
        }

        public String getPhone() {
            return phone;
        }

        public int getPhoneVerificated() {
            return phoneVerificated;
        }

        public int getPhoneVerified() {
            return phoneVerified;
        }

        public int getPointsEnable() {
            return pointsEnable;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getRemainPoints() {
            return remainPoints;
        }

        public int getServiceDiscount() {
            return serviceDiscount;
        }

        public int getStatus_ub() {
            return status_ub;
        }

        public int getTransitAmount() {
            return transitAmount;
        }

        public int getUserAutoRefund() {
            return userAutoRefund;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public VehicleData getVehicle() {
            return vehicle;
        }

        public String getVeteranCertificationName() {
            return veteranCertificationName;
        }

        public String getVeteranCertificationStatus() {
            return veteranCertificationStatus;
        }

        /**
         * Setters overwrite the field with whatever is passed, including null. No field depends on
         * another, so the order of setter calls does not matter.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setAmountCoupon(int amountCoupon) {
            this.amountCoupon = amountCoupon;
        }

        public void setAppend(String append) {
            this.append = append;
        }

        public void setAutoRefund(int autoRefund) {
            this.autoRefund = autoRefund;
        }

        public void setBalance(float balance) {
            this.balance = balance;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public void setBirthdayUpdate(int birthdayUpdate) {
            this.birthdayUpdate = birthdayUpdate;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public void setCompleted(String completed) {
            this.completed = completed;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        public void setCouponStatus(int couponStatus) {
            this.couponStatus = couponStatus;
        }

        public void setDeductAmount(int deductAmount) {
            this.deductAmount = deductAmount;
        }

        public void setDeductMaxEnable(int deductMaxEnable) {
            this.deductMaxEnable = deductMaxEnable;
        }

        public void setDeductPercent(int deductPercent) {
            this.deductPercent = deductPercent;
        }

        public void setDeductStart(int deductStart) {
            this.deductStart = deductStart;
        }

        public void setDeductStartEnable(int deductStartEnable) {
            this.deductStartEnable = deductStartEnable;
        }

        public void setDepositDeduct(int depositDeduct) {
            this.depositDeduct = depositDeduct;
        }

        public void setElecDiscount(int elecDiscount) {
            this.elecDiscount = elecDiscount;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEmailVerificated(int emailVerificated) {
            this.emailVerificated = emailVerificated;
        }

        public void setEmailVerified(String emailVerified) {
            this.emailVerified = emailVerified;
        }

        public void setExchangeRatio(int exchangeRatio) {
            this.exchangeRatio = exchangeRatio;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setHeadImgAli(String headImgAli) {
            this.headImgAli = headImgAli;
        }

        public void setHeadImgWx(String headImgWx) {
            this.headImgWx = headImgWx;
        }

        public void setHeadImgWxApplets(String headImgWxApplets) {
            this.headImgWxApplets = headImgWxApplets;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setLevelType(int levelType) {
            this.levelType = levelType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setOverdraft(String overdraft) {
            this.overdraft = overdraft;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhoneVerificated(int phoneVerificated) {
            this.phoneVerificated = phoneVerificated;
        }

        public void setPhoneVerified(int phoneVerified) {
            this.phoneVerified = phoneVerified;
        }

        public void setPointsEnable(int pointsEnable) {
            this.pointsEnable = pointsEnable;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setRemainPoints(int remainPoints) {
            this.remainPoints = remainPoints;
        }

        public void setServiceDiscount(int serviceDiscount) {
            this.serviceDiscount = serviceDiscount;
        }

        public void setStatus_ub(int status_ub) {
            this.status_ub = status_ub;
        }

        public void setTransitAmount(int transitAmount) {
            this.transitAmount = transitAmount;
        }

        public void setUserAutoRefund(int userAutoRefund) {
            this.userAutoRefund = userAutoRefund;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setVehicle(VehicleData vehicle) {
            this.vehicle = vehicle;
        }

        public void setVeteranCertificationName(String veteranCertificationName) {
            this.veteranCertificationName = veteranCertificationName;
        }

        public void setVeteranCertificationStatus(String veteranCertificationStatus) {
            this.veteranCertificationStatus = veteranCertificationStatus;
        }
    }
}
