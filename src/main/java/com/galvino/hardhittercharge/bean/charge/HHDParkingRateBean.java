/*
 * Carries the response for a parking rate: RequestBean's shared fields plus one data object
 * holding the rate's free time, entry and exit reductions, status and audit fields. Callers fill
 * it through setters and read it through getters, and no field is checked or derived.
 */
package com.galvino.hardhittercharge.bean.charge;

import com.galvino.hardhittercharge.bean.RequestBean;

public class HHDParkingRateBean extends RequestBean {

    private HHDParkingRateDataBean data;

    public HHDParkingRateDataBean getData() {
        return data;
    }

    public void setData(HHDParkingRateDataBean data) {
        this.data = data;
    }

    /**
     * Declared as a non-static inner class, so each instance holds a reference to an enclosing
     * HHDParkingRateBean and cannot be created without one.
     */
    public class HHDParkingRateDataBean{
        private String rateParkId;
        private String name;
        /**
         * Int fields such as status default to 0 when never set, so a 0 cannot be told apart from
         * a missing value.
         */
        private int status;
        private int freeDuration;
        private int inReduce;
        /**
         * inReduceType is kept beside inReduce and nothing here ties the two together, so reading
         * the type is up to whoever uses the bean.
         */
        private int inReduceType;
        private int outReduce;
        /**
         * Held as a String while the other duration and reduction fields are ints, so callers must
         * parse it before doing arithmetic.
         */
        private String outReduceDuration;
        private int reduceStatus;
        private String operatorId;
        /**
         * Stored as int, so its range is -2147483648 to 2147483647 whatever unit the sender uses.
         */
        private int createTime;
        private String createUserId;
        /**
         * A free-form String with no format applied by this class.
         */
        private String append;
        private int updateTime;

        public String getRateParkId() {
            return rateParkId;
        }

        public void setRateParkId(String rateParkId) {
            this.rateParkId = rateParkId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getFreeDuration() {
            return freeDuration;
        }

        public void setFreeDuration(int freeDuration) {
            this.freeDuration = freeDuration;
        }

        public int getInReduce() {
            return inReduce;
        }

        public void setInReduce(int inReduce) {
            this.inReduce = inReduce;
        }

        public int getInReduceType() {
            return inReduceType;
        }

        public void setInReduceType(int inReduceType) {
            this.inReduceType = inReduceType;
        }

        public int getOutReduce() {
            return outReduce;
        }

        public void setOutReduce(int outReduce) {
            this.outReduce = outReduce;
        }

        public String getOutReduceDuration() {
            return outReduceDuration;
        }

        public void setOutReduceDuration(String outReduceDuration) {
            this.outReduceDuration = outReduceDuration;
        }

        public int getReduceStatus() {
            return reduceStatus;
        }

        public void setReduceStatus(int reduceStatus) {
            this.reduceStatus = reduceStatus;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public String getAppend() {
            return append;
        }

        public void setAppend(String append) {
            this.append = append;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }
    }
}
