/*
 * Runs a dialog-driven runtime-permission flow for an Activity and reports the outcome through
 * PermissionListener. checkAndRequestPermission first needs the GPS provider to be on. It then
 * collects the denied permissions, explains them in a dialog and requests them with code 1026. The
 * Activity must forward its results to onRequestPermissionResult and onActivityResult. A
 * PermissionTool carries state between these calls: the denied set, re-checked after the
 * app-settings return (1027), and the original request, replayed after the location-settings
 * return (1028). isCameraPermission probes the camera directly instead of asking the permission
 * system.
 */
package com.galvino.hardhittercharge.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galvino.hardhittercharge.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
* 权限管理工具，将申请权限的一系列操作进行了封装
* 该工具会检测自身需要的权限是否已被授权，
* 如果没有授权，提示用户后请求这些权限。
* 需在Activity的onRequestPermissionsResult和onActivityResult中
* 调用该工具中对应的方法
* */

public class PermissionUtil {

    /**
     * allGranted(false) means nothing needed asking, and true means the permissions were granted
     * after a request or on return from app settings. partiallyGranted receives the permissions
     * still missing, which can be all of those asked for.
     */
    public  interface PermissionListener {
        void allGranted(boolean isFirstApply);
        void partiallyGranted(String ...permissions);
    }

    private static boolean isPermissionDenied(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_DENIED;
    }

    /**
     * Each call returns a fresh tool. The Activity must keep the same instance to receive results,
     * because the state lives in its fields.
     */
    public static PermissionTool getPermissionTool(PermissionListener listener) {
        return new PermissionTool(listener);
    }

    public static class PermissionTool {
        /**
         * The subset of the request found denied, re-checked when the app settings page returns.
         */
        private String [] permissions;
        /**
         * The full last request with its type and function text, kept so the 1028 return can
         * repeat the check unchanged.
         */
        private String [] requestedPermissions;
        private String requestedType;
        private String requestedFunction;
        private PermissionListener listener;
        private PermissionTool(PermissionListener listener) {
            this.listener = listener;
        }

