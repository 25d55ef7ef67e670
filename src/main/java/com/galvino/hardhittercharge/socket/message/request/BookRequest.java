/*
 * Booking request sent with id 109. Its fields serialize next to type and the index taken at
 * construction, and the reply arrives as id 110.
 */
package com.galvino.hardhittercharge.socket.message.request;

import com.galvino.hardhittercharge.socket.message.SocketMessage;

/**
 * 预约充电站（消息号 109）：到达与离开时间为秒级时间戳，soc 为到站时的电量（%）；服务端以 BookResponse（110）应答。
 */
public class BookRequest extends SocketMessage {
    private final String userId;
    private final String stationCode;
    private final int arriveTime;
    private final int soc;
    private final int outTime;

    /**
     * type goes to the base, and 1 asks the server to acknowledge with this request's index.
     * arriveTime and outTime are int epoch seconds.
     */
    public BookRequest(int type, String userId, String stationCode, int arriveTime, int soc, int outTime) {
        super(109, type);
        this.userId = userId;
        this.stationCode = stationCode;
        this.arriveTime = arriveTime;
        this.soc = soc;
        this.outTime = outTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getStationCode() {
        return stationCode;
    }

    public int getArriveTime() {
        return arriveTime;
    }

    public int getSoc() {
        return soc;
    }

    public int getOutTime() {
        return outTime;
    }
}
