/*
 * Summarizes an operator: name, id, phone, and energy totals for the last day, the last month and
 * overall. It also lists stations, each with the same three energy figures plus coordinates and
 * names. DataBean holds the operator fields and StationBean each station; both are static nested
 * classes with plain accessors and no computed values. The operator totals are separate fields, so
 * nothing here sums station figures into them.
 */
package com.galvino.hardhittercharge.bean;

import java.util.List;

public class OperatorInfoResBean extends RequestBean {
    /**
     * Null until setData is called, so getData().getName() throws NullPointerException before
     * that.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The energy figures are ints with no unit given in this class, so each is capped at
         * 2,147,483,647.
         */
        private int lastDayEnergy;
        private int lastMonthEnergy;
        private String name;
        private String operatorId;
        private String phone;
        /**
         * The field name is singular although it holds a list. getStation returns null, not an
         * empty list, when no list was set.
         */
        private List<StationBean> station;
        private int totalEnergy;

        public int getLastDayEnergy() {
            return lastDayEnergy;
        }

        public int getLastMonthEnergy() {
            return lastMonthEnergy;
        }

        public String getName() {
            return name;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public String getPhone() {
            return phone;
        }

        public List<StationBean> getStation() {
            return station;
        }

        public int getTotalEnergy() {
            return totalEnergy;
        }

        public void setLastDayEnergy(int lastDayEnergy) {
            this.lastDayEnergy = lastDayEnergy;
        }

        public void setLastMonthEnergy(int lastMonthEnergy) {
            this.lastMonthEnergy = lastMonthEnergy;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setStation(List<StationBean> station) {
            this.station = station;
        }

        public void setTotalEnergy(int totalEnergy) {
            this.totalEnergy = totalEnergy;
        }

        /**
         * A static nested class, so stations can be created without a DataBean. Each station has
         * its own lastDayEnergy, lastMonthEnergy and totalEnergy fields, independent of the
         * operator's.
         */
        public static class StationBean {
            private int lastDayEnergy;
            private int lastMonthEnergy;
            /**
             * Coordinates are doubles. Both default to 0.0 when never set, which is a real point
             * on the map, so 0.0 cannot tell a missing position apart from a real one.
             */
            private double latitude;
            private double longitude;
            private String stationId;
            private String stationName;
            private int totalEnergy;

            public int getLastDayEnergy() {
                return lastDayEnergy;
            }

            public int getLastMonthEnergy() {
                return lastMonthEnergy;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public String getStationId() {
                return stationId;
            }

            public String getStationName() {
                return stationName;
            }

            public int getTotalEnergy() {
                return totalEnergy;
            }

            public void setLastDayEnergy(int lastDayEnergy) {
                this.lastDayEnergy = lastDayEnergy;
            }

            public void setLastMonthEnergy(int lastMonthEnergy) {
                this.lastMonthEnergy = lastMonthEnergy;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public void setStationId(String stationId) {
                this.stationId = stationId;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public void setTotalEnergy(int totalEnergy) {
                this.totalEnergy = totalEnergy;
            }
        }
    }
}
