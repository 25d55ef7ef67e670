/*
 * Requests one page of orders filtered by a begin-time range held as two ints, which stay 0 if
 * never set; paging and token come from PagingBean.
 */
package com.galvino.hardhittercharge.bean.params;

public class UnApplyOrderReqBean extends PagingBean {

    private int endBeginTime;
    private int startBeginTime;

    public int getEndBeginTime() {
        return endBeginTime;
    }

    public int getStartBeginTime() {
        return startBeginTime;
    }

    public void setEndBeginTime(int endBeginTime) {
        this.endBeginTime = endBeginTime;
    }

    public void setStartBeginTime(int startBeginTime) {
        this.startBeginTime = startBeginTime;
    }
}
