// Stand-in for Xiaomi push's MiPushClient (com.xiaomi.mipush.sdk, not served by any registry).
// Registration talks to Xiaomi's push service, which is not on this device: it does nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
