// Stand-in for BGAQRCode-Android's ZXingView (cn.bingoogolapple.qrcode.zxing, not served by any
// registry): the ZXing-decoding scanner view; the decoding is played by QRCodeView.scan(code).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
