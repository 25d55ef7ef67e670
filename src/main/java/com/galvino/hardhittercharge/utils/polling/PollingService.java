/*
 * Base poller that drives one repeating GET on a main-thread Handler. start posts the task, each
 * response callback reschedules it after the interval, and stop removes pending tasks and discards
 * the Volley queue. Subclasses supply params and deliver, while RequestUtil calls back into the
 * three RequestCallback methods. The monitoring flag, shared by start, stop and the callbacks,
 * decides whether a poll is rescheduled or a late success is dropped.
 */
package com.galvino.hardhittercharge.utils.polling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.request.Config;
import com.galvino.hardhittercharge.request.RM;
import com.galvino.hardhittercharge.request.RequestCallback;
import com.galvino.hardhittercharge.request.RequestParams;
import com.galvino.hardhittercharge.request.RequestUtil;
import com.galvino.hardhittercharge.utils.LogUtil;

/**
 * 两个轮询服务共用的轮询：GET url，上一次应答回来后隔 interval 再发下一次；请求失败照样继续，
 * token 失效时停止。应答在主线程交给 deliver。
 */
abstract class PollingService<T> implements RequestCallback {

    private final Context context;
    private final String tag;
    private final long interval;
    private final String url;
    private final Class<? extends RequestBean> beanClass;
    /**
     * Posting to the main Looper means each poll starts on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RequestQueue requestQueue;
    protected OnReceiveDataListener<T> receiveDataListener;
    private boolean monitoring = false;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // params() is called on every run, so each request gets fresh parameters. Loading and
            // toast UI are turned off for these background polls.
            RequestUtil.requestData(requestQueue, tag, url, RM.GET, beanClass, params(), PollingService.this,
                    new Config().setShowLoading(false).setShowToast(false));
        }
    };

    PollingService(Context context, String tag, long interval, String url, Class<? extends RequestBean> beanClass) {
        // The application context is kept so a long-running poll does not hold an Activity.
        this.context = context.getApplicationContext();
        this.tag = tag;
        this.interval = interval;
        this.url = url;
        this.beanClass = beanClass;
    }

    /** The parameters of each poll. */
    abstract RequestParams params();

    /** Hands an answer's data to the listener. */
    abstract void deliver(RequestBean bean);

    public void setReceiveDataListener(OnReceiveDataListener<T> listener) {
        this.receiveDataListener = listener;
    }

    /** 开始轮询，立即发第一次请求；已在轮询时不重复开始。 */
    void start() {
        if (monitoring) {
            return;
        }
        monitoring = true;
        // A new queue is created after each stop, because stop discards the old one.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        handler.post(pollTask);
    }

    /** 停止轮询并丢弃未回来的请求，可重复调用。 */
    void stop() {
        monitoring = false;
        handler.removeCallbacks(pollTask);
        if (requestQueue != null) {
            // cancelAll(tag) drops queued and in-flight requests so their responses are not
            // delivered. stop then ends the queue's threads.
            requestQueue.cancelAll(tag);
            requestQueue.stop();
            requestQueue = null;
        }
    }

    private void scheduleNext() {
        if (monitoring) {
            // Removing first keeps at most one delayed poll queued.
            handler.removeCallbacks(pollTask);
            handler.postDelayed(pollTask, interval);
        }
    }

    @Override
    public void requestSuccess(RequestBean bean, Config config) {
        // A response that arrives after stop is dropped here, which keeps a stopped service from
        // restarting itself.
        if (!monitoring) {
            return;
        }
        deliver(bean);
        scheduleNext();
    }

    @Override
    public void requestFail(RequestBean bean, Config config) {
        LogUtil.d(tag, "polling failed");
        // A failure does not check the flag here; scheduleNext does, so a stopped service stays
        // stopped.
        scheduleNext();
    }

    @Override
    public void requestTokenInvalid(String errMsg, Config config) {
        LogUtil.d(tag, "token invalid, polling stopped: " + errMsg);
        // After this stop, calling start again begins a new cycle with a new queue.
        stop();
    }
}
