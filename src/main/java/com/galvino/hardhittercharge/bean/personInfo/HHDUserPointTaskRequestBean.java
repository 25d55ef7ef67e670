/*
 * Carries the user's points-task response: the RequestBean fields plus one data object holding a
 * flag and a points value for each of two tasks, user info and vehicle. Values pass through the
 * getters and setters unchanged.
 */
package com.galvino.hardhittercharge.bean.personInfo;

import com.galvino.hardhittercharge.bean.RequestBean;

public class HHDUserPointTaskRequestBean extends RequestBean {

    /**
     * data : {"userInfoFlag":0,"userInfoPoints":20,"vehicleFlag":0,"vehiclePoints":30}
     * status_code : 1003
     * message : 请先登录
     */

    private HHDUserPointTaskDataBean data;

    /**
     * Returns null until setData runs; callers reach the four values through the returned object.
     */
    public HHDUserPointTaskDataBean getData() {
        return data;
    }

    public void setData(HHDUserPointTaskDataBean data) {
        this.data = data;
    }

    public static class HHDUserPointTaskDataBean {
        /**
         * userInfoFlag : 0
         * userInfoPoints : 20
         * vehicleFlag : 0
         * vehiclePoints : 30
         */

        private int userInfoFlag;
        private int userInfoPoints;
        /**
         * All four fields are primitive ints, so a missing value reads as 0, the same as an
         * explicit 0 like the flags in the sample above.
         */
        private int vehicleFlag;
        private int vehiclePoints;

        public int getUserInfoFlag() {
            return userInfoFlag;
        }

        public int getUserInfoPoints() {
            return userInfoPoints;
        }

        public int getVehicleFlag() {
            return vehicleFlag;
        }

        public int getVehiclePoints() {
            return vehiclePoints;
        }

        public void setUserInfoFlag(int userInfoFlag) {
            this.userInfoFlag = userInfoFlag;
        }

        public void setUserInfoPoints(int userInfoPoints) {
            this.userInfoPoints = userInfoPoints;
        }

        public void setVehicleFlag(int vehicleFlag) {
            this.vehicleFlag = vehicleFlag;
        }

        public void setVehiclePoints(int vehiclePoints) {
            this.vehiclePoints = vehiclePoints;
        }
    }
}
