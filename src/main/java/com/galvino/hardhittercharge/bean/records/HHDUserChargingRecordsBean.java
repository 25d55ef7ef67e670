/*
 * Models a user's charging data as returned in a request result. The outer bean adds a data field
 * to RequestBean; its HHDUserChargeRecordsData wraps a single ChargerProcessBean, which holds an
 * int type and a list of HHDUserChargeRecordsDataBean records. Reading goes from getData() to
 * getChargerProcess(), then getDataList(), then one record, and any step may yield null if its
 * setter was never called. Each record stores session, equipment, vehicle, timing, state-of-charge
 * and cost figures exactly as set.
 */
package com.galvino.hardhittercharge.bean.records;

import com.galvino.hardhittercharge.bean.RequestBean;

import java.util.List;

public class HHDUserChargingRecordsBean extends RequestBean {

    /**
     * The declared type is this file's own nested HHDUserChargeRecordsData, not the class of the
     * same simple name inside HHDUserChargeRecordsBean; the two are unrelated types and cannot be
     * assigned to each other.
     */
    private HHDUserChargeRecordsData data;

    public HHDUserChargeRecordsData getData() {
        return data;
    }

    public void setData(HHDUserChargeRecordsData data) {
        this.data = data;
    }

    /**
     * Holds only the charger process; getChargerProcess() returns null until setChargerProcess is
     * called.
     */
    public static class HHDUserChargeRecordsData {
        private ChargerProcessBean chargerProcess;

        public ChargerProcessBean getChargerProcess() {
            return chargerProcess;
        }

        public void setChargerProcess(ChargerProcessBean chargerProcess) {
            this.chargerProcess = chargerProcess;
        }
    }

    /**
     * Shares its simple name with the record class in HHDUserChargeRecordsBean but is a separate
     * type that also carries cost and power, so converting between the two means copying fields
     * one by one.
     */
    public static class HHDUserChargeRecordsDataBean{
        private String address;
        /**
         * beginTime, endTime and reportTime are ints stored without conversion, and nothing checks
         * their order, so endTime may be 0 or earlier than beginTime.
         */
        private int beginTime;
        private String cardId;
        private String chargerId;
        /**
         * cost is stored independently of totalCost and the per-period costs, and nothing here
         * keeps them in step.
         */
        private float cost;
        private int delayPayTime;
        private int elecDiscount;
        private int endTime;
        /**
         * Read through isExistUnCompletePayScoreOrder, the boolean getter form, and false when
         * never set.
         */
        private boolean existUnCompletePayScoreOrder;
        /**
         * gunId and gunIdStr are independent fields; setGunId(2) leaves gunIdStr unchanged, or
         * null if it was never set.
         */
        private int gunId;
        private String gunIdStr;
        /**
         * gun_name keeps its underscore in getGun_name and setGun_name, and vehicle_vin does the
         * same.
         */
        private String gun_name;
        private int isUnion;
        /**
         * journalAmount is kept apart from cost and totalCost, and none of the three is derived
         * from the others.
         */
        private float journalAmount;
        /**
         * Each of the tip, peak, normal and valley periods has its own elec cost, energy and
         * service cost, and the totals below are separate fields: setting peakElecCost to 5.0 and
         * valleyElecCost to 3.0 leaves totalElecCost at 0.0 until it is set.
         */
        private float normalElecCost;
        private float normalEnergy;
        private float normalServiceCost;
        private String operatorId;
        private String operatorName;
        private float peakElecCost;
        private float peakEnergy;
        private float peakServiceCost;
        /**
         * power is a float stored as set, with no unit applied in this class.
         */
        private float power;
        private int reportTime;
        /**
         * elecDiscount and serviceDiscount are ints, and no cost field here is adjusted by them.
         */
        private int serviceDiscount;
        private String sessionId;
        /**
         * startSoc and stopSoc are ints taken as given, with no range check.
         */
        private int startSoc;
        private String stationId;
        private String stationName;
        /**
         * status is an int, and this class attaches no meaning to its values.
         */
        private int status;
        private int stopSoc;
        private float tipElecCost;
        private int tipEnergy;
        private float tipServiceCost;
        /**
         * totalCost is its own field: with totalElecCost at 30.0 and totalServiceCost at 10.0 it
         * stays 0.0 until setTotalCost is called.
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
        private String vehicle_vin;

        /**
         * Getters return the fields as stored and never compute; unset Strings are null and unset
         * numbers are 0.
         */
        public String getAddress() {
            return address;
        }

