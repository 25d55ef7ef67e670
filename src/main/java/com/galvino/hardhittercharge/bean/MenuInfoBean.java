/*
 * Holds a response whose payload is a list of menu entries. Each entry is a flat record of
 * identity, display name and key, several int flags, a sort value and audit fields. Entries keep
 * the order they were set in; nothing here sorts them by sort or filters them by visualization.
 */
package com.galvino.hardhittercharge.bean;

import java.io.Serializable;
import java.util.List;

public class MenuInfoBean extends RequestBean {

    /**
     * Null until set; the list reference is stored and returned as given.
     */
    private List<MenuInfoData> data;

    public List<MenuInfoData> getData() {
        return data;
    }

    public void setData(List<MenuInfoData> data) {
        this.data = data;
    }

    /**
     * Non-static inner class implementing Serializable; each entry keeps a reference to its
     * enclosing MenuInfoBean.
     */
    public class MenuInfoData implements Serializable {
        private int createTime;
        private String createUser;
        private int id;
        /**
         * isInvite, isPersistence and isPlatform are ints rather than booleans, so whatever value
         * arrives passes through unchanged.
         */
        private int isInvite;
        private int isPersistence;
        private int isPlatform;
        /**
         * menuKey and menuName are separate strings, and neither is checked for null or empty.
         */
        private String menuKey;
        private String menuName;
        private String operatorId;
        /**
         * segment is an int with no meaning given in this file.
         */
        private int segment;
        /**
         * sort is only stored; any ordering by it is up to the caller.
         */
        private int sort;
        private int updateTime;
        private String updateUser;
        /**
         * visualization is an int flag like the is* fields and reads 0 when absent.
         */
        private int visualization;

        public int getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public int getId() {
            return id;
        }

        public int getIsInvite() {
            return isInvite;
        }

        public int getIsPersistence() {
            return isPersistence;
        }

        public int getIsPlatform() {
            return isPlatform;
        }

        public String getMenuKey() {
            return menuKey;
        }

        public String getMenuName() {
            return menuName;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public int getSegment() {
            return segment;
        }

        public int getSort() {
            return sort;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public int getVisualization() {
            return visualization;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsInvite(int isInvite) {
            this.isInvite = isInvite;
        }

        public void setIsPersistence(int isPersistence) {
            this.isPersistence = isPersistence;
        }

        public void setIsPlatform(int isPlatform) {
            this.isPlatform = isPlatform;
        }

        public void setMenuKey(String menuKey) {
            this.menuKey = menuKey;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setSegment(int segment) {
            this.segment = segment;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public void setVisualization(int visualization) {
            this.visualization = visualization;
        }
    }
}
