/*
 * Live charging data decoded from ids 52 and 54. ChargeSession keeps the latest one as
 * currentChargeInfo and reads pileCode, gunId and soc to decide whether that gun has finished
 * charging.
 */
package com.galvino.hardhittercharge.socket.message.response;

import com.galvino.hardhittercharge.socket.message.SocketMessage;

/**
 * 充电中的实时数据（消息号 52；54 为充电完成时的最后一条）。
 * 金额单位分、电量 0.01 度、功率单位毫瓦、chargeTime 为分钟、seconds 为秒、accumulatedPower 为累计电能（瓦时）。
 */
public class ChargeInfoMessage extends SocketMessage {
    private String pileCode;
    private int gunId;
    /**
     * Percent; isChargeComplete treats 100 or more as full.
     */
    private int soc;
    /**
     * In fen: 1250 is 12.50 yuan.
     */
    private int money;
    /**
     * In 0.01 kWh: 1234 is 12.34 kWh.
     */
    private int energy;
    /**
     * Minutes, while seconds holds a count in seconds, so 90 minutes is chargeTime 90 and seconds
     * 5400 if both describe the same span.
     */
    private int chargeTime;
    private int seconds;
    /**
     * Milliwatts: 7000000 is 7 kW.
     */
    private int outputPower;
    private int auxPower;
    /**
     * Watt-hours, unlike energy: 12340 Wh equals energy 1234.
     */
    private int accumulatedPower;

    public String getPileCode() {
        return pileCode;
    }

    public void setPileCode(String pileCode) {
        this.pileCode = pileCode;
    }

    public int getGunId() {
        return gunId;
    }

    public void setGunId(int gunId) {
        this.gunId = gunId;
    }

    public int getSoc() {
        return soc;
    }

    public void setSoc(int soc) {
        this.soc = soc;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(int chargeTime) {
        this.chargeTime = chargeTime;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getOutputPower() {
        return outputPower;
    }

    public void setOutputPower(int outputPower) {
        this.outputPower = outputPower;
    }

    public int getAuxPower() {
        return auxPower;
    }

    public void setAuxPower(int auxPower) {
        this.auxPower = auxPower;
    }

    public int getAccumulatedPower() {
        return accumulatedPower;
    }

    public void setAccumulatedPower(int accumulatedPower) {
        this.accumulatedPower = accumulatedPower;
    }
}
