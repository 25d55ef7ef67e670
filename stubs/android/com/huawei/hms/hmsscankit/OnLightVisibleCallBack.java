// Stand-in for Huawei HMS scan kit's OnLightVisibleCallBack (com.huawei.hms.hmsscankit, not
// served by any registry): told whether the torch button should be offered (dark surroundings).
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
