/*
 * Each constant carries an int code, read by getStatus, and a Chinese label, read by
 * getStatusLabel. The codes follow declaration order, so ordinal() equals getStatus for every
 * constant, but no method here looks a constant up by its code.
 */
package com.galvino.hardhittercharge.utils;

/**
 * Numeric status 0 to 7 paired with a display label.
 */
public enum ChargeGunStatusEnumsNow {
    STATUS_CHARGE_IDLE(0, "空闲"),
    STATUS_CHARGE_CONNECTION(1, "已插枪"),
    STATUS_CHARGE_STARTING(2, "启动中"),
    STATUS_CHARGE_CHARGING(3, "充电中"),
    STATUS_CHARGE_COMPLETING(4, "停止中"),
    STATUS_CHARGE_COMPLETED(5, "完成"),
    STATUS_CHARGE_PRESERVE(6, "维护"),
    STATUS_CHARGE_OFFLINE(7, "离线");

    private int statusValue;
    private String statusLabel;

    private ChargeGunStatusEnumsNow(int statusValue, String statusLabel) {
        this.statusValue = statusValue;
        this.statusLabel = statusLabel;
    }

    public int getStatus() {
        return this.statusValue;
    }

    public String getStatusLabel() {
        return this.statusLabel;
    }
}
