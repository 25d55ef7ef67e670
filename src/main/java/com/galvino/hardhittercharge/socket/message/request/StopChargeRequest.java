/*
 * Stop request with id 46 that has two forms: the pile-and-gun form stops charging on that gun,
 * and the chargeId form ends a booking. Both take a request index.
 */
package com.galvino.hardhittercharge.socket.message.request;

import com.galvino.hardhittercharge.socket.message.SocketMessage;

/**
 * 停止（消息号 46）。按桩号与枪号：停止这把枪上的充电，服务端以 StartChargeResultMessage（45）应答；
 * 按 chargeId：结束在这台充电机上的预约，服务端以确认（AckMessage）应答。
 */
public class StopChargeRequest extends SocketMessage {
    private String token;
    private String pileCode;
    private int gunId;
    private int channel;
    private String chargeId;

    /**
     * chargeId stays null, so fastjson, which by default omits null fields, leaves it out of the
     * body.
     */
    public StopChargeRequest(int type, String token, String pileCode, int gunId, int channel) {
        super(46, type);
        this.token = token;
        this.pileCode = pileCode;
        this.gunId = gunId;
        this.channel = channel;
    }

    /**
     * Only chargeId is set; token and pileCode are omitted as null, while gunId and channel still
     * serialize as 0.
     */
    public StopChargeRequest(int type, String chargeId) {
        super(46, type);
        this.chargeId = chargeId;
    }

    public String getToken() {
        return token;
    }

    public String getPileCode() {
        return pileCode;
    }

    public int getGunId() {
        return gunId;
    }

    public int getChannel() {
        return channel;
    }

    public String getChargeId() {
        return chargeId;
    }
}
