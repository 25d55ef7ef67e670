// Stand-in for BGAQRCode-Android's ScanBoxView (cn.bingoogolapple.qrcode.core, not served by any
// registry): the scan frame over the camera preview; here an empty view that keeps its tip text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

public class ScanBoxView extends View {
    private String tipText = "";

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }
}
