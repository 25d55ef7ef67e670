/*
 * Gun status query sent with id 39. It takes the next request index on construction and serializes
 * the token, pile, gun and channel fields through their getters.
 */
package com.galvino.hardhittercharge.socket.message.request;

import com.galvino.hardhittercharge.socket.message.SocketMessage;

/**
 * 查询充电枪状态（消息号 39）：服务端以 ChargeGunStatusMessage（40）应答。channel 为发起渠道（1 为 App）。
 */
public class CheckGunCommand extends SocketMessage {
    private final String token;
    private final String pileCode;
    private final int gunId;
    private final int channel;

    /**
     * A type of 1 asks for an acknowledgement that echoes the index assigned here.
     */
    public CheckGunCommand(int type, String token, String pileCode, int gunId, int channel) {
        super(39, type);
        this.token = token;
        this.pileCode = pileCode;
        this.gunId = gunId;
        this.channel = channel;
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
}
