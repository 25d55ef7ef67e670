/*
 * Holds a list of station summaries in data, one record per station. Each record gives the
 * address, a Coordinate, and gun counts split by AC and DC and by idle, charging and working. It
 * also gives the current and next rate with the next period's time bounds, a notice, tags, total
 * power, a use type and a parking count. Both classes only store and return values, and no count
 * is derived from another, so each must be filled by the caller. The list and the Coordinate are
 * kept by reference.
 */
package com.galvino.hardhittercharge.bean.personInfo;

import com.galvino.hardhittercharge.bean.Coordinate;
import com.galvino.hardhittercharge.bean.RequestBean;

import java.util.List;

public class HHDCollectionListBeen extends RequestBean {

    /**
     * Null until setData is called; readers must handle both null and an empty list.
     */
    private List<HHDCollectionListItemBeen> data;

    public List<HHDCollectionListItemBeen> getData() {
        return data;
    }

    public void setData(List<HHDCollectionListItemBeen> data) {
        this.data = data;
    }

    public static class HHDCollectionListItemBeen {

        /**
         * acGunCount and dcGunCount are stored apart from totalGunCount, and nothing checks that
         * they add up. For example, acGunCount 4 and dcGunCount 6 can sit beside totalGunCount 12.
         */
        private int acGunCount;
        private String address;
        private String append;
        private int chargingAcGunCount;
        private int chargingDcGunCount;
        /**
         * getCoordinate returns the same Coordinate object that setCoordinate received, so
         * changing that object changes this item too.
         */
        private Coordinate coordinate;
        private int dcGunCount;
        private int idleAcGunCount;
        private int idleDcGunCount;
        /**
         * idleGunCount is stored separately and is not summed from idleAcGunCount and
         * idleDcGunCount, so the three can disagree.
         */
        private int idleGunCount;
        private String name;
        /**
         * nextBeginTime and nextEndTime are ints with no ordering check between them.
         */
        private int nextBeginTime;
        private int nextEndTime;
        /**
         * nextRate and nowRate are ints, so they cannot hold a fraction. No scale is applied here,
         * and a fractional rate must be scaled or rounded by whoever sets it.
         */
        private int nextRate;
        private int nowRate;
        private String stationId;
        private String stationNotice;
        /**
         * stationTags is a single String, and no splitting into separate tags is done in this
         * class.
         */
        private String stationTags;
        private int totalGunCount;
        private int totalPower;
        /**
         * useType is a bare int, and no constants in this file name its values.
         */
        private int useType;
        private int workingGunCount;
        private int parkingCount; //停车数量

        /**
         * Getters return the stored values: null for String and Coordinate fields never set, and 0
         * for numbers.
         */
        public int getAcGunCount() {
            return acGunCount;
        }

        public String getAddress() {
            return address;
        }

        public String getAppend() {
            return append;
        }

        public int getChargingAcGunCount() {
            return chargingAcGunCount;
        }

        public int getChargingDcGunCount() {
            return chargingDcGunCount;
        }

        public Coordinate getCoordinate() {
            return coordinate;
        }

        public int getDcGunCount() {
            return dcGunCount;
        }

        public int getIdleAcGunCount() {
            return idleAcGunCount;
        }

        public int getIdleDcGunCount() {
            return idleDcGunCount;
        }

        public int getIdleGunCount() {
            return idleGunCount;
        }

        public String getName() {
            return name;
        }

        public int getNextBeginTime() {
            return nextBeginTime;
        }

        public int getNextEndTime() {
            return nextEndTime;
        }

        public int getNextRate() {
            return nextRate;
        }

        public int getNowRate() {
            return nowRate;
        }

        public String getStationId() {
            return stationId;
        }

        public String getStationNotice() {
            return stationNotice;
        }

        public String getStationTags() {
            return stationTags;
        }

        public int getTotalGunCount() {
            return totalGunCount;
        }

        public int getTotalPower() {
            return totalPower;
        }

        public int getUseType() {
            return useType;
        }

        public int getWorkingGunCount() {
            return workingGunCount;
        }

        public int getParkingCount() {
            return parkingCount;
        }

        /**
         * Setters assign without checks, so negative counts and counts larger than totalGunCount
         * are accepted.
         */
        public void setAcGunCount(int acGunCount) {
            this.acGunCount = acGunCount;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAppend(String append) {
            this.append = append;
        }

        public void setChargingAcGunCount(int chargingAcGunCount) {
            this.chargingAcGunCount = chargingAcGunCount;
        }

        public void setChargingDcGunCount(int chargingDcGunCount) {
            this.chargingDcGunCount = chargingDcGunCount;
        }

        public void setCoordinate(Coordinate coordinate) {
            this.coordinate = coordinate;
        }

        public void setDcGunCount(int dcGunCount) {
            this.dcGunCount = dcGunCount;
        }

        public void setIdleAcGunCount(int idleAcGunCount) {
            this.idleAcGunCount = idleAcGunCount;
        }

        public void setIdleDcGunCount(int idleDcGunCount) {
            this.idleDcGunCount = idleDcGunCount;
        }

        public void setIdleGunCount(int idleGunCount) {
            this.idleGunCount = idleGunCount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNextBeginTime(int nextBeginTime) {
            this.nextBeginTime = nextBeginTime;
        }

        public void setNextEndTime(int nextEndTime) {
            this.nextEndTime = nextEndTime;
        }

        public void setNextRate(int nextRate) {
            this.nextRate = nextRate;
        }

        public void setNowRate(int nowRate) {
            this.nowRate = nowRate;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public void setStationNotice(String stationNotice) {
            this.stationNotice = stationNotice;
        }

        public void setStationTags(String stationTags) {
            this.stationTags = stationTags;
        }

        public void setTotalGunCount(int totalGunCount) {
            this.totalGunCount = totalGunCount;
        }

        public void setTotalPower(int totalPower) {
            this.totalPower = totalPower;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public void setWorkingGunCount(int workingGunCount) {
            this.workingGunCount = workingGunCount;
        }

        public void setParkingCount(int parkingCount) {
            this.parkingCount = parkingCount;
        }
    }

}
