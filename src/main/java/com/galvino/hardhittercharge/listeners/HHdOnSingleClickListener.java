/*
 * Click listener that passes a click to onSingleClick only when more than intervalMillis (2000 ms
 * by default) has passed since the last accepted click. Because lastClickTime starts at 0, the
 * first click always passes.
 */
package com.galvino.hardhittercharge.listeners;

import android.view.View;

/**
 * 防抖处理
 */
public abstract class HHdOnSingleClickListener implements View.OnClickListener {
    /**默认2s内仅响应一次点击 */
    private long intervalMillis = 2000L;
    private long lastClickTime = 0L;

    public HHdOnSingleClickListener() {
    }
    public HHdOnSingleClickListener(long time) {
        this.intervalMillis = time;
    }

    public abstract void onSingleClick(View view);
    @Override
    public final void onClick(View v) {
        long time = System.currentTimeMillis();
        long nowIntervalMillis = time - this.lastClickTime;
        // The comparison is strict, so with 2000 ms a click exactly 2000 ms later is dropped. A
        // dropped click does not move lastClickTime, so the window is measured from the last click
        // that went through.
        if (nowIntervalMillis > this.intervalMillis) {
            this.lastClickTime = time;
            this.onSingleClick(v);
        }

    }
}
