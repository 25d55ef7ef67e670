/*
 * Holds a car-brand list response: the fields inherited from RequestBean plus a list of brand
 * entries, each with a brand name, a head letter, a logo URL and a type flag. Getters return
 * exactly what the setters stored, with no checks or conversion.
 */
package com.galvino.hardhittercharge.bean.personInfo;

import com.galvino.hardhittercharge.bean.RequestBean;

import java.util.List;

public class HHDSelectCarBrandBean extends RequestBean{

    private List<HHDCarBrandBean> data;

    public List<HHDCarBrandBean> getData() {
        return data;
    }

    public void setData(List<HHDCarBrandBean> data) {
        this.data = data;
    }

    public static class HHDCarBrandBean {
        private String brand;
        private String headLetter;
        private String logoUrl;
        /**
         * Starts at 1, so an entry built without setType counts as an ordinary row, not an index
         * row.
         */
        private int type = 1;
// 1，表示该字段值，为正常数据2，表示该字段值为首字母索引值

        public String getBrand() {
            return brand;
        }

        public String getHeadLetter() {
            return headLetter;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public int getType() {
            return type;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setHeadLetter(String headLetter) {
            this.headLetter = headLetter;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
