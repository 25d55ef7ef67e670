/*
 * Callback that receives one selected item of type T.
 */
package com.galvino.hardhittercharge.ui.Recycler;

public interface MySelectListener<T> {
    public void onSelect(T data);
}
