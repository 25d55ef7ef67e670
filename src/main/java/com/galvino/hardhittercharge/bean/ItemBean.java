/*
 * A plain rate segment with begin and end times, a rate type, and electricity and service rates.
 * It uses camelCase names and long rates, unlike ChargeRateListResBean.DataBean, and extends
 * nothing; it has no logic beyond its accessors.
 */
package com.galvino.hardhittercharge.bean;

public class ItemBean {
    private int beginTime;
    /**
     * A long, so the int rates of ChargeRateListResBean.DataBean widen into it without loss.
     */
    private long elecRate;
    private int endTime;
    private int rateType;
    private long serviceRate;

    public int getBeginTime() {
        return beginTime;
    }

    public long getElecRate() {
        return elecRate;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getRateType() {
        return rateType;
    }

    public long getServiceRate() {
        return serviceRate;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public void setElecRate(long elecRate) {
        this.elecRate = elecRate;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setRateType(int rateType) {
        this.rateType = rateType;
    }

    public void setServiceRate(long serviceRate) {
        this.serviceRate = serviceRate;
    }
}
