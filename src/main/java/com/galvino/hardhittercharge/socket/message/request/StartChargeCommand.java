/*
 * Start-charge command sent with id 44 and numbered on construction. chargeNum is read in the unit
 * that chargeType selects, and the result comes back as id 45.
 */
package com.galvino.hardhittercharge.socket.message.request;

import com.galvino.hardhittercharge.socket.message.SocketMessage;

/**
 * 启动充电（消息号 44）：服务端以 StartChargeResultMessage（45）应答。
 * chargeType：1 定电量（chargeNum 为 0.01 度）、2 定金额（分）、3 定时长（分钟）、4 定 SOC（%）、其它 充满。
 */
public class StartChargeCommand extends SocketMessage {
    private final String token;
    private final String pileCode;
    private final int gunId;
    private final int channel;
    private final int chargeType;
    private final int chargeNum;

    /**
     * chargeType 2 with chargeNum 5000 means 50.00 yuan; chargeType 1 with 2000 means 20.00 kWh;
     * chargeType 4 with 80 means stop at 80%.
     */
    public StartChargeCommand(int type, String token, String pileCode, int gunId, int channel, int chargeType,
                              int chargeNum) {
        super(44, type);
        this.token = token;
        this.pileCode = pileCode;
        this.gunId = gunId;
        this.channel = channel;
        this.chargeType = chargeType;
        this.chargeNum = chargeNum;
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

    public int getChargeType() {
        return chargeType;
    }

    public int getChargeNum() {
        return chargeNum;
    }
}
