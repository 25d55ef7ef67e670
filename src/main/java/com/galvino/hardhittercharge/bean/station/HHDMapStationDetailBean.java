/*
 * Models the map pop-up response: the outer bean wraps a single data object, and
 * HHDMapStationDetailDataBean stores the station's fields unchanged through plain getters and
 * setters. Gun counts are split into AC and DC, each with its own idle count. The rate fields pair
 * a shown rate with the current rate, plus the next rate and its time window.
 */
package com.galvino.hardhittercharge.bean.station;

import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.bean.Coordinate;

/**
 * Station shown in the map pop-up. showRateType 0/1/2 selects the special-rate badge; the next-rate times are
 * seconds of the day; stationTags is comma separated.
 */
public class HHDMapStationDetailBean extends RequestBean {
    /**
     * Null until setData runs, so callers reading getData must handle a response without data.
     */
    private HHDMapStationDetailDataBean data;

    public HHDMapStationDetailDataBean getData() {
        return data;
    }

    public void setData(HHDMapStationDetailDataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created and extended on its own; HHDSearchStationListItemBean extends
     * it to add list-only fields.
     */
    public static class HHDMapStationDetailDataBean {
        private String stationId;
        private String name;
        private String address;
        /**
         * setCoordinate stores the caller's object reference rather than a copy of its values.
         */
        private Coordinate coordinate;
        /**
         * Stored as received; nothing here interprets its value.
         */
        private int isUnion;
        /**
         * No code here keeps the idle AC and DC counts at or below these totals.
         */
        private int acGunCount;
        private int dcGunCount;
        private int idleAcGunCount;
        private int idleDcGunCount;
        /**
         * showRate and nowRate are separate floats stored without rounding, and neither is derived
         * from the other here.
         */
        private float showRate;
        /**
         * Only 0, 1 and 2 are described; any other int is stored without a check.
         */
        private int showRateType;
        private float nowRate;
        private float nextShowRate;
        /**
         * Seconds since midnight, so 08:00 is 8 × 3600 = 28800 and 22:30 is 81000; divide by 3600
         * to get hours.
         */
        private int nextBeginTime;
        private int nextEndTime;
        /**
         * Not split here; callers split it on commas, so "a,b" gives two tags.
         */
        private String stationTags;

        public String getStationId() {
            return stationId;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public Coordinate getCoordinate() {
            return coordinate;
        }

        public int getIsUnion() {
            return isUnion;
        }

        public int getAcGunCount() {
            return acGunCount;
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

        public float getShowRate() {
            return showRate;
        }

        public int getShowRateType() {
            return showRateType;
        }

        public float getNowRate() {
            return nowRate;
        }

        public float getNextShowRate() {
            return nextShowRate;
        }

        public int getNextBeginTime() {
            return nextBeginTime;
        }

        public int getNextEndTime() {
            return nextEndTime;
        }

        public String getStationTags() {
            return stationTags;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCoordinate(Coordinate coordinate) {
            this.coordinate = coordinate;
        }

        public void setIsUnion(int isUnion) {
            this.isUnion = isUnion;
        }

        public void setAcGunCount(int acGunCount) {
            this.acGunCount = acGunCount;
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

        public void setShowRate(float showRate) {
            this.showRate = showRate;
        }

        public void setShowRateType(int showRateType) {
            this.showRateType = showRateType;
        }

        public void setNowRate(float nowRate) {
            this.nowRate = nowRate;
        }

        public void setNextShowRate(float nextShowRate) {
            this.nextShowRate = nextShowRate;
        }

        public void setNextBeginTime(int nextBeginTime) {
            this.nextBeginTime = nextBeginTime;
        }

        public void setNextEndTime(int nextEndTime) {
            this.nextEndTime = nextEndTime;
        }

        public void setStationTags(String stationTags) {
            this.stationTags = stationTags;
        }
    }
}
