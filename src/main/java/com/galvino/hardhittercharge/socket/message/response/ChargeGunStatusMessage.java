package com.galvino.hardhittercharge.socket.message.response;

import com.galvino.hardhittercharge.socket.message.SocketMessage;

/**
 * 充电枪状态（消息号 40）：0 待机、1 命令、2 等待中、3 分配中、4 启动中、5 充电中、6 停止中、7 完成、8 故障。
 */
public class ChargeGunStatusMessage extends SocketMessage {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
