/*
 * Acknowledgement message with id 1. It is either built for sending with the acknowledged index,
 * or filled by fastjson through the no-argument constructor and setters.
 */
package com.galvino.hardhittercharge.socket.message;

/**
 * 确认（消息号 1）：requestId 为被确认消息的 index，resultCode 为 0 表示处理成功。
 */
public class AckMessage extends SocketMessage {
    private int requestId;
    private int resultCode;

    public AckMessage() {
    }

    /**
     * The one-argument base constructor leaves type and index at 0, so an ack is not numbered and
     * asks for no ack in return.
     */
    public AckMessage(int requestId, int resultCode) {
        super(1);
        this.requestId = requestId;
        this.resultCode = resultCode;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
