/*
 * Base of every socket message. id travels only in the frame header, while type, index and
 * subclass fields are serialized through their getters into the JSON body. Request constructors
 * take numbers from one shared counter. generateRequestId reads the next number without taking it,
 * so a sender can match the acknowledgement that echoes it.
 */
package com.galvino.hardhittercharge.socket.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * 充电 Socket 上的一条消息。帧头带消息号 id；消息体是字段的 JSON（编码见 socket.MessageEncoder）。
 * type 为 1 时收方要回一条确认（AckMessage，带本条的 index）；index 是发送方给请求编的序号。
 * 收到的消息由 fastjson 按子类解析。
 */
public class SocketMessage implements Serializable {
    /**
     * Shared by all requests; starting at 1 keeps 0 for heartbeats and acks, which are not
     * numbered.
     */
    private static int nextIndex = 1;

    /**
     * Being transient, and with its getter marked not to serialize, id never enters the body.
     */
    private transient int id;
    private int type;
    private int index;

    public SocketMessage() {
    }

    /** 不编序号的消息（心跳、确认） */
    protected SocketMessage(int id) {
        this.id = id;
    }

    /** 发出的请求：取下一个序号 */
    protected SocketMessage(int id, int type) {
        this.id = id;
        this.type = type;
        synchronized (SocketMessage.class) {
            // This lock is the same class monitor that generateRequestId uses. With nextIndex 5,
            // this message gets 5 and the next request gets 6.
            index = nextIndex++;
        }
    }

    /** 下一条请求将取的序号：发送前记下，用来认出对它的确认 */
    public static synchronized int generateRequestId() {
        // Matches only if the next request is built on this thread before any other; otherwise
        // another request takes this number.
        return nextIndex;
    }

    @JSONField(serialize = false)
    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** 消息体的字节数 */
    @JSONField(serialize = false)
    public int getLength() {
        // Serializes the whole message to count UTF-8 bytes, not characters; one Chinese character
        // in a field adds 3.
        return toBytes().length;
    }

    public byte[] toBytes() {
        return JSON.toJSONString(this).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + JSON.toJSONString(this);
    }
}
