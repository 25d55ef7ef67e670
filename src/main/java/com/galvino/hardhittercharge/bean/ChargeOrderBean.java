/*
 * Holds a list of charging-session records. Each record splits energy and money across tip, peak,
 * normal and valley rate bands, and also carries totals, station, charger, vehicle and
 * state-of-charge details. ChargeOrderBean extends RequestBean and adds only the data list. Every
 * record is a ChargeOrderData instance that is filled and read through plain getters and setters,
 * with no validation and no derived values. Nothing in the code ties the totals to the band
 * values, so any agreement between them depends on whoever fills the object.
 */
package com.galvino.hardhittercharge.bean;

import java.io.Serializable;
import java.util.List;

public class ChargeOrderBean extends RequestBean {
    /**
     * Stays null until setData is called. getData hands back the stored list itself, so changes
     * made through that reference show up here.
     */
    private List<ChargeOrderData> data;

    public List<ChargeOrderData> getData() {
        return data;
    }
    public void setData(List<ChargeOrderData> data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so each instance keeps a hidden reference to its enclosing
     * ChargeOrderBean and must be created through one, e.g. outer.new ChargeOrderData(). Java
     * serialization of a record therefore writes that enclosing object as well, and it only
     * succeeds if the enclosing object is serializable too.
     */
    public class ChargeOrderData implements Serializable {
        /**
         * Fixed stream version for Java serialization. If this value changes, records serialized
         * earlier fail to load with InvalidClassException.
         */
        private static final long serialVersionUID = 651688239263963426L;
        /**
         * The three time fields are longs with no unit applied in this class, and nothing here
         * checks that endTime comes after beginTime.
         */
        private long beginTime; //充电开始时间
        private String cardId;
        private String chargerId; //充电桩ID
        private long endTime; //充电结束时间
        private int gunId; //充电枪ID
        private int normalElecCost; //正常费率电费：分
        /**
         * Example of the scaled unit: a stored 1250 means 12.50 kWh. Money fields are whole fen,
         * so 350 means 3.50 yuan.
         */
        private int normalEnergy; //正常费率充电量：度*100
        private int normalServiceCost; //正常费率服务费：分
        private int peakElecCost; //尖峰电费：分
        private int peakEnergy; //尖峰用电量：百
        private int peakServiceCost; //尖峰服务费：分
        private long reportTime; //上报时间
        private String sessionId; //充电SessionID
        /**
         * Example: a reading of 45% is stored as 45, not 0.45.
         */
        private int startSoc; //开始SOC：去掉“%”后的值
        private String stationId; //充电站ID
        private String stationName; //充电站名称
        private int stopSoc; //结束SOC：去掉“%”后的值
        private int tipElecCost; //尖电费：分
        private int tipEnergy; //尖用电量：度*100
        private int tipServiceCost; //尖服务费：分
        /**
         * Kept as an int of fen, while totalElecCost and totalServiceCost below are floats. Adding
         * those two gives a float, which must be rounded before it is compared with this field.
         */
        private int totalCost; //总金额：分
        /**
         * A float rather than an int, so fractional fen can be stored. Whole numbers stay exact
         * only up to 16,777,216 fen (2^24); larger values lose precision.
         */
        private float totalElecCost; //总电费：分
        private int totalEnergy; //总用电量：度*100
        private float totalServiceCost; //总服务费：分
        private String userId;
        private int valleyElecCost; //谷电费：分
        private int valleyEnergy; //谷用电量：度*100
        private int valleyServiceCost; //谷服务费：分
        private String vehicleId; //车辆ID
        /**
         * The underscored name is used as is. getVehicle_vin and setVehicle_vin mirror it, so code
         * that maps by property name sees vehicle_vin.
         */
        private String vehicle_vin;

        /**
         * Getters return the fields unchanged. When a field was never set, a primitive reads as 0
         * and a string as null.
         */
        public long getBeginTime() {
            return beginTime;
        }

        public String getCardId() {
            return cardId;
        }

        public String getChargerId() {
            return chargerId;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getGunId() {
            return gunId;
        }

        public int getNormalElecCost() {
            return normalElecCost;
        }

        public int getNormalEnergy() {
            return normalEnergy;
        }

        public int getNormalServiceCost() {
            return normalServiceCost;
        }

        public int getPeakElecCost() {
            return peakElecCost;
        }

        public int getPeakEnergy() {
            return peakEnergy;
        }

        public int getPeakServiceCost() {
            return peakServiceCost;
        }

        public long getReportTime() {
            return reportTime;
        }

        public String getSessionId() {
            return sessionId;
        }

        public int getStartSoc() {
            return startSoc;
        }

        public String getStationId() {
            return stationId;
        }

        public String getStationName() {
            return stationName;
        }

        public int getStopSoc() {
            return stopSoc;
        }

        public int getTipElecCost() {
            return tipElecCost;
        }

        public int getTipEnergy() {
            return tipEnergy;
        }

        public int getTipServiceCost() {
            return tipServiceCost;
        }

        public int getTotalCost() {
            return totalCost;
        }

        public float getTotalElecCost() {
            return totalElecCost;
        }

        public int getTotalEnergy() {
            return totalEnergy;
        }

        public float getTotalServiceCost() {
            return totalServiceCost;
        }

        public String getUserId() {
            return userId;
        }

        public int getValleyElecCost() {
            return valleyElecCost;
        }

        public int getValleyEnergy() {
            return valleyEnergy;
        }

        public int getValleyServiceCost() {
            return valleyServiceCost;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public String getVehicle_vin() {
            return vehicle_vin;
        }

        /**
         * Setters store values without range or null checks. A negative cost or a stopSoc below
         * startSoc is kept exactly as given.
         */
        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setChargerId(String chargerId) {
            this.chargerId = chargerId;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setGunId(int gunId) {
            this.gunId = gunId;
        }

        public void setNormalElecCost(int normalElecCost) {
            this.normalElecCost = normalElecCost;
        }

        public void setNormalEnergy(int normalEnergy) {
            this.normalEnergy = normalEnergy;
        }

        public void setNormalServiceCost(int normalServiceCost) {
            this.normalServiceCost = normalServiceCost;
        }

        public void setPeakElecCost(int peakElecCost) {
            this.peakElecCost = peakElecCost;
        }

        public void setPeakEnergy(int peakEnergy) {
            this.peakEnergy = peakEnergy;
        }

        public void setPeakServiceCost(int peakServiceCost) {
            this.peakServiceCost = peakServiceCost;
        }

        public void setReportTime(long reportTime) {
            this.reportTime = reportTime;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setStartSoc(int startSoc) {
            this.startSoc = startSoc;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public void setStopSoc(int stopSoc) {
            this.stopSoc = stopSoc;
        }

        public void setTipElecCost(int tipElecCost) {
            this.tipElecCost = tipElecCost;
        }

        public void setTipEnergy(int tipEnergy) {
            this.tipEnergy = tipEnergy;
        }

        public void setTipServiceCost(int tipServiceCost) {
            this.tipServiceCost = tipServiceCost;
        }

        public void setTotalCost(int totalCost) {
            this.totalCost = totalCost;
        }

        public void setTotalElecCost(float totalElecCost) {
            this.totalElecCost = totalElecCost;
        }

        public void setTotalEnergy(int totalEnergy) {
            this.totalEnergy = totalEnergy;
        }

        public void setTotalServiceCost(float totalServiceCost) {
            this.totalServiceCost = totalServiceCost;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setValleyElecCost(int valleyElecCost) {
            this.valleyElecCost = valleyElecCost;
        }

        public void setValleyEnergy(int valleyEnergy) {
            this.valleyEnergy = valleyEnergy;
        }

        public void setValleyServiceCost(int valleyServiceCost) {
            this.valleyServiceCost = valleyServiceCost;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public void setVehicle_vin(String vehicle_vin) {
            this.vehicle_vin = vehicle_vin;
        }
    }
}
