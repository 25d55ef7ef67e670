/*
 * Wraps the map's station list response: data holds one HHDMapStationListItemBean per station.
 * Each item is a flat record of position, status, rates and gun counts, stored exactly as set.
 * Unlike the pop-up detail, it stores position as two long fields instead of a coordinate object,
 * and it has no tags or next-rate window.
 */
package com.galvino.hardhittercharge.bean.station;

import com.galvino.hardhittercharge.bean.RequestBean;
import java.util.List;

/**
 * Stations for the map. latitude/longitude are in millionths of a degree; stationStatus 0 idle, 1 full, 2 off.
 */
public class HHDMapStationListBean extends RequestBean {
    /**
     * Null until setData runs; a missing list and an empty list are different states for callers.
     */
    private List<HHDMapStationListItemBean> data;

    public List<HHDMapStationListItemBean> getData() {
        return data;
    }

    public void setData(List<HHDMapStationListItemBean> data) {
        this.data = data;
    }

    /**
     * Static, so items can be created without an outer bean instance.
     */
    public static class HHDMapStationListItemBean {
        private String stationId;
        private String name;
        /**
         * Millionths of a degree, so 30.5 degrees is stored as 30500000. Divide by 1000000.0 as a
         * double, because integer division would drop the fraction.
         */
        private long latitude;
        private long longitude;
        /**
         * Values outside 0, 1 and 2 are stored without a check.
         */
        private int stationStatus;
        private float showRate;
        private float nowRate;
        /**
         * Totals and idle counts are separate ints for each current type, and nothing here keeps
         * the idle count at or below the total.
         */
        private int acGunCount;
        private int dcGunCount;
        private int idleAcGunCount;
        private int idleDcGunCount;

        public String getStationId() {
            return stationId;
        }

        public String getName() {
            return name;
        }

        public long getLatitude() {
            return latitude;
        }

        public long getLongitude() {
            return longitude;
        }

        public int getStationStatus() {
            return stationStatus;
        }

        public float getShowRate() {
            return showRate;
        }

        public float getNowRate() {
            return nowRate;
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

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLatitude(long latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(long longitude) {
            this.longitude = longitude;
        }

        public void setStationStatus(int stationStatus) {
            this.stationStatus = stationStatus;
        }

        public void setShowRate(float showRate) {
            this.showRate = showRate;
        }

        public void setNowRate(float nowRate) {
            this.nowRate = nowRate;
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
    }
}
