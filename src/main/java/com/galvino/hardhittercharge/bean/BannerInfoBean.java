/*
 * Holds a response whose payload is a list of banner entries, each a flat record of schedule,
 * targeting and display fields; no field is checked or converted here.
 */
package com.galvino.hardhittercharge.bean;

import java.io.Serializable;
import java.util.List;

public class BannerInfoBean extends RequestBean {

    /**
     * Null until set, so callers should handle a null list as well as an empty one.
     */
    private List<BannerInfoData> data;

    public List<BannerInfoData> getData() {
        return data;
    }

    public void setData(List<BannerInfoData> data) {
        this.data = data;
    }

    /**
     * Non-static inner class: each entry holds a reference to an enclosing BannerInfoBean, so it
     * can only be created through one.
     */
    public class BannerInfoData implements Serializable {
        /**
         * Begin and end times are plain ints; nothing here compares them or gives them a unit.
         */
        private int beginTime;
        private int endTime;
        /**
         * grantUserType sits beside the group, level and user id fields. Those id fields are each
         * kept as a single string, with no splitting or parsing.
         */
        private int grantUserType;
        private String groupIds;
        private String id;
        private String levelIds;
        private int memberLevel;
        private String name;
        private int type;
        private String userIds;

        public int getBeginTime() {
            return beginTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public int getGrantUserType() {
            return grantUserType;
        }

        public String getGroupIds() {
            return groupIds;
        }

        public String getId() {
            return id;
        }

        public String getLevelIds() {
            return levelIds;
        }

        public int getMemberLevel() {
            return memberLevel;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getUserIds() {
            return userIds;
        }

        public void setBeginTime(int beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setGrantUserType(int grantUserType) {
            this.grantUserType = grantUserType;
        }

        public void setGroupIds(String groupIds) {
            this.groupIds = groupIds;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLevelIds(String levelIds) {
            this.levelIds = levelIds;
        }

        public void setMemberLevel(int memberLevel) {
            this.memberLevel = memberLevel;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserIds(String userIds) {
            this.userIds = userIds;
        }
    }
}
