/*
 * Holds a charger status response: one StatusBeen with charge, controller and device states, plus
 * a nested link-checker record of id and status. Both nested types are static, so they can be
 * built without an enclosing bean.
 */
package com.galvino.hardhittercharge.bean;

public class HHDChargerStatusBeen extends RequestBean {

    private StatusBeen data;

    public StatusBeen getData() {
        return data;
    }

    public void setData(StatusBeen data) {
        this.data = data;
    }

    public static class StatusBeen {

        private int chargeStatus;
        private int controllerStatus;
        /**
         * A boxed Boolean, so an absent value stays null while the int fields default to 0;
         * unboxing it without a check throws.
         */
        private Boolean deviceStatus;
        /**
         * Null unless set, so check it before calling getId or getStatus.
         */
        private ChargerStatusLinkCheckerBeen linkChecker;
        /**
         * Kept as a string; it is not parsed into a flag here.
         */
        private String openOutside;

        public int getChargeStatus() {
            return chargeStatus;
        }

        public int getControllerStatus() {
            return controllerStatus;
        }

        public Boolean getDeviceStatus() {
            return deviceStatus;
        }

        public ChargerStatusLinkCheckerBeen getLinkChecker() {
            return linkChecker;
        }

        public String getOpenOutside() {
            return openOutside;
        }

        public void setChargeStatus(int chargeStatus) {
            this.chargeStatus = chargeStatus;
        }

        public void setControllerStatus(int controllerStatus) {
            this.controllerStatus = controllerStatus;
        }

        public void setDeviceStatus(Boolean deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public void setLinkChecker(ChargerStatusLinkCheckerBeen linkChecker) {
            this.linkChecker = linkChecker;
        }

        public void setOpenOutside(String openOutside) {
            this.openOutside = openOutside;
        }
    }

    /**
     * Referenced in this file only through StatusBeen.linkChecker.
     */
    public static class ChargerStatusLinkCheckerBeen {

        private int id;
        private int status;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
