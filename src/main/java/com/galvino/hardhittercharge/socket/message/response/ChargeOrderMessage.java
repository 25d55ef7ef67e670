/*
 * Charge order decoded from id 51 after start or id 56 at the end. Amounts are in fen, energy in
 * 0.01 kWh and times in epoch seconds.
 */
package com.galvino.hardhittercharge.socket.message.response;

import com.galvino.hardhittercharge.socket.message.SocketMessage;

/**
 * 充电订单（消息号 51：启动后告知订单号；56：充电结束的订单）。金额单位分、电量 0.01 度、时间为秒级时间戳。
 */
public class ChargeOrderMessage extends SocketMessage {
    private String orderId;
    /**
     * 3600 is 36.00 yuan.
     */
    private int totalCost;
    private int stopSoc;
    /**
     * Stored as a long; endTime minus beginTime gives the duration in seconds, for example 1800
     * for half an hour.
     */
    private long beginTime;
    private long endTime;
    /**
     * 2500 is 25.00 kWh.
     */
    private int totalEnergy;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(int totalCost) {
        this.totalCost = totalCost;
    }

    public int getStopSoc() {
        return stopSoc;
    }

    public void setStopSoc(int stopSoc) {
        this.stopSoc = stopSoc;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getTotalEnergy() {
        return totalEnergy;
    }

    public void setTotalEnergy(int totalEnergy) {
        this.totalEnergy = totalEnergy;
    }
}
