/*
 * Holds one row of the fund detail screen as plain get and set state. No setter checks or converts
 * its value, so each field shows exactly what the caller supplied, and a first row differs only in
 * which extra fields are filled.
 */
package com.galvino.hardhittercharge.bean.personInfo;

/**
 * 资金明细详情的一行：标题与值；首行还可带时间、余额与“取消退款”按钮。
 */
public class HHDFundDetailItemBean {
    private String title;
    private String value;
    /**
     * Null unless set, as on rows after the first; balance below behaves the same way.
     */
    private String time;
    private String balance;
    /**
     * Defaults to false, so the cancel-refund button stays hidden unless a row sets it to true.
     */
    private boolean showCancelRefund;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public boolean isShowCancelRefund() {
        return showCancelRefund;
    }

    public void setShowCancelRefund(boolean showCancelRefund) {
        this.showCancelRefund = showCancelRefund;
    }
}
