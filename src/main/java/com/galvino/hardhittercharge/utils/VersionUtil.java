/*
 * Reads the installed app's version code and name, the device identifier and a model-and-release
 * string, and decides whether to offer an update. upDataVersion compares the server's numeric id
 * against getVersionCode. It then either opens HHDUpdateVersionDialog with the release details or,
 * when showTip is set, toasts the update tip followed by getVersionName.
 */
package com.galvino.hardhittercharge.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.bean.VersionBean;
import com.galvino.hardhittercharge.ui.HHDUpdateVersionDialog;

public class VersionUtil{
  
    public static String getDiviceId(Context context){
        // Looks up the telephony system service through the given context and returns its device
        // identifier unchanged.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }
    /* 获取版本号 */
    public static int getVersionCode(Context context) {
        // -1 means "unknown". It stays when the package lookup throws, and upDataVersion treats it
        // as a signal to stop without any dialog or toast.
        int versionCode = -1;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        // Returned when the package lookup fails; otherwise the manifest version name replaces it.
        String versionName = "1.0";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 升级
     * @param versionData  版本信息包含版本号，版本内容描述，是否强制升级，升级路径
     * @param context
     * @param showTip 是否在已是最新版本时展示提示
     */
    public static void upDataVersion(VersionBean.VersionData versionData, BaseActivity context, Boolean showTip, String tag) {
        // Missing data, an empty download url or an empty version string are handled like "already
        // up to date": no dialog, only the optional tip.
        if (versionData == null || TextUtils.isEmpty(versionData.getUrl()) || TextUtils.isEmpty(versionData.getVersion())) {
            if (showTip) {
                ToastUtil.getInstance().toast(context.getResources().getString(R.string.updateTip) + getVersionName(context));
            }
            return;
        }

        int versionCode = getVersionCode(context);
        LogUtil.d("当前版本号versionCode:"+versionCode);
        // Without a readable installed code the comparison below has nothing to compare, so the
        // method returns silently even if showTip is set.
        if (versionCode == -1) {
            return;
        }
        // The server id is compared as a version code, not the version string. For example, id 12
        // against installed code 11 shows the dialog, while 11 or lower falls to the tip branch.
        if (versionData.getId() > versionCode) {
            //弹窗，显示出升级内容
            String title = context.getResources().getString(R.string.findNewVersion) + versionData.getVersion();
            HHDUpdateVersionDialog updateDialog = new HHDUpdateVersionDialog();
            // The dialog receives the keys version, title, content, url and isForce. isForce is
            // true only when getIsMust() is exactly 1.
            Bundle bundle = new Bundle();
            bundle.putString("version",versionData.getVersion());
            bundle.putString("title",title);
            bundle.putString("content",versionData.getDescription());
            bundle.putString("url",versionData.getUrl());
            bundle.putBoolean("isForce",versionData.getIsMust()==1);
            updateDialog.setArguments(bundle);
            // tag names this dialog in the activity's support fragment manager.
            updateDialog.show(context.getSupportFragmentManager(), tag);
        } else {
            //提示，您的软件已经是最新版本
            if (showTip) {
                ToastUtil.getInstance().toast(context.getResources().getString(R.string.updateTip) + getVersionName(context));
            }
        }
    }
    public static String getOsVersion() {

        Build build = new Build();
        String model = build.MODEL;
        String build_version = Build.VERSION.RELEASE;

        // Joins the device model and Android release with " -- ", e.g. model "ABC" and release
        // "12" give "ABC -- 12".
        return model + " -- " +build_version;
    }
  
}
