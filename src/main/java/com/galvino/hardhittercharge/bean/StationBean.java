/*
 * Models a response listing stations, each a StationData with id, name, address, power, gun counts
 * by state and kind, a Coordinate and a thumbnail string. getData does not simply return the
 * stored list. When the shared static Constant.exhibitionStationsConfiguration is non-null, it
 * builds a new list holding only the stations whose stationId that configuration accepts. The
 * result therefore depends on that global at the moment getData is called, not when data was set.
 * setData stores the list as given.
 */
package com.galvino.hardhittercharge.bean;

import com.galvino.hardhittercharge.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class StationBean extends RequestBean {

    /**
     * Raw, unfiltered list. Only getData applies the exhibit filter, so code here that reads this
     * field directly sees every station.
     */
    private List<StationData> data;


    /**
     * Example: data holds stations with ids A, B and C, and the configuration accepts A and C; the
     * result is a new list [A, C] in the original order. The filtered list is rebuilt on every
     * call, so edits to it do not reach data. With no configuration the stored list itself is
     * returned, and edits to it do change the bean.
     */
    public List<StationData> getData() {
        // When an exhibit filter is set, only stations it accepts are returned; with no data,
        // null is returned, as when no filter is set.
        if (Constant.exhibitionStationsConfiguration != null && data != null){
            ArrayList<StationData> exhibits = new ArrayList<>();
            for (StationData datum : data) {
                // Reads the private field stationId directly, which Java allows because
                // StationData is nested in this class. isExhibit is called once per station on
                // every call.
                if (Constant.exhibitionStationsConfiguration.isExhibit(datum.stationId)){
                    exhibits.add(datum);
                }
            }
            return exhibits;
        }
        return data;
    }

    public void setData(List<StationData> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing StationBean and cannot be
     * created without one.
     */
    public class StationData{

        private String stationId;
        private String name;
        private String address;
        private int totalPower;
        private int totalGunCount;
        private int idleGunCount;
        private int workingGunCount;
        private int bookGunCount;
        private int dcGunCount;
        private int acGunCount;
        private int favorite;
        private int useType;
        private int parkingPount;
        private int elecRate;
        private String thumbnail;
        private Coordinate coordinate;
        private String append;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public int getBookGunCount() {
            return bookGunCount;
        }

        public void setBookGunCount(int bookGunCount) {
            this.bookGunCount = bookGunCount;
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

        public int getFavorite() {
            return favorite;
        }

        public void setFavorite(int favorite) {
            this.favorite = favorite;
        }

        public int getUseType() {
            return useType;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public int getParkingPount() {
            return parkingPount;
        }

        public void setParkingPount(int parkingPount) {
            this.parkingPount = parkingPount;
        }

        public int getElecRate() {
            return elecRate;
        }

        public void setElecRate(int elecRate) {
            this.elecRate = elecRate;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public Coordinate getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(Coordinate coordinate) {
            this.coordinate = coordinate;
        }

        public String getAppend() {
            return append;
        }

        public void setAppend(String append) {
            this.append = append;
        }
    }

}
