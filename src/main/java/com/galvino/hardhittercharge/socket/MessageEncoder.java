/*
 * Builds each frame in memory and then writes it to the shared output stream under a class-wide
 * lock. A frame is a header byte with the top bit set and the message id in the low seven bits, a
 * big-endian four-byte body length, and the message's UTF-8 JSON bytes.
 */
package com.galvino.hardhittercharge.socket;

import com.galvino.hardhittercharge.socket.message.SocketMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 充电 Socket 的帧：1 字节帧头（最高位为 1，低 7 位为消息号），4 字节消息体长度（大端），
 * 消息体为消息字段的 UTF-8 JSON。解析见 ChargeSession.decode。
 */
public class MessageEncoder {

    public static void encode(SocketMessage message, int length, DataOutputStream out) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream(5 + length);
        DataOutputStream data = new DataOutputStream(frame);
        // The header byte is 0x80 OR id, so id 97 gives 0xE1 and heartbeat id 0 gives 0x80.
        data.writeByte(0x80 | message.getId());
        // The length is written as passed, and the reader sizes the body from it, so it must equal
        // toBytes().length of this message, as getLength() returns.
        data.writeInt(length);
        data.write(message.toBytes());
        // 多个线程（心跳、确认、请求）共用一个连接：整帧一次写出
        synchronized (MessageEncoder.class) {
            // The frame goes out in a single write, so another thread's header cannot land inside
            // this body.
            out.write(frame.toByteArray());
            out.flush();
        }
    }
}
