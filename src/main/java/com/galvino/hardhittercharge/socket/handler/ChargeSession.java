/*
 * Keeps the charging socket's session state in static fields that every thread reads and writes,
 * and decodes message bodies. decode reads the length and body that follow the header byte, then
 * picks a response class by message id and lets fastjson fill it. isChargeComplete tests the
 * latest charge data. saveBookResponse, isReservedByOther and clear keep the current booking and
 * its remaining seconds.
 */
package com.galvino.hardhittercharge.socket.handler;

import com.alibaba.fastjson.JSON;
import com.galvino.hardhittercharge.socket.message.AckMessage;
import com.galvino.hardhittercharge.socket.message.HeartbeatMessage;
import com.galvino.hardhittercharge.socket.message.SocketMessage;
import com.galvino.hardhittercharge.socket.message.response.BookResponse;
import com.galvino.hardhittercharge.socket.message.response.ChargeGunStatusMessage;
import com.galvino.hardhittercharge.socket.message.response.ChargeInfoMessage;
import com.galvino.hardhittercharge.socket.message.response.ChargeMonitorStatusMessage;
import com.galvino.hardhittercharge.socket.message.response.ChargeOrderMessage;
import com.galvino.hardhittercharge.socket.message.response.HandshakeResponse;
import com.galvino.hardhittercharge.socket.message.response.StartChargeResultMessage;
import com.galvino.hardhittercharge.socket.message.response.VehicleConnectInfo;
import com.galvino.hardhittercharge.utils.LogUtil;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 充电 Socket 的会话状态（当前充电、车辆连接、预约），以及收到的消息体的解析。
 */
public class ChargeSession {
    public static boolean vehicleConnected;
    public static VehicleConnectInfo vehicleInfo;
    /** 最近一条充电中数据 */
    public static ChargeInfoMessage currentChargeInfo;
    public static boolean isCharging;
    public static boolean isChargePageShown;
    public static boolean isMonitoring;
    /** 当前预约及保存它时剩余的秒数 */
    public static BookResponse currentBook;
    /**
     * Set only in saveBookResponse and reset in clear; this class does not count it down, so it is
     * the value at save time.
     */
    public static int remainingSeconds;

    /**
     * 读出帧头之后的部分（4 字节长度 + JSON 消息体，见 socket.MessageEncoder），按消息号解析；
     * 不认识的消息号或解析失败时返回 null。
     */
    public static SocketMessage decode(int messageId, DataInputStream in) throws IOException {
        // The body is read before the id is examined, so an unknown id still consumes its body and
        // the next frame starts where expected. readFully blocks until every byte arrives, or it
        // throws EOFException if the stream ends first.
        byte[] body = new byte[in.readInt()];
        in.readFully(body);
        Class<? extends SocketMessage> cls;
        // Ids 51 and 56 both decode to ChargeOrderMessage, and 52 and 54 both decode to
        // ChargeInfoMessage, so only messageId tells those cases apart.
        switch (messageId) {
            case 0:
                cls = HeartbeatMessage.class;
                break;
            case 1:
                cls = AckMessage.class;
                break;
            case 20:
                cls = ChargeMonitorStatusMessage.class;
                break;
            case 40:
                cls = ChargeGunStatusMessage.class;
                break;
            case 45:
                cls = StartChargeResultMessage.class;
                break;
            case 47:
                cls = VehicleConnectInfo.class;
                break;
            case 51:
            case 56:
                cls = ChargeOrderMessage.class;
                break;
            case 52:
            case 54:
                cls = ChargeInfoMessage.class;
                break;
            case 97:
                cls = HandshakeResponse.class;
                break;
            case 110:
                cls = BookResponse.class;
                break;
            default:
                // Null here and null from a failed parse look the same to the caller.
                return null;
        }
        try {
            // id is transient and has no setter, so every decoded message reports getId() as 0 and
            // callers must keep messageId themselves.
            return JSON.parseObject(new String(body, StandardCharsets.UTF_8), cls);
        } catch (RuntimeException e) {
            // fastjson parse errors are RuntimeExceptions; they are logged with the id and turned
            // into null instead of ending the read loop.
            LogUtil.e("消息 " + messageId + " 解析失败: " + e.getMessage());
            return null;
        }
    }

    /** 这把枪的当前充电已充满 */
    public static boolean isChargeComplete(String pileCode, int gunId) {
        // The field is read once into a local, so all checks use one object even if another thread
        // replaces it. Pile "P1", gun 2 and soc 100 give true; soc 99, another gun or a null
        // pileCode give false.
        ChargeInfoMessage info = currentChargeInfo;
        return info != null && pileCode != null && pileCode.equals(info.getPileCode()) && info.getGunId() == gunId
                && info.getSoc() >= 100;
    }

    public static void saveBookResponse(BookResponse book) {
        currentBook = book;
        // expireTime is in epoch seconds and is subtracted from the current second. A booking
        // expiring 900 s from now stores 900, and one already past stores 0. book must not be
        // null.
        remainingSeconds = (int) Math.max(0, book.getExpireTime() - System.currentTimeMillis() / 1000);
    }

    /** 当前预约在别的枪上（此时不能在这把枪充电） */
    public static boolean isReservedByOther(String chargerId, int gunId) {
        BookResponse book = currentBook;
        // This is true only when a booking exists and its charger or gun differs. A booking with a
        // null chargeId throws NullPointerException, while a null chargerId argument just counts
        // as a different charger.
        return book != null && !(book.getChargeId().equals(chargerId) && book.getGunNo() == gunId);
    }

    /** 清除当前预约 */
    public static void clear() {
        // Only the booking fields are reset; charging and vehicle state stay as they are.
        currentBook = null;
        remainingSeconds = 0;
    }
}
