/*
 * Monitoring device status decoded from id 20, where onlineState 1 means online and 0 offline.
 */
package com.galvino.hardhittercharge.socket.message.response;

import com.galvino.hardhittercharge.socket.message.SocketMessage;

/**
 * 充电监控设备在线状态（消息号 20）：onlineState 为 1 在线、0 离线。
 */
public class ChargeMonitorStatusMessage extends SocketMessage {
    private int onlineState;

    public int getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }
}
