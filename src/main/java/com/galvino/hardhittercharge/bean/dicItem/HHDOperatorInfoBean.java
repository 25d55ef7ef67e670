/*
 * data is an ItemData holding three strings, each null until set. Only ItemData is declared
 * Serializable here, so it can be stored or passed on its own.
 */
package com.galvino.hardhittercharge.bean.dicItem;

import com.galvino.hardhittercharge.bean.RequestBean;
import java.io.Serializable;

/**
 * Operator details (operator/information). Kept in Constant and handed to the H5 pages as JSON.
 */
public class HHDOperatorInfoBean extends RequestBean {
    private ItemData data;

    public ItemData getData() {
        return data;
    }

    public void setData(ItemData data) {
        this.data = data;
    }

    /**
     * No serialVersionUID, so adding, removing or retyping a field changes the computed id, and
     * older serialized forms no longer read back.
     */
    public static class ItemData implements Serializable {
        private String feeName;
        private String name;
        /**
         * Like the other two strings, returned exactly as set, with no trimming or checks.
         */
        private String wxAppletName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFeeName() {
            return feeName;
        }

        public String getWxAppletName() {
            return wxAppletName;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        public void setWxAppletName(String wxAppletName) {
            this.wxAppletName = wxAppletName;
        }
    }
}