        public int getBeginTime() {
            return beginTime;
        }

        public String getCardId() {
            return cardId;
        }

        public String getChargerId() {
            return chargerId;
        }

        public float getCost() {
            return cost;
        }

        public int getDelayPayTime() {
            return delayPayTime;
        }

        public int getElecDiscount() {
            return elecDiscount;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getGunId() {
            return gunId;
        }

        public String getGunIdStr() {
            return gunIdStr;
        }

        public String getGun_name() {
            return gun_name;
        }

        public int getIsUnion() {
            return isUnion;
        }

        public float getJournalAmount() {
            return journalAmount;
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

        public float getPower() {
            return power;
        }

        public int getReportTime() {
            return reportTime;
        }

        public int getServiceDiscount() {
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

        public int getStatus() {
            return status;
        }

        public int getStopSoc() {
            return stopSoc;
        }

        public float getTipElecCost() {
            return tipElecCost;
        }

        public int getTipEnergy() {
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

        public String getVehicle_vin() {
            return vehicle_vin;
        }

        public boolean isExistUnCompletePayScoreOrder() {
            return existUnCompletePayScoreOrder;
        }

        /**
         * Setters assign without validation, so nulls, negatives and inconsistent values are kept
         * as given.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setBeginTime(int beginTime) {
            this.beginTime = beginTime;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public void setChargerId(String chargerId) {
            this.chargerId = chargerId;
        }

        /**
         * setCost changes only cost; totalCost and journalAmount keep their values.
         */
        public void setCost(float cost) {
            this.cost = cost;
        }

        public void setDelayPayTime(int delayPayTime) {
            this.delayPayTime = delayPayTime;
        }

        public void setElecDiscount(int elecDiscount) {
            this.elecDiscount = elecDiscount;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setExistUnCompletePayScoreOrder(boolean existUnCompletePayScoreOrder) {
            this.existUnCompletePayScoreOrder = existUnCompletePayScoreOrder;
        }

        public void setGunId(int gunId) {
            this.gunId = gunId;
        }

        public void setGunIdStr(String gunIdStr) {
            this.gunIdStr = gunIdStr;
        }

        public void setGun_name(String gun_name) {
            this.gun_name = gun_name;
        }

        public void setIsUnion(int isUnion) {
            this.isUnion = isUnion;
        }

        public void setJournalAmount(float journalAmount) {
            this.journalAmount = journalAmount;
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

        /**
         * setPower stores the value as given, including 0 or negatives.
         */
        public void setPower(float power) {
            this.power = power;
        }

        public void setReportTime(int reportTime) {
            this.reportTime = reportTime;
        }

        public void setServiceDiscount(int serviceDiscount) {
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

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStopSoc(int stopSoc) {
            this.stopSoc = stopSoc;
        }

        public void setTipElecCost(float tipElecCost) {
            this.tipElecCost = tipElecCost;
        }

        public void setTipEnergy(int tipEnergy) {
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

        public void setVehicle_vin(String vehicle_vin) {
            this.vehicle_vin = vehicle_vin;
        }
    }

    /**
     * Groups the record list with an int type; the two are set separately, and nothing here ties
     * the type to what the list holds.
     */
    public static class ChargerProcessBean{

        /**
         * Null until setDataList is called; setDataList stores the caller's list reference, so
         * later changes to that list appear through getDataList().
         */
        private List<HHDUserChargeRecordsDataBean> dataList;
        /**
         * Defaults to 0 when never set.
         */
        private int type;

        /**
         * Returns the stored list itself, so edits to the returned list change this bean's data.
         */
        public List<HHDUserChargeRecordsDataBean> getDataList() {
            return dataList;
        }

        public int getType() {
            return type;
        }

        public void setDataList(List<HHDUserChargeRecordsDataBean> dataList) {
            this.dataList = dataList;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
