/*
 * data.content reuses InvoiceDetailResBean.DataBean for each item, so a change to that class
 * changes the items here too.
 */
package com.galvino.hardhittercharge.bean;

import java.util.List;

/**
 * 一页已申请的发票(getInvoiceList)：content 的每条与发票详情同形，last 表示已是最后一页。
 */
public class InvoiceListResBean extends RequestBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<InvoiceDetailResBean.DataBean> content;
        /**
         * Reads false when never set, so a reply missing this field looks like a page with more
         * after it.
         */
        private boolean last;

        public List<InvoiceDetailResBean.DataBean> getContent() {
            return content;
        }

        public void setContent(List<InvoiceDetailResBean.DataBean> content) {
            this.content = content;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }
}
