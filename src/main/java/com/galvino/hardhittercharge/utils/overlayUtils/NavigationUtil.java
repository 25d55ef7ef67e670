/*
 * Opens driving directions to a destination in the first installed map app from a fixed order of
 * three packages. It builds a URI in that app's own scheme and pins the intent to its package; if
 * none is installed, it shows a toast. The singleton is eager and holds no state.
 */
package com.galvino.hardhittercharge.utils.overlayUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.utils.InstallAppUtils;
import com.galvino.hardhittercharge.utils.ToastUtil;

/**
 * 把导航终点交给已安装的地图应用（依次找高德、百度、腾讯），都没装时提示。
 * 坐标为高德地图所用的 GCJ-02 坐标。
 */
public class NavigationUtil {

    private static final String AMAP_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String TENCENT_PACKAGE = "com.tencent.map";

    private static final NavigationUtil instance = new NavigationUtil();

    private NavigationUtil() {
    }

    public static NavigationUtil getInstance() {
        return instance;
    }

    public void openDriver(Activity activity, double lat, double lng, String name) {
        // The name is percent-encoded once and reused by all three URI forms; a null name becomes
        // empty.
        String dname = Uri.encode(name == null ? "" : name);
        String uri;
        String packageName;
        if (InstallAppUtils.isInstalled(activity, AMAP_PACKAGE)) {
            packageName = AMAP_PACKAGE;
            uri = "amapuri://route/plan/?sourceApplication=" + activity.getPackageName()
                    + "&dlat=" + lat + "&dlon=" + lng + "&dname=" + dname + "&dev=0&t=0";
        } else if (InstallAppUtils.isInstalled(activity, BAIDU_PACKAGE)) {
            packageName = BAIDU_PACKAGE;
            // The coordinate part and the name label are encoded as one destination value, and the
            // already encoded name is appended after it. coord_type declares the coordinates as
            // gcj02.
            uri = "baidumap://map/direction?destination=" + Uri.encode("latlng:" + lat + "," + lng + "|name:") + dname
                    + "&coord_type=gcj02&mode=driving&src=" + activity.getPackageName();
        } else if (InstallAppUtils.isInstalled(activity, TENCENT_PACKAGE)) {
            packageName = TENCENT_PACKAGE;
            uri = "qqmap://map/routeplan?type=drive&to=" + dname + "&tocoord=" + lat + "," + lng
                    + "&referer=" + activity.getPackageName();
        } else {
            ToastUtil.getInstance().toast(activity.getResources().getString(R.string.map_no_navigation_app));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage sends the intent only to the chosen app rather than to any app that claims
        // the scheme.
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }
}
