/*
 * Click callback given the data position, the item, the holder and the clicked view.
 */
package com.galvino.hardhittercharge.ui.Recycler;

import android.view.View;

public interface MySimpleListener<T, V extends MySimpleHolder> {
    public void onItemClick(int position, T data, V holder, View view);
}
