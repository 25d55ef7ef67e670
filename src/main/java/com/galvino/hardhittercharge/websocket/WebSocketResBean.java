package com.galvino.hardhittercharge.websocket;

// Marker interface for beans parsed from websocket responses
public interface WebSocketResBean {

}