        /**
         * 检测所需权限是否已被授权，分以下情况分别处理
         * 1、定位服务未开启时，提示用户前往系统设置开启
         * 2、存在未授权的权限时，提示用户后请求这些权限
         * 3、所有权限都已被授权，调用allGranted方法，参数为false
         * @param activity activity
         * @param systemType 系统权限类型
         * @param systemFunction 系统功能使用场景
         * @param permissions 需要检测的权限
         */
        public void checkAndRequestPermission(@NonNull Activity activity, final String systemType, final String systemFunction, String ...permissions) {
            this.requestedPermissions = permissions;
            this.requestedType = systemType;
            this.requestedFunction = systemFunction;
            // If location services are off, the flow stops before any permission is checked.
            // Neither button calls the listener; only the settings button leads back here, through
            // code 1028.
            if (!LocationUtils.getInstance().isLocationEnable(activity)) {
                AlertUtils.showDialog2(activity,activity.getResources().getString(R.string.setLocation),activity.getResources().getString(R.string.setLocationMsg), activity.getResources().getString(R.string.cancle), activity.getResources().getString(R.string.set), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertUtils.dismissDailog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertUtils.dismissDailog();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivityForResult(intent, 1028);
                    }
                });
                return;
            }
            List<String> deniedList = new ArrayList<>();
            // 判断出没有被允许的权限
            for (String permission : permissions) {
                if (PermissionUtil.isPermissionDenied(activity, permission)) {
                    deniedList.add(permission);
                }
            }
            // The dialog text joins the type and function between resource strings. Declining
            // reports every denied permission without asking the system.
            if (deniedList.size() > 0) {
                // 存在拒绝的权限
                this.permissions = deniedList.toArray(new String[deniedList.size()]);
                AlertUtils.showDialog2(activity,activity.getResources().getString(R.string.openPermission),activity.getResources().getString(R.string.openPermissionTip) + systemType + activity.getResources().getString(R.string.openPermissionTip2) + systemFunction + activity.getResources().getString(R.string.openPermissionTip1), activity.getResources().getString(R.string.no), activity.getResources().getString(R.string.yes), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertUtils.dismissDailog();
                        listener.partiallyGranted(deniedList.toArray(new String[deniedList.size()]));
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertUtils.dismissDailog();
                        // Requests only the denied subset, with the code 1026 that
                        // onRequestPermissionResult looks for.
                        ActivityCompat.requestPermissions(activity, PermissionTool.this.permissions, 1026);
                    }
                });
            } else {
                // 权限已经被全部允许
                listener.allGranted(false);
            }
        }

        /**
         * 打开应用详情设置页面
         */
        private void openAppSettings(Activity activity) {
            // Opens this app's system details page. Code 1027 makes onActivityResult re-check the
            // stored denied set on return.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, 1027);
        }

        /**
         * 在activity.onRequestPermissionResult()中调用该方法
         * @param activity activity
         * @param requestCode 请求码
         * @param permissions 权限数组
         * @param grantResults 授权结果数组
         */
        public void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, @NonNull int[] grantResults) {
            // Other request codes are ignored, so the Activity can forward every result here.
            if (requestCode == 1026) {
                List<String> unAuthorized = new ArrayList<>();
                boolean ok = grantResults.length > 0;
                // grantResults and permissions are parallel arrays. An empty grantResults means the
                // request was interrupted, so the stored denied permissions are reported.
                if (!ok && this.permissions != null) {
                    unAuthorized.addAll(Arrays.asList(this.permissions));
                }
                // Any entry that is not GRANTED adds its name from the parallel permissions array
                // and clears ok. Example: results [GRANTED, DENIED] for [A, B] report only B.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        unAuthorized.add(permissions[i]);
                        ok = false;
                    }
                }
                // In the failure dialog, declining reports the missing permissions. The other
                // button opens app settings, whose return comes back through 1027.
                if (ok) {
                    // 所有权限被求成功
                    listener.allGranted(true);
                } else {
                    // 有权限没有申请成功
                    AlertUtils.showDialog2(activity, activity.getResources().getString(R.string.getPermissionFail), activity.getResources().getString(R.string.getPermissionFailTip), activity.getResources().getString(R.string.cancle), activity.getResources().getString(R.string.set), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AlertUtils.dismissDailog();
                            listener.partiallyGranted(unAuthorized.toArray(new String[unAuthorized.size()]));
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AlertUtils.dismissDailog();
                            openAppSettings(activity);
                        }
                    });
                }
            }
        }

        /**
         *  在activity.onActivityResult()中调用该方法
         * @param activity activity
         * @param requestCode 请求码
         */
        public void onActivityResult(Activity activity, int requestCode, int resultCode) {
            // Collects what is still denied after the settings page closes. resultCode is not
            // used, since the grant state is read again instead.
            List<String> permissions = new ArrayList<>();
            // 1028 repeats the full check with the last requested permissions. Only 1027 re-checks
            // the stored permissions. Any other code is ignored here.
            if (requestCode == 1028) {
                // If a request was stored, the repeated check reports through the listener itself;
                // otherwise nothing is reported.
                if (requestedPermissions != null) {
                    checkAndRequestPermission(activity, requestedType, requestedFunction, requestedPermissions);
                }
                return;
            }
            if (requestCode != 1027) {
                return;
            }
            if (requestCode == 1027) {
                // 从应用设置页面返回
                if (this.permissions != null) {
                    for (int i = 0; i < this.permissions.length; i ++) {
                        if (PermissionUtil.isPermissionDenied(activity, this.permissions[i])) {
                            // 仍未授予的权限
                            permissions.add(this.permissions[i]);
                        }
                    }
                }
            }
            // An empty list means every permission denied earlier is now granted.
            if (permissions.size() > 0) {
                listener.partiallyGranted(permissions.toArray(new String[permissions.size()]));
            } else {
                listener.allGranted(true);
            }
        }
    }

    /**
     * Opening and releasing the camera tests real access. Any exception yields false, including a
     * camera busy elsewhere or a null result from open() on a device with no back-facing camera.
     */
    public static boolean isCameraPermission() {
        boolean has = true;
        try {
            Camera.open().release();
        } catch (Exception e) {
            has = false;
        }
        return has;
    }
}
