/*
 * Heartbeat with id 0; its body holds only type and index, both 0.
 */
package com.galvino.hardhittercharge.socket.message;

/**
 * 心跳（消息号 0），双方互发，无内容。
 */
public class HeartbeatMessage extends SocketMessage {

    public HeartbeatMessage() {
        super(0);
    }
}
