/*
 * Holds the detail of one charging order as plain data: the outer object, a RequestBean subclass,
 * carries one nested record in data. That record keeps identifiers, begin and end times, start and
 * stop state-of-charge readings, and energy and cost figures split into tip, peak, normal and
 * valley parts, plus totals and two discounts. Neither class computes anything: every getter
 * returns the stored value and every setter overwrites it. So any consistency between the split
 * figures, the totals and the discounts rests with whoever fills the record.
 */
package com.galvino.hardhittercharge.bean.personInfo;

import com.galvino.hardhittercharge.bean.RequestBean;

public class HHDChargeOrderDetailInfoBean extends RequestBean{
    /**
     * Null until setData is called, so a caller reading getData first gets null and must check
     * before dereferencing it.
     */
    private HHDChargeOrderDetailInfoItemBeen data;

    public HHDChargeOrderDetailInfoItemBeen getData() {
        return data;
    }

    public void setData(HHDChargeOrderDetailInfoItemBeen data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built without an outer instance. Fields start at Java
     * defaults, 0 for numbers and null for strings, so an unset cost reads as 0.0 rather than as
     * missing.
     */
    public static class HHDChargeOrderDetailInfoItemBeen {
        /**
         * Held as int, so values above 2147483647 cannot be stored, and endTime has the same
         * limit. Nothing here checks that endTime is not before beginTime.
         */
        private int beginTime;
        private String cardId;
        private String chargerId;
        /**
         * Costs, energies and discounts are float, and binary fractions such as 0.1 are not exact.
         * Compare or add them with a tolerance, or convert them to BigDecimal before showing
         * money.
         */
        private float elecDiscount;
        private int endTime;
        private int gunCollected;
        private int gunId;
        /**
         * The field is gun_name while its accessors are getGunName and setGunName. Code that maps
         * by field name sees gun_name, and code that maps by bean property sees gunName, so
         * renaming one side changes what the other mapping finds.
         */
        private String gun_name;
        private float normalElecCost;
        private float normalEnergy;
        private float normalServiceCost;
        private String operatorId;
        private String operatorName;
        private float peakElecCost;
        private float peakEnergy;
        private float peakServiceCost;
        private float serviceDiscount;
        private String sessionId;
        /**
         * startSoc and stopSoc are ints with no range check, so any value, including a negative
         * one or one above 100, is kept as given.
         */
        private int startSoc;
        private String stationId;
        private String stationName;
        private int stopSoc;
        private float tipElecCost;
        private float tipEnergy;
        private float tipServiceCost;
        /**
         * Nothing here derives totalCost, totalElecCost, totalEnergy or totalServiceCost from the
         * tip, peak, normal and valley parts, or applies the discounts. For example, calling
         * setPeakElecCost(3.5f) after setTotalElecCost(10f) still leaves getTotalElecCost() at
         * 10.0.
         */
        private float totalCost;
        private float totalElecCost;
        private float totalEnergy;
        private float totalServiceCost;
        private String userId;
        private float valleyElecCost;
        private float valleyEnergy;
        private float valleyServiceCost;
        private String vehicleId;
        private String vehicleVin;

        /**
         * Getters return the field directly; String getters give null for any value never set.
         */
        public int getBeginTime() {
            return beginTime;
        }

        public String getCardId() {
            return cardId;
        }

        public String getChargerId() {
            return chargerId;
        }

        public float getElecDiscount() {
            return elecDiscount;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getGunCollected() {
            return gunCollected;
        }

        public int getGunId() {
            return gunId;
        }

        /**
         * Reads the gun_name field, so the getter name and the field name differ; see the note on
         * that field.
         */
        public String getGunName() {
            return gun_name;
        }

        public float getNormalElecCost() {
            return normalElecCost;
        }

        public float getNormalEnergy() {
            return normalEnergy;
        }

        public float getNormalServiceCost() {
            return normalServiceCost;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public float getPeakElecCost() {
            return peakElecCost;
        }

        public float getPeakEnergy() {
            return peakEnergy;
        }

        public float getPeakServiceCost() {
            return peakServiceCost;
        }

        public float getServiceDiscount() {
            return serviceDiscount;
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

        public float getTipElecCost() {
            return tipElecCost;
        }

        public float getTipEnergy() {
            return tipEnergy;
        }

        public float getTipServiceCost() {
            return tipServiceCost;
        }

        public float getTotalCost() {
            return totalCost;
        }

        public float getTotalElecCost() {
            return totalElecCost;
        }

        public float getTotalEnergy() {
            return totalEnergy;
        }

        public float getTotalServiceCost() {
            return totalServiceCost;
        }

        public String getUserId() {
            return userId;
        }

        public float getValleyElecCost() {
            return valleyElecCost;
        }

        public float getValleyEnergy() {
            return valleyEnergy;
        }

        public float getValleyServiceCost() {
            return valleyServiceCost;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public String getVehicleVin() {
            return vehicleVin;
        }

        /**
         * Setters store the argument as given with no validation or conversion, so a null String
         * or a negative number is kept.
         */
        public void setBeginTime(int beginTime) {
            this.beginTime = beginTime;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setChargerId(String chargerId) {
            this.chargerId = chargerId;
        }

        public void setElecDiscount(float elecDiscount) {
            this.elecDiscount = elecDiscount;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setGunCollected(int gunCollected) {
            this.gunCollected = gunCollected;
        }

        public void setGunId(int gunId) {
            this.gunId = gunId;
        }

        /**
         * The parameter shares the underscored field name, so this.gun_name is what reaches the
         * field; dropping this would assign the parameter to itself.
         */
        public void setGunName(String gun_name) {
            this.gun_name = gun_name;
        }

        public void setNormalElecCost(float normalElecCost) {
            this.normalElecCost = normalElecCost;
        }

        public void setNormalEnergy(float normalEnergy) {
            this.normalEnergy = normalEnergy;
        }

        public void setNormalServiceCost(float normalServiceCost) {
            this.normalServiceCost = normalServiceCost;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setPeakElecCost(float peakElecCost) {
            this.peakElecCost = peakElecCost;
        }

        public void setPeakEnergy(float peakEnergy) {
            this.peakEnergy = peakEnergy;
        }

        public void setPeakServiceCost(float peakServiceCost) {
            this.peakServiceCost = peakServiceCost;
        }

        public void setServiceDiscount(float serviceDiscount) {
            this.serviceDiscount = serviceDiscount;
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

        public void setTipElecCost(float tipElecCost) {
            this.tipElecCost = tipElecCost;
        }

        public void setTipEnergy(float tipEnergy) {
            this.tipEnergy = tipEnergy;
        }

        public void setTipServiceCost(float tipServiceCost) {
            this.tipServiceCost = tipServiceCost;
        }

        public void setTotalCost(float totalCost) {
            this.totalCost = totalCost;
        }

        public void setTotalElecCost(float totalElecCost) {
            this.totalElecCost = totalElecCost;
        }

        public void setTotalEnergy(float totalEnergy) {
            this.totalEnergy = totalEnergy;
        }

        public void setTotalServiceCost(float totalServiceCost) {
            this.totalServiceCost = totalServiceCost;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setValleyElecCost(float valleyElecCost) {
            this.valleyElecCost = valleyElecCost;
        }

        public void setValleyEnergy(float valleyEnergy) {
            this.valleyEnergy = valleyEnergy;
        }

        public void setValleyServiceCost(float valleyServiceCost) {
            this.valleyServiceCost = valleyServiceCost;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public void setVehicleVin(String vehicleVin) {
            this.vehicleVin = vehicleVin;
        }
    }
}
