// Stand-in for Huawei HMS scan kit's HmsScanBase (com.huawei.hms.ml.scan, not served by any
// registry): the code-format flags the app passes to RemoteView.Builder.setFormat.
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 1;
}
