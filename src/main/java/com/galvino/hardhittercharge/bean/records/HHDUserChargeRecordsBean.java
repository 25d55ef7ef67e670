/*
 * Models one page of a user's charge records as returned in a request result. The outer bean adds
 * a data field to RequestBean. HHDUserChargeRecordsData holds the page's record list and paging
 * figures. Each HHDUserChargeRecordsDataBean is one charging session with its place, equipment,
 * vehicle, times, state of charge, and a cost and energy split into tip, peak, normal and valley
 * parts plus totals. Reading goes from the outer bean to getData(), then getContent(), then one
 * record, and every value is stored as set with nothing derived or checked.
 */
package com.galvino.hardhittercharge.bean.records;

import com.galvino.hardhittercharge.bean.RequestBean;

import java.util.List;

public class HHDUserChargeRecordsBean extends RequestBean {

    /**
     * Null until setData runs; until then getData() returns null and there is no page to read.
     */
    private HHDUserChargeRecordsData data;

    public HHDUserChargeRecordsData getData() {
        return data;
    }

    public void setData(HHDUserChargeRecordsData data) {
        this.data = data;
    }

    /**
     * Static nested, so instances need no enclosing HHDUserChargeRecordsBean and can be created on
     * their own.
     */
    public static class HHDUserChargeRecordsData {
        /**
         * Null until setContent is called, and setContent also accepts an empty list, so callers
         * reading records should handle both null and empty.
         */
        private List<HHDUserChargeRecordsDataBean> content;
        /**
         * contentSize is stored separately from content, and nothing here keeps it equal to
         * content.size(); calling setContent with three records leaves contentSize at whatever it
         * was, or 0 if it was never set.
         */
        private int contentSize;
        /**
         * first and last are stored flags, not computed from pageNo and totalPage, and both
         * default to false.
         */
        private boolean first;
        private boolean last;
        /**
         * None of the paging numbers is derived from another: setTotal(45) with a pageSize of 20
         * leaves totalPage unchanged, still 0 if it was never set.
         */
        private int pageNo;
        private int pageSize;
        private int total;
        private int totalPage;

        /**
         * Returns the list object held in the field itself, so adding or removing records through
         * it changes this page's content.
         */
        public List<HHDUserChargeRecordsDataBean> getContent() {
            return content;
        }

        public int getContentSize() {
            return contentSize;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public boolean isFirst() {
            return first;
        }

        public boolean isLast() {
            return last;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * up through getContent().
         */
        public void setContent(List<HHDUserChargeRecordsDataBean> content) {
            this.content = content;
        }

        public void setContentSize(int contentSize) {
            this.contentSize = contentSize;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }
    }

    /**
     * One charging session record; every field starts at its Java default (null, 0, 0.0f or false)
     * until a setter runs.
     */
    public static class HHDUserChargeRecordsDataBean{
        private String address;
        /**
         * beginTime, endTime and reportTime are int values stored without any unit conversion, and
         * nothing checks that endTime is not before beginTime.
         */
        private int beginTime;
        private String cardId;
        private String chargerId;
        private int delayPayTime;
        /**
         * elecDiscount and serviceDiscount are ints kept apart from the cost fields; no cost in
         * this record is adjusted by them here.
         */
        private int elecDiscount;
        private int endTime;
        /**
         * Exposed through isExistUnCompletePayScoreOrder rather than a get prefix, following the
         * boolean getter convention.
         */
        private boolean existUnCompletePayScoreOrder;
        /**
         * gunId and gunIdStr are separate fields, and setting one does not update the other.
         */
        private int gunId;
        private String gunIdStr;
        /**
         * gun_name and vehicle_vin keep their underscores in the accessor names getGun_name and
         * getVehicle_vin, so code that looks them up by name must use these exact spellings.
         */
        private String gun_name;
        private int isUnion;
        /**
         * journalAmount is stored on its own and is not compared with totalCost or any other
         * amount here.
         */
        private float journalAmount;
        /**
         * Cost and energy come in four parts (tip, peak, normal and valley), each with an elec
         * cost, energy and service cost; the total fields are set independently, so totalElecCost
         * is not recomputed from the four elec costs.
         */
        private float normalElecCost;
        private float normalEnergy;
        private float normalServiceCost;
        private String operatorId;
        private String operatorName;
        private float peakElecCost;
        private float peakEnergy;
        private float peakServiceCost;
        private int reportTime;
        private int serviceDiscount;
        private String sessionId;
        /**
         * startSoc and stopSoc are whole numbers, and nothing checks their range or that stopSoc
         * is not below startSoc.
         */
        private int startSoc;
        private String stationId;
        private String stationName;
        /**
         * status is a plain int, and this class gives no meaning to specific codes.
         */
        private int status;
        private int stopSoc;
        private float tipElecCost;
        private int tipEnergy;
        private float tipServiceCost;
        /**
         * totalCost is independent of totalElecCost and totalServiceCost: setting elec to 30.0 and
         * service to 10.0 leaves totalCost at 0.0 until setTotalCost is called.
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

        public String getAddress() {
            return address;
        }

        /**
         * The getters below return fields as stored and never throw; unset String fields come back
         * null.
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
         * Setters assign without validation, so null strings, negative amounts and out-of-range
         * values are stored as given.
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

        /**
         * setTotalEnergy changes only totalEnergy and leaves the per-period energy fields
         * untouched.
         */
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
}
