/*
 * Reports the active network as an int code derived from the ConnectivityManager's active
 * NetworkInfo.
 */
package com.galvino.hardhittercharge.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    private static final int TYPE_NONE = 0;
    private static final int TYPE_WIFI = 1;
    private static final int TYPE_MOBILE = 2;

    /**
     * 当前连接类型：1 WiFi，2 移动网络，0 无连接或其他类型。
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Null info means there is no default network. A network that exists but is still
        // connecting also counts as none.
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return TYPE_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return TYPE_MOBILE;
        }
        // Any other transport, such as Ethernet or Bluetooth, falls through to 0, the same code as
        // offline.
        return TYPE_NONE;
    }
}
