/*
 * Models a response whose data is a list of ItemData entries, each holding a code, an item code
 * and name, a parent code, and a numeric id, level and order. RequestBean supplies whatever else
 * the response carries. ItemData is an inner class tied to an enclosing DicItemBean, and all its
 * numbers are boxed so they can be null.
 */
package com.galvino.hardhittercharge.bean.dicItem;

import com.galvino.hardhittercharge.bean.RequestBean;

import java.util.List;

public class DicItemBean extends RequestBean {

    /**
     * Null until setData is called; getData hands back this same list, so changes a caller makes
     * to it show up in the bean.
     */
    private List<ItemData> data;

    public List<ItemData> getData() {
        return data;
    }

    public void setData(List<ItemData> data) {
        this.data = data;
    }

    /**
     * Not static, so each ItemData keeps a reference to a DicItemBean, and code outside this class
     * must create one through an instance, as in bean.new ItemData().
     */
    public class ItemData {

        private String code;
        private String itemCode;
        private String itemName;
        private String parentCode;
        /**
         * Boxed, so a missing value stays null; unboxing a null into an int throws
         * NullPointerException.
         */
        private Integer id;
        private Integer itemLevel;
        private Integer itemOrder;

        public String getCode() {
            return code;
        }

        public Integer getId() {
            return id;
        }

        public String getItemCode() {
            return itemCode;
        }

        public Integer getItemLevel() {
            return itemLevel;
        }

        public String getItemName() {
            return itemName;
        }

        public Integer getItemOrder() {
            return itemOrder;
        }

        public String getParentCode() {
            return parentCode;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemLevel(Integer itemLevel) {
            this.itemLevel = itemLevel;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemOrder(Integer itemOrder) {
            this.itemOrder = itemOrder;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        @Override
        public String toString() {
            // Strings are quoted and numbers are not, and a null field prints as the word null, so
            // an item with only id 5 set gives code='null' and id=5.
            return "ItemData{" +
                    "code='" + code + '\'' +
                    ", itemCode='" + itemCode + '\'' +
                    ", itemName='" + itemName + '\'' +
                    ", parentCode='" + parentCode + '\'' +
                    ", id=" + id +
                    ", itemLevel=" + itemLevel +
                    ", itemOrder=" + itemOrder +
                    '}';
        }
    }
}
