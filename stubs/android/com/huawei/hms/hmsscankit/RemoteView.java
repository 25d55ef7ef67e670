// Stand-in for Huawei HMS scan kit's RemoteView (com.huawei.hms.hmsscankit, not served by any
// registry). It plays the camera's part: an empty view that hands a code given through
// RemoteView.scan(code) to the result callback of the resumed scanner, on the main thread.
// There is no camera or light sensor, so the light-visible callback is never called.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {

    /** The scanner between onResume and onPause, the one a scanned code goes to. */
    private static RemoteView resumed;

    private final boolean continuouslyScan;
    private boolean scanPaused;
    private boolean lightOn;
    private OnResultCallback resultCallback;
    private OnLightVisibleCallBack lightVisibleCallback;

    private RemoteView(Activity activity, boolean continuouslyScan) {
        super(activity);
        this.continuouslyScan = continuouslyScan;
    }

    /**
     * Supplies a code as if the camera had just decoded it. Returns false when no scanner is
     * resumed or its scanning is paused (the code is then dropped, as a camera frame would be).
     */
    public static boolean scan(final String code) {
        final RemoteView view = resumed;
        if (view == null || view.scanPaused) {
            return false;
        }
        if (!view.continuouslyScan) {
            view.scanPaused = true;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (view.resultCallback != null) {
                    view.resultCallback.onResult(new HmsScan[]{new HmsScan(code)});
                }
            }
        });
        return true;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        lightVisibleCallback = callback;
    }

    public void pauseContinuouslyScan() {
        scanPaused = true;
    }

    public void resumeContinuouslyScan() {
        scanPaused = false;
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    public void switchLight() {
        lightOn = !lightOn;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = this;
    }

    public void onPause() {
        if (resumed == this) {
            resumed = null;
        }
    }

    public void onStop() {
    }

    public void onDestroy() {
        onPause();
        lightOn = false;
    }

    public static class Builder {
        private Activity activity;
        private boolean continuouslyScan = true;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** The frame the real kit decodes in; a given code needs no frame. */
        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            this.continuouslyScan = continuouslyScan;
            return this;
        }

        /** The formats the real kit decodes; a given code is taken whatever its format. */
        public Builder setFormat(int format, int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity, continuouslyScan);
        }
    }
}
