/*
 * Models one page of parking records as RequestBean's shared fields plus a page holder whose
 * content list carries the record items. Nothing is computed here: each field is filled and read
 * through its setter and getter, so paging counters, flags and amounts stay exactly as they were
 * set. The page holder and the item are static nested classes and can be created on their own.
 */
package com.galvino.hardhittercharge.bean.parkRecord;

import com.galvino.hardhittercharge.bean.RequestBean;

import java.util.List;

public class HHDParkRecordListBean extends RequestBean {

    private HHDParkRecordListDataBean data;

    public HHDParkRecordListDataBean getData() {
        return data;
    }

    public void setData(HHDParkRecordListDataBean data) {
        this.data = data;
    }

    /**
     * Same paging layout as the occupancy record page: counters, first and last flags, and a
     * content list that stays null until it is set.
     */
    public static class HHDParkRecordListDataBean {
        private int total;
        private int contentSize;
        private int pageNo;
        private int pageSize;
        private int totalPage;
        /**
         * Stored flags, not computed from pageNo and totalPage.
         */
        private boolean first;
        private boolean last;
        private List<HHDParkRecordListItemBean> content;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getContentSize() {
            return contentSize;
        }

        public void setContentSize(int contentSize) {
            this.contentSize = contentSize;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        /**
         * Returns the stored list itself rather than a copy, so edits made through it change this
         * page.
         */
        public List<HHDParkRecordListItemBean> getContent() {
            return content;
        }

        public void setContent(List<HHDParkRecordListItemBean> content) {
            this.content = content;
        }
    }

    public static class HHDParkRecordListItemBean {
        private String parkingOrderId;
        private String userId;
        private String operatorId;
        private String stationName;
        private String address;
        private String rateParkId;
        private int rateParkVersion;
        /**
         * sessionIds is one String, not a list, and any splitting into parts is left to the
         * caller.
         */
        private String sessionIds;
        private String chargerId;
        private int gunId;
        /**
         * The time fields are ints, so each holds values from -2147483648 to 2147483647 in
         * whatever unit the sender uses.
         */
        private int beginTime;
        private int endTime;
        private int feeBeginTime;
        private int feeEndTime;
        /**
         * feeTime is stored as sent, and nothing here recomputes it from feeBeginTime and
         * feeEndTime.
         */
        private int feeTime;
        private int parkingTime;//停车时长
        /**
         * The amounts are floats, so decimal values such as 0.1 are kept only approximately, and
         * totals built by adding them may need rounding before display.
         */
        private float parkingTotalAmount;//停车总费用
        /**
         * Nothing here makes parkingPayAmount equal parkingTotalAmount minus reduceAmount, because
         * each is set on its own.
         */
        private float parkingPayAmount;//停车支付费用
        private float reduceAmount;//停车费减免费用
        private int reduceTime;
        /**
         * Typed as Object, so its structure depends on whatever deserializer or caller set it;
         * cast it only after checking the runtime type.
         */
        private Object items;
        private String licensePlate;
        /**
         * Also typed as Object, with the same need to check the type before use.
         */
        private Object lockIds;

        public String getParkingOrderId() {
            return parkingOrderId;
        }

        public void setParkingOrderId(String parkingOrderId) {
            this.parkingOrderId = parkingOrderId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRateParkId() {
            return rateParkId;
        }

        public void setRateParkId(String rateParkId) {
            this.rateParkId = rateParkId;
        }

        /**
         * rateParkVersion is an int stored beside rateParkId, and the pair is not checked here.
         */
        public int getRateParkVersion() {
            return rateParkVersion;
        }

        public void setRateParkVersion(int rateParkVersion) {
            this.rateParkVersion = rateParkVersion;
        }

        public String getSessionIds() {
            return sessionIds;
        }

        public void setSessionIds(String sessionIds) {
            this.sessionIds = sessionIds;
        }

        public String getChargerId() {
            return chargerId;
        }

        public void setChargerId(String chargerId) {
            this.chargerId = chargerId;
        }

        public int getGunId() {
            return gunId;
        }

        public void setGunId(int gunId) {
            this.gunId = gunId;
        }

        public int getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(int beginTime) {
            this.beginTime = beginTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public int getFeeBeginTime() {
            return feeBeginTime;
        }

        public void setFeeBeginTime(int feeBeginTime) {
            this.feeBeginTime = feeBeginTime;
        }

        public int getFeeEndTime() {
            return feeEndTime;
        }

        public void setFeeEndTime(int feeEndTime) {
            this.feeEndTime = feeEndTime;
        }

        public int getFeeTime() {
            return feeTime;
        }

        public void setFeeTime(int feeTime) {
            this.feeTime = feeTime;
        }

        /**
         * Returns parkingTime as stored; it is not recalculated from beginTime and endTime.
         */
        public int getParkingTime() {
            return parkingTime;
        }

        public void setParkingTime(int parkingTime) {
            this.parkingTime = parkingTime;
        }

        public float getParkingTotalAmount() {
            return parkingTotalAmount;
        }

        public void setParkingTotalAmount(float parkingTotalAmount) {
            this.parkingTotalAmount = parkingTotalAmount;
        }

        public float getParkingPayAmount() {
            return parkingPayAmount;
        }

        public void setParkingPayAmount(float parkingPayAmount) {
            this.parkingPayAmount = parkingPayAmount;
        }

        /**
         * reduceAmount is returned as set, with no check that it stays within parkingTotalAmount.
         */
        public float getReduceAmount() {
            return reduceAmount;
        }

        public void setReduceAmount(float reduceAmount) {
            this.reduceAmount = reduceAmount;
        }

        public int getReduceTime() {
            return reduceTime;
        }

        public void setReduceTime(int reduceTime) {
            this.reduceTime = reduceTime;
        }

        /**
         * Returns the raw Object, so callers need instanceof before treating it as a list or map.
         */
        public Object getItems() {
            return items;
        }

        public void setItems(Object items) {
            this.items = items;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        /**
         * Any String, null included, is stored as given, and no plate format is checked.
         */
        public void setLicensePlate(String licensePlate) {
            this.licensePlate = licensePlate;
        }

        public Object getLockIds() {
            return lockIds;
        }

        /**
         * Accepts any Object, null included, and replaces the previous value.
         */
        public void setLockIds(Object lockIds) {
            this.lockIds = lockIds;
        }
    }
}
