/*
 * Chooses a vendor push service from Build.MANUFACTURER and starts it. initRemotePush checks
 * manufacturers in a fixed order and runs at most one branch. The Xiaomi path registers with
 * MiPushClient only from the main process. The Huawei path fetches an HMS token on a background
 * thread and logs it, passing non-empty tokens to sendTokenToServer.
 */
package com.galvino.hardhittercharge.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class PushUtils {
    private static final String TAG = "HHD." + PushUtils.class.getSimpleName();

    /**
     * 获取华为推送Token,HUAWEI PUSH专用
     */
    private static void requestHuaweiToken(Context context) {
        Log.d(TAG, "getToken:" + "begin");
        // get token
        // getToken为同步调用，需在子线程执行
        new Thread() {
            @Override
            public void run() {
                try {
                    String token = HmsInstanceId.getInstance(context).getToken("YOUR_HUAWEI_APP_ID", "HCM");
                    Log.i(TAG, "get token:" + token);
                    // 判断token是否为空，非空则进行上传
                    if (!TextUtils.isEmpty(token)) {
                        sendTokenToServer(token);
                    }
                    logToken("get token:" + token);
                } catch (ApiException e) {
                    Log.e(TAG, "get token failed, " + e);
                    logToken("get token failed, " + e);
                }
            }
        }.start();
    }


    /**
     * 注册小米推送，Xiaomi PUSH专用
     */
    private static void registerXiaomiPush(Context context) {
        // Registers only when this pid runs under the app's main process name, so other processes
        // of the app that reach this code skip it.
        if (isMainProcess(context)) {
            MiPushClient.registerPush(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        }
    }

    private static boolean isHuaweiDevice() {
        String manufacturer = Build.MANUFACTURER;
        // Honor devices take the same HMS path, and both comparisons ignore case.
        return "HUAWEI".equalsIgnoreCase(manufacturer) ||
                "HONOR".equalsIgnoreCase(manufacturer);
    }

    private static boolean isXiaomiDevice() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void initRemotePush(Context context) {
        // The manufacturer checks do not overlap, so at most one branch runs. Any other
        // manufacturer gets no push setup.
        if (isXiaomiDevice()) {
            registerXiaomiPush(context);
        } else if (isHuaweiDevice()) {
            initHuaweiPush(context);
        } else if (isOppoDevice()) {
            initOppoPush(context);
        } else if (isVivoDevice()) {
            initVivoPush(context);
        }
    }

    private static void initVivoPush(Context context) {
    }

    private static void initOppoPush(Context context) {
    }

    private static boolean isOppoDevice() {
        return "OPPO".equalsIgnoreCase(Build.MANUFACTURER);
    }

    private static boolean isVivoDevice() {
            return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    private static boolean isMainProcess(Context context) {
        // Scans the running processes for this pid and accepts it only if its name equals the
        // application's process name.
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private static void initHuaweiPush(Context context) {
        requestHuaweiToken(context);
    }

    private static void sendTokenToServer(String token) {
        Log.i(TAG, "sending token to server. token:" + token);
    }


    private static void logToken(String token) {
        Log.d(TAG, token);
    }
}
