/*
 * Lets a page receive the handshake result and each decoded or unparseable message, together with
 * the frame's message id, because decoded messages themselves carry id 0.
 */
package com.galvino.hardhittercharge.socket.handler;

import com.galvino.hardhittercharge.socket.message.SocketMessage;

/**
 * SocketService 收到消息时回调绑定它的页面（在读线程上调用）。messageId 为消息号。
 */
public interface SocketCallback {

    void onHandshakeResponse(int messageId, SocketMessage message);

    void onHandshakeFailed(int messageId);

    void onMessageReceived(int messageId, SocketMessage message);

    /** 消息无法解析 */
    void onMessageFailed(int messageId);
}
