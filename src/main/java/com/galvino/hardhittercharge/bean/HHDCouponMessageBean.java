/*
 * Holds a response whose payload is a list of coupon summaries, each with an amount, name, record
 * count, type and use condition.
 */
package com.galvino.hardhittercharge.bean;

import java.util.List;

public class HHDCouponMessageBean extends RequestBean{

    private List<HHDCouponMessageData> data;

    public List<HHDCouponMessageData> getData() {
        return data;
    }

    public void setData(List<HHDCouponMessageData> data) {
        this.data = data;
    }

    /**
     * Does not implement Serializable, unlike the banner and menu records.
     */
    public class HHDCouponMessageData {
        /**
         * Amount is a float, while type and useCondition are bare ints with no mapping to meanings
         * here.
         */
        private float amount;
        private String name;
        /**
         * recordCount reads 0 when never set.
         */
        private int recordCount;
        private int type;
        private int useCondition;

        public float getAmount() {
            return amount;
        }

        public String getName() {
            return name;
        }

        public int getRecordCount() {
            return recordCount;
        }

        public int getType() {
            return type;
        }

        public int getUseCondition() {
            return useCondition;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRecordCount(int recordCount) {
            this.recordCount = recordCount;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUseCondition(int useCondition) {
            this.useCondition = useCondition;
        }
    }
}
