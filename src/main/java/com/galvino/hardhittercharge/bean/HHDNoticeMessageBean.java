/*
 * Holds a response whose payload is a single notice: title and content text, a code, a status, a
 * display window given by begin and end times, and audit fields for who created or last updated it
 * and when. The record only stores these values; none of them is checked here.
 */
package com.galvino.hardhittercharge.bean;

public class HHDNoticeMessageBean extends RequestBean {

    /**
     * A single object, not a list; null until set.
     */
    private HHDNoticeMessageData data;

    public HHDNoticeMessageData getData() {
        return data;
    }

    public void setData(HHDNoticeMessageData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance holds a reference to its enclosing
     * HHDNoticeMessageBean.
     */
    public class HHDNoticeMessageData {
        /**
         * beginTime and endTime are ints with no unit stated in the code; comparing them to a
         * clock is left to callers.
         */
        private int beginTime;
        private String code;
        private String content;
        private int createTime;
        private String createUser;
        private int endTime;
        /**
         * noticeLogId is an int, while operatorId, createUser and updateUser are strings.
         */
        private int noticeLogId;
        private String operatorId;
        /**
         * status is a bare int; no state it encodes is named here, and it reads 0 when unset.
         */
        private int status;
        private String title;
        private int updateTime;
        private String updateUser;

        public int getBeginTime() {
            return beginTime;
        }

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        public int getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getNoticeLogId() {
            return noticeLogId;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setBeginTime(int beginTime) {
            this.beginTime = beginTime;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setNoticeLogId(int noticeLogId) {
            this.noticeLogId = noticeLogId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }
    }
}
