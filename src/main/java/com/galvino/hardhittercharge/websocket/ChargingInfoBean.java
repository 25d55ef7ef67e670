/*
 * Data holder for a websocket response carrying charging records. The outer bean implements the
 * marker interface WebSocketResBean and wraps a list of DataListBean entries. Each entry is a
 * plain mutable record with address, charger and gun ids, cost, isUnion, power, session id, soc,
 * station name and status. Values are read and written only through getters and setters, with no
 * validation.
 */
package com.galvino.hardhittercharge.websocket;

import java.util.List;

public class ChargingInfoBean implements WebSocketResBean {

    /**
     * Stays null until setDataList is called, because no empty list is created by default, so code
     * reading getDataList must handle null.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Static nested class, so entries can be created on their own without an outer
     * ChargingInfoBean instance.
     */
    public static class DataListBean {

        private String address;
        private String chargerId;
        /**
         * The numeric fields are primitive ints, so a value that was never set reads as 0 rather
         * than null and cannot be told apart from a real zero.
         */
        private int cost;
        private int gunId;
        private int isUnion;
        private int power;
        private String sessionId;
        private int soc;
        private String stationName;
        private int status;

        public String getAddress() {
            return address;
        }

        public String getChargerId() {
            return chargerId;
        }

        public int getCost() {
            return cost;
        }

        public int getGunId() {
            return gunId;
        }

        public int getIsUnion() {
            return isUnion;
        }

        public int getPower() {
            return power;
        }

        public String getSessionId() {
            return sessionId;
        }

        public int getSoc() {
            return soc;
        }

        public String getStationName() {
            return stationName;
        }

        public int getStatus() {
            return status;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setChargerId(String chargerId) {
            this.chargerId = chargerId;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        public void setGunId(int gunId) {
            this.gunId = gunId;
        }

        public void setIsUnion(int isUnion) {
            this.isUnion = isUnion;
        }

        public void setPower(int power) {
            this.power = power;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setSoc(int soc) {
            this.soc = soc;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
