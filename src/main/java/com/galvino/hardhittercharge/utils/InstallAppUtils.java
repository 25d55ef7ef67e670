/*
 * Checks whether a package is installed by asking the PackageManager for its info and treating
 * NameNotFoundException as absent. A second method fixes the package name to a constant.
 */
package com.galvino.hardhittercharge.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 按包名判断某应用是否已安装（Android 11 起需在清单的 queries 中声明这些包名）。
 */
public class InstallAppUtils {

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 requests only basic info. The result is discarded because only the success
            // of the lookup matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean checkAliPayInstalled(Context context) {
        return isInstalled(context, ALIPAY_PACKAGE);
    }
}
