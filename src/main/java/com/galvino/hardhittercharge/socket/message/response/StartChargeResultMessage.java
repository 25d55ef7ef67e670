/*
 * Result of a start or stop request, decoded from id 45, where result 0 means success; otherwise
 * result is a code and reason is text.
 */
package com.galvino.hardhittercharge.socket.message.response;

import com.galvino.hardhittercharge.socket.message.SocketMessage;

/**
 * 启动或停止充电的结果（消息号 45）：result 为 0 时成功，否则为失败原因码，reason 为失败说明。
 */
public class StartChargeResultMessage extends SocketMessage {
    private int result;
    private String reason;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
