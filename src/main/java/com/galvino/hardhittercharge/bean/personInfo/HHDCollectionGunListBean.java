/*
 * Describes a list of chargers, each with its own list of guns, plus selection flags that start as
 * true, so an entry built without touching them reads as selected. A charger's allSelected and its
 * guns' selected flags are independent fields. Setting one does not change the other, so keeping
 * them in step falls to the caller.
 */
package com.galvino.hardhittercharge.bean.personInfo;

import com.galvino.hardhittercharge.bean.RequestBean;

import java.util.List;

public class HHDCollectionGunListBean extends RequestBean{
    private List<HHDCollectionGunListData> data;

    public List<HHDCollectionGunListData> getData() {
        return data;
    }

    public void setData(List<HHDCollectionGunListData> data) {
        this.data = data;
    }

    public static class HHDCollectionGunListData {
        private String chargerId;
        private List<HHDCollectionGunDataBean> guns;
        private String name;
        /**
         * Defaults to true and is never recomputed from the guns' selected flags.
         */
        private boolean allSelected = true;

        public String getChargerId() {
            return chargerId;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show in this
         * object; null if never set.
         */
        public List<HHDCollectionGunDataBean> getGuns() {
            return guns;
        }

        public String getName() {
            return name;
        }

        public boolean isAllSelected() {
            return allSelected;
        }

        public void setAllSelected(boolean allSelected) {
            this.allSelected = allSelected;
        }

        public void setChargerId(String chargerId) {
            this.chargerId = chargerId;
        }

        public void setGuns(List<HHDCollectionGunDataBean> guns) {
            this.guns = guns;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class HHDCollectionGunDataBean {
        private String gunId;
        private String name;
        /**
         * Starts true, so a new gun reads as selected until setSelected(false) is called.
         */
        private boolean selected = true;

        public String getGunId() {
            return gunId;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setGunId(String gunId) {
            this.gunId = gunId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

}
