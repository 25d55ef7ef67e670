// Stand-in for BGAQRCode-Android's QRCodeView (cn.bingoogolapple.qrcode.core, not served by any
// registry). It plays the camera's part: QRCodeView.scan(code) hands a code to the delegate of the
// view that is spotting (camera started and startSpot called, not stopped since), on the main
// thread; as in the library, a decoded code ends the spotting until startSpot is called again.
// There is no camera, flash or light sensor here: the flash calls do nothing and the ambient
// brightness is never reported.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    /** The view a scanned code goes to. */
    private static QRCodeView spotting;

    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private boolean cameraOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView);
    }

    /**
     * Supplies a code as if the camera had just decoded it. Returns false when no view is spotting
     * (the code is then dropped, as a camera frame would be).
     */
    public static boolean scan(final String code) {
        final QRCodeView view = spotting;
        if (view == null) {
            return false;
        }
        spotting = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (view.delegate != null) {
                    view.delegate.onScanQRCodeSuccess(code);
                }
            }
        });
        return true;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        cameraOn = true;
    }

    public void stopCamera() {
        cameraOn = false;
        if (spotting == this) {
            spotting = null;
        }
        scanBoxView.setVisibility(GONE);
    }

    public void showScanRect() {
        scanBoxView.setVisibility(VISIBLE);
    }

    public void startSpot() {
        if (cameraOn) {
            spotting = this;
        }
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
