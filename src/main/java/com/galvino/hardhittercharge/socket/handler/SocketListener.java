package com.galvino.hardhittercharge.socket.handler;

/**
 * 充电与预约状态变化的监听，由 SocketService 在收到推送后调用（读线程上）。
 */
public interface SocketListener {

    /**
     * Identifies the pile and gun whose charge data changed, so a listener can ignore other guns.
     */
    void updateChargeInfo(String pileCode, int gunId);

    void startCharging();

    void stopCharging();

    void onBookSuccess();
}
