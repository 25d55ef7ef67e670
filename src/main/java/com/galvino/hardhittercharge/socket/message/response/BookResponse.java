/*
 * Booking result filled by fastjson from a message-110 body. Only result 0 carries a booking.
 * ChargeSession.saveBookResponse keeps it and turns expireTime into remaining seconds, and
 * isReservedByOther compares chargeId and gunNo against a gun.
 */
package com.galvino.hardhittercharge.socket.message.response;

import com.galvino.hardhittercharge.socket.message.SocketMessage;
import com.galvino.hardhittercharge.utils.ToastUtil;

/**
 * 预约结果（消息号 110）：result 为 0 时成功，否则 message 为失败说明。
 * 成功时带预约的站名、充电机编号（chargeId）、枪号、充电系统名和预约保留到的时间（秒级时间戳）。
 */
public class BookResponse extends SocketMessage {
    private int result;
    private String message;
    private String stationName;
    /**
     * isReservedByOther calls equals on this field, so a stored success response needs a non-null
     * chargeId.
     */
    private String chargeId;
    private int gunNo;
    private String systemName;
    /**
     * Stored as a long of epoch seconds; it is compared with the current time divided by 1000, not
     * with milliseconds.
     */
    private long expireTime;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getChargeId() {
        return chargeId;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }

    public int getGunNo() {
        return gunNo;
    }

    public void setGunNo(int gunNo) {
        this.gunNo = gunNo;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    /** 提示预约失败的原因 */
    public static void showError(String message) {
        ToastUtil.getInstance().toast(message);
    }
}
