/*
 * Holds the response for one charging station's details: a data object with its name, contact,
 * opening and rate times, gun counts by current type and state, tags, coordinate and a list of
 * rate entries, each with its own times and rates. All members are plain fields with getters and
 * setters. No code here computes, checks or relates any value, so every figure is whatever the
 * caller or deserializer stored.
 */
package com.galvino.hardhittercharge.bean.station;

import com.galvino.hardhittercharge.bean.Coordinate;
import com.galvino.hardhittercharge.bean.RequestBean;

import java.util.List;

/**
 * 桩详情的实体类
 *
 */

public class HHDStationDetailBean extends RequestBean {
    /**
     * Null until set, so callers must check it before reading station fields.
     */
    private HHDStationDetailDataBean data;

    public HHDStationDetailDataBean getData() {
        return data;
    }

    /**
     * Replaces the whole data object rather than merging into the old one.
     */
    public void setData(HHDStationDetailDataBean data) {
        this.data = data;
    }

    /**
     * Every int field holds 0 until set, so a zero read from any getter cannot be told apart from
     * a value that was never filled in.
     */
    public static class HHDStationDetailDataBean {
        private String stationId;
        private String name;
        /**
         * Kept as a raw int; this class defines no meaning for its values.
         */
        private int useType;

        // 总电量
        private int totalPower;

        private String phone;
        private String address;
        private String parkCost;
        private String stationNotice;
        /**
         * No code here makes this equal the sum of the direct and alternating current counts, or
         * of the idle and working counts; each count is stored on its own.
         */
        private int totalGunCount;

        // 直流枪数量
        private int dcGunCount;

        // 交流枪数量
        private int acGunCount;

        // 空闲直流枪数量
        private int idleDcGunCount;

        // 正在充电直流枪数量
        private int chargingDcGunCount;

        // 正在充电交流枪数量
        private int chargingAcGunCount;

        // 空闲交流枪数量
        private int idleAcGunCount;

        // 空闲枪数量
        private int idleGunCount;

        /**
         * Unlike the idle and charging counts, this one has no per-type split here.
         */
        private int workingGunCount;

        /**
         * Opening times are plain ints with no unit or format fixed by this class, so any
         * conversion for display must match what the data source sends.
         */
        private int startOpenTime;
        private int endOpenTime;
        /**
         * The current and next rate, and the bounds of the next rate period, are stored as given;
         * nothing here checks that nextBeginTime comes before nextEndTime.
         */
        private int nowRate;
        private int nextRate;
        private int nextBeginTime;
        private int nextEndTime;

        /**
         * Stored as an int rather than a boolean, so it can carry values other than 0 and 1.
         */
        private int collection;

