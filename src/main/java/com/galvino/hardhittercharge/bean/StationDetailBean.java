/*
 * Models a response carrying one station's full detail in StationDetailData. It holds the same
 * kind of counts, name, address, thumbnail and Coordinate as a StationBean entry, plus a list of
 * ServiceTime entries and a list of StationRate entries. StationDetailData is a non-static inner
 * class, so each instance belongs to an enclosing StationDetailBean. Every accessor stores and
 * returns references as given, with no copying and no checks.
 */
package com.galvino.hardhittercharge.bean;

import java.util.List;

/**
 * Unlike StationBean.getData, this applies no exhibit filter, so a station's detail is returned
 * whatever Constant.exhibitionStationsConfiguration accepts.
 */
public class StationDetailBean extends RequestBean {

    /**
     * A single object, not a list; it is null until setData is called.
     */
    private StationDetailData data;

    public StationDetailData getData() {
        return data;
    }

    public void setData(StationDetailData data) {
        this.data = data;
    }

    /**
     * The parking count is named pakingCount here but parkingPount in StationBean.StationData. Any
     * code that maps between the two types has to name each field explicitly. This type also lacks
     * elecRate and append, and adds serviceTimes and rate.
     */
    public class StationDetailData{

        private Coordinate coordinate;
        private int pakingCount;
        private int totalPower;
        private int totalGunCount;
        private int useType;
        private String address;
        private int dcGunCount;
        private int favorite;
        private int workingGunCount;
        private String name;
        private String stationId;
        private int bookGunCount;
        private int acGunCount;
        private String thumbnail;
        private int idleGunCount;
        /**
         * The element type is the ServiceTime class nested in this bean below.
         */
        private List<ServiceTime> serviceTimes;
        /**
         * Each StationRate carries its own id, name, append text and item list. The getter returns
         * this list itself, so adding or removing entries through it changes the bean.
         */
        private List<StationRate> rate;

        public Coordinate getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(Coordinate coordinate) {
            this.coordinate = coordinate;
        }

        public int getPakingCount() {
            return pakingCount;
        }

        public void setPakingCount(int pakingCount) {
            this.pakingCount = pakingCount;
        }

        public int getTotalPower() {
            return totalPower;
        }

        public void setTotalPower(int totalPower) {
            this.totalPower = totalPower;
        }

        public int getTotalGunCount() {
            return totalGunCount;
        }

        public void setTotalGunCount(int totalGunCount) {
            this.totalGunCount = totalGunCount;
        }

        public int getUseType() {
            return useType;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getDcGunCount() {
            return dcGunCount;
        }

        public void setDcGunCount(int dcGunCount) {
            this.dcGunCount = dcGunCount;
        }

        public int getFavorite() {
            return favorite;
        }

        public void setFavorite(int favorite) {
            this.favorite = favorite;
        }

        public int getWorkingGunCount() {
            return workingGunCount;
        }

        public void setWorkingGunCount(int workingGunCount) {
            this.workingGunCount = workingGunCount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public int getBookGunCount() {
            return bookGunCount;
        }

        public void setBookGunCount(int bookGunCount) {
            this.bookGunCount = bookGunCount;
        }

        public int getAcGunCount() {
            return acGunCount;
        }

        public void setAcGunCount(int acGunCount) {
            this.acGunCount = acGunCount;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public int getIdleGunCount() {
            return idleGunCount;
        }

        public void setIdleGunCount(int idleGunCount) {
            this.idleGunCount = idleGunCount;
        }

        /**
         * Returns the stored list, or null unless setServiceTimes has stored one, so callers
         * iterating it need a null check.
         */
        public List<ServiceTime> getServiceTimes() {
            return serviceTimes;
        }

        public void setServiceTimes(List<ServiceTime> serviceTimes) {
            this.serviceTimes = serviceTimes;
        }

        public List<StationRate> getRate() {
            return rate;
        }

        public void setRate(List<StationRate> rate) {
            this.rate = rate;
        }
    }

    /** 一段营业时间（只用作 serviceTimes 的元素类型）。 */
    public static class ServiceTime {
    }
}
