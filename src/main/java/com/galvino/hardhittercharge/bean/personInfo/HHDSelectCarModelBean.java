/*
 * Holds a car-model list response: the RequestBean fields plus a list of model entries, each
 * linking a brand and a model group to a numeric id and a display name.
 */
package com.galvino.hardhittercharge.bean.personInfo;

import com.galvino.hardhittercharge.bean.RequestBean;

import java.util.List;

public class HHDSelectCarModelBean extends RequestBean {
    /**
     * Null until setData runs; getData does not swap in an empty list, so callers must check for
     * null.
     */
    private List<HHDCarModelBean> data;

    public List<HHDCarModelBean> getData() {
        return data;
    }

    public void setData(List<HHDCarModelBean> data) {
        this.data = data;
    }

    public static class HHDCarModelBean {
        private String brand;
        private String modelGroup;
        /**
         * A primitive int, so an entry with no id set reads as 0.
         */
        private int modelId;
        private String modelName;

        public String getBrand() {
            return brand;
        }

        public String getModelGroup() {
            return modelGroup;
        }

        public int getModelId() {
            return modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setModelGroup(String modelGroup) {
            this.modelGroup = modelGroup;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }
    }
}