        // 桩标签
        private String stationTags;
        /**
         * Held by reference, so the getter returns the same Coordinate object the setter received.
         */
        private Coordinate coordinate;
        /**
         * Null until set, not an empty list. The getter hands back this same list, so callers who
         * modify it modify the bean.
         */
        private List<HHDStationDetailRateDataBean> rates;

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getUseType() {
            return useType;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public int getTotalPower() {
            return totalPower;
        }

        public void setTotalPower(int totalPower) {
            this.totalPower = totalPower;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getParkCost() {
            return parkCost;
        }

        public void setParkCost(String parkCost) {
            this.parkCost = parkCost;
        }

        public String getStationNotice() {
            return stationNotice;
        }

        public void setStationNotice(String stationNotice) {
            this.stationNotice = stationNotice;
        }

        public int getTotalGunCount() {
            return totalGunCount;
        }

        public void setTotalGunCount(int totalGunCount) {
            this.totalGunCount = totalGunCount;
        }

        public int getDcGunCount() {
            return dcGunCount;
        }

        public void setDcGunCount(int dcGunCount) {
            this.dcGunCount = dcGunCount;
        }

        public int getAcGunCount() {
            return acGunCount;
        }

        public void setAcGunCount(int acGunCount) {
            this.acGunCount = acGunCount;
        }

        public int getIdleDcGunCount() {
            return idleDcGunCount;
        }

        public void setIdleDcGunCount(int idleDcGunCount) {
            this.idleDcGunCount = idleDcGunCount;
        }

        public int getChargingDcGunCount() {
            return chargingDcGunCount;
        }

        public void setChargingDcGunCount(int chargingDcGunCount) {
            this.chargingDcGunCount = chargingDcGunCount;
        }

        public int getChargingAcGunCount() {
            return chargingAcGunCount;
        }

        public void setChargingAcGunCount(int chargingAcGunCount) {
            this.chargingAcGunCount = chargingAcGunCount;
        }

        public int getIdleAcGunCount() {
            return idleAcGunCount;
        }

        public void setIdleAcGunCount(int idleAcGunCount) {
            this.idleAcGunCount = idleAcGunCount;
        }

        public int getIdleGunCount() {
            return idleGunCount;
        }

        public void setIdleGunCount(int idleGunCount) {
            this.idleGunCount = idleGunCount;
        }

        public int getWorkingGunCount() {
            return workingGunCount;
        }

        public void setWorkingGunCount(int workingGunCount) {
            this.workingGunCount = workingGunCount;
        }

        public int getStartOpenTime() {
            return startOpenTime;
        }

        public void setStartOpenTime(int startOpenTime) {
            this.startOpenTime = startOpenTime;
        }

        public int getEndOpenTime() {
            return endOpenTime;
        }

        public void setEndOpenTime(int endOpenTime) {
            this.endOpenTime = endOpenTime;
        }

        public int getNowRate() {
            return nowRate;
        }

        public void setNowRate(int nowRate) {
            this.nowRate = nowRate;
        }

        public int getNextRate() {
            return nextRate;
        }

        public void setNextRate(int nextRate) {
            this.nextRate = nextRate;
        }

        public int getNextBeginTime() {
            return nextBeginTime;
        }

        public void setNextBeginTime(int nextBeginTime) {
            this.nextBeginTime = nextBeginTime;
        }

        public int getNextEndTime() {
            return nextEndTime;
        }

        public void setNextEndTime(int nextEndTime) {
            this.nextEndTime = nextEndTime;
        }

        public int getCollection() {
            return collection;
        }

        public void setCollection(int collection) {
            this.collection = collection;
        }

        public String getStationTags() {
            return stationTags;
        }

        public void setStationTags(String stationTags) {
            this.stationTags = stationTags;
        }

        public Coordinate getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(Coordinate coordinate) {
            this.coordinate = coordinate;
        }

        public List<HHDStationDetailRateDataBean> getRates() {
            return rates;
        }

        public void setRates(List<HHDStationDetailRateDataBean> rates) {
            this.rates = rates;
        }
    }

    /**
     * <p>桩详情费率数据
     * 桩信息中<code>rates</code>的属性</p>
     */
    public static class HHDStationDetailRateDataBean {
        /**
         * The rate is identified by a string here, while rateItemId below is an int; the two are
         * stored separately and never compared here.
         */
        private String rateId;

        /**
         * This getter and setter pair sits above the fields it reads; member order has no effect
         * on behavior.
         */
        public int getiBeginTime() {
            return iBeginTime;
        }

        public void setiBeginTime(int iBeginTime) {
            this.iBeginTime = iBeginTime;
        }

        public int getiEndTime() {
            return iEndTime;
        }

        public void setiEndTime(int iEndTime) {
            this.iEndTime = iEndTime;
        }

        /**
         * There are two kinds of start time: iBeginTime paired with iEndTime, and the plain
         * beginTime below, which has no matching end field. Each is read and written only through
         * its own accessors.
         */
        private int iBeginTime;
        private int iEndTime;
        private String rateName;

        /**
         * As with the station's useType, the type is a raw int whose values this class does not
         * define.
         */
        private int rateType;
        private int beginTime;


        public int getRateType() {
            return rateType;
        }

        public void setRateType(int rateType) {
            this.rateType = rateType;
        }


        /**
         * Service and electricity rates are separate ints, and no total is computed here.
         */
        private int serviceRate;
        private int elecRate;
        private int rateItemId;

        public String getRateId() {
            return rateId;
        }

        public void setRateId(String rateId) {
            this.rateId = rateId;
        }

        public String getRateName() {
            return rateName;
        }

        public void setRateName(String rateName) {
            this.rateName = rateName;
        }

        public int getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(int beginTime) {
            this.beginTime = beginTime;
        }

        public int getServiceRate() {
            return serviceRate;
        }

        public void setServiceRate(int serviceRate) {
            this.serviceRate = serviceRate;
        }

        public int getElecRate() {
            return elecRate;
        }

        public void setElecRate(int elecRate) {
            this.elecRate = elecRate;
        }

        public int getRateItemId() {
            return rateItemId;
        }

        public void setRateItemId(int rateItemId) {
            this.rateItemId = rateItemId;
        }
    }

}
