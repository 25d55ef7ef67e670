/*
 * Carries a list of invoice title profiles, reusing InvoiceTitleBean.InvoiceTitleData so the
 * single and list forms share one element class.
 */
package com.galvino.hardhittercharge.bean;

import java.util.List;

public class InvoiceTitleListBean extends RequestBean {
    private List<InvoiceTitleBean.InvoiceTitleData> data;

    public List<InvoiceTitleBean.InvoiceTitleData> getData() {
        return data;
    }

    public void setData(List<InvoiceTitleBean.InvoiceTitleData> data) {
        this.data = data;
    }
}
