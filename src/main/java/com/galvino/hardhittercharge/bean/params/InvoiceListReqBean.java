/*
 * Requests one page of invoice records for an operator within an apply-time window; the start and
 * end times are plain strings, while page, size and token come from PagingBean.
 */
package com.galvino.hardhittercharge.bean.params;

public class InvoiceListReqBean extends PagingBean {

    private String endApplyTime;
    private String operatorId;
    private String startApplyTime;

    public String getEndApplyTime() {
        return endApplyTime;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getStartApplyTime() {
        return startApplyTime;
    }

    public void setEndApplyTime(String endApplyTime) {
        this.endApplyTime = endApplyTime;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setStartApplyTime(String startApplyTime) {
        this.startApplyTime = startApplyTime;
    }
}
