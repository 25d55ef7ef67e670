// Stand-in for Huawei HMS scan kit's OnResultCallback (com.huawei.hms.hmsscankit, not served by
// any registry): receives the codes RemoteView decoded.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
