/*
 * getData() returns the page, whose getContent() returns the orders. Either can be null when the
 * reply never set it, so check both before looping.
 */
package com.galvino.hardhittercharge.bean;

import java.util.List;

/**
 * 一页未开票的充电订单(getUnInvoiceOrderList)：content 为订单，last 表示已是最后一页。
 */
public class UnApplyOrderResBean extends RequestBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ContentBean> content;
        private boolean last;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        /**
         * 一笔充电订单：时间为秒级时间戳，totalCost 单位为元。
         */
        public static class ContentBean {
            private String orderId;
            /**
             * An int holds seconds up to 2147483647. To get milliseconds, multiply as long, e.g.
             * 1700000000 * 1000L = 1700000000000, since int maths would overflow.
             */
            private int beginTime;
            /**
             * Same seconds unit and int range as beginTime.
             */
            private int reportTime;
            /**
             * 12.5 means twelve yuan fifty. A float cannot hold most cent values exactly, so
             * format it to two places rather than compare it for equality.
             */
            private float totalCost;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public int getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(int beginTime) {
                this.beginTime = beginTime;
            }

            public int getReportTime() {
                return reportTime;
            }

            public void setReportTime(int reportTime) {
                this.reportTime = reportTime;
            }

            public float getTotalCost() {
                return totalCost;
            }

            public void setTotalCost(float totalCost) {
                this.totalCost = totalCost;
            }
        }
    }
}
