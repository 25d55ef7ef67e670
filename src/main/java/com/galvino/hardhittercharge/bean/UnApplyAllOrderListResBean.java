/*
 * Wraps a response whose data is a flat list of UnApplyOrderResBean.DataBean.ContentBean records,
 * so it shares that record type with UnApplyOrderResBean.
 */
package com.galvino.hardhittercharge.bean;

import java.util.List;

public class UnApplyAllOrderListResBean extends RequestBean {


    private List<UnApplyOrderResBean.DataBean.ContentBean> data;

    public List<UnApplyOrderResBean.DataBean.ContentBean> getData() {
        return data;
    }

    public void setData(List<UnApplyOrderResBean.DataBean.ContentBean> data) {
        this.data = data;
    }
}
