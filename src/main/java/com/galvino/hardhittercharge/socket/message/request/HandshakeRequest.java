/*
 * Handshake request with id 96, numbered on construction. Its token and version fields are
 * serialized through their getters next to type and index.
 */
package com.galvino.hardhittercharge.socket.message.request;

import com.galvino.hardhittercharge.socket.message.SocketMessage;

/**
 * 握手（消息号 96）：连接后先发，带登录 token 和协议版本；服务端以 HandshakeResponse（97）应答。
 */
public class HandshakeRequest extends SocketMessage {
    private final String token;
    private final int version;

    public HandshakeRequest(int type, String token, int version) {
        super(96, type);
        this.token = token;
        this.version = version;
    }

    public String getToken() {
        return token;
    }

    public int getVersion() {
        return version;
    }
}
