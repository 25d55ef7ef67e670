/*
 * Handshake reply decoded from id 97, where result 0 means accepted. On failure, reason says
 * whether the protocol, another login, expiry or permission caused it.
 */
package com.galvino.hardhittercharge.socket.message.response;

import com.galvino.hardhittercharge.socket.message.SocketMessage;

/**
 * 握手应答（消息号 97）：result 为 0 时握手成功；否则 reason：1 协议不支持、2 在其它地方接入、3 登录已过期、4 无权限。
 */
public class HandshakeResponse extends SocketMessage {
    private int result;
    private int reason;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }
}
