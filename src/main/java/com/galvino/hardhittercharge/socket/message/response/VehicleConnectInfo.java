package com.galvino.hardhittercharge.socket.message.response;

import com.galvino.hardhittercharge.socket.message.SocketMessage;

/**
 * 车辆连接信息（消息号 47）：收到即表示车辆已与枪连接。
 */
public class VehicleConnectInfo extends SocketMessage {
}
