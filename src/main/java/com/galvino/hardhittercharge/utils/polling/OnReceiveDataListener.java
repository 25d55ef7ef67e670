/*
 * Callback through which a polling service hands each decoded response value to its owner.
 */
package com.galvino.hardhittercharge.utils.polling;

/**
 * 轮询服务每收到一次应答就回调一次。
 */
public interface OnReceiveDataListener<T> {
    void OnReceiveData(T data);
}
