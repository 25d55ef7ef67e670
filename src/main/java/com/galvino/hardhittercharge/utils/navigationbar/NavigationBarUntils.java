/*
 * Detects whether a navigation bar exists or is visible, measures its height and colours it.
 * checkDeviceHasNavigationBar combines a framework resource with a system property.
 * isNavigationBarHasShown reads vendor gesture settings on some brands. On other devices it
 * compares real and usable display sizes, with getNavigateHeight as the bar size.
 * setNavigationBarColor applies the colour through ImmersionBar.
 */
package com.galvino.hardhittercharge.utils.navigationbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.Method;

public class NavigationBarUntils {

    /**
     * 检查设备是否有导航栏
     *
     * */
    public static boolean checkDeviceHasNavigationBar(Activity activity) {
        boolean hasNavigationBar = false;
        Resources rs = activity.getResources();
        // The framework's config_showNavigationBar flag is the starting answer; a missing resource
        // (id 0) leaves false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // SystemProperties is reached by reflection. A qemu.hw.mainkeys value of "1" forces
            // false and "0" forces true. Any other value, or a reflection failure, keeps the
            // resource answer.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;

    }

    public static int getNavigateHeight(Context context){
        // Holds the framework navigation_bar_height dimension in pixels, or 0 when the resource is
        // absent or the lookup throws. This is the configured size, not proof that the bar is on
        // screen.
        int height = 0;
        try {
            Resources resources = context.getResources();
            int resourceId =resources.getIdentifier("navigation_bar_height","dimen","android");
            if(resourceId>0){
                height = resources.getDimensionPixelSize(resourceId);
            }
        }catch (Exception e){
            Log.d("getNavigateHeight", "getNavigateHeight: "+e);
        }
        return height;
    }

    /**
     * 检查是否已经有虚拟导航键
     *
     * */
    public static boolean isNavigationBarHasShown(Context context)  {
        String name = null;

        // On these brands the global setting alone decides. A value of 1 gives false; any other
        // value, including the default 0 when the setting is unset, gives true.
        if (Build.BRAND.equalsIgnoreCase("HUAWEI")) {
            name = "navigationbar_is_min";
        } else if (Build.BRAND.equalsIgnoreCase("XIAOMI") || Build.BRAND.equalsIgnoreCase("Redmi")) {
            name = "force_fsg_nav_bar";
        }
        if (!TextUtils.isEmpty(name)) {
            int value = Settings.Global.getInt(context.getContentResolver(),
                    name,
                    0);
            if (value == 1) {
                return false;
            } else {
                return true;
            }
        }
        //用于小米，华为手机，存在开启全屏手势没有虚拟导航键，判断有无导航键的方法
        //判断导航键是否显示
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return false;
        }
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics point = new DisplayMetrics();
        // getRealMetrics gives the whole panel and getMetrics the area left to the app; the gap
        // between them is the space the bar would take.
        display.getRealMetrics(point);
        int heightPixels = point.heightPixels;
        int widthPixels = point.widthPixels;
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        //屏幕内容高度
        int h = metrics.heightPixels;
        //屏幕内容宽度
        int w = metrics.widthPixels;

        // The longer content side picks the axis, so portrait compares heights and landscape
        // compares widths.
        if(h>w){
            // If content plus a full bar would exceed the real size, no bar fits. For example,
            // real height 2340, content 2260 and bar 130 give 2390 > 2340, so false. With content
            // 2200 this check passes, and dh = 140 later returns true.
            if((h+getNavigateHeight(context))>heightPixels){
                return  false;
            }
        }else {
            if((w+getNavigateHeight(context))>widthPixels){
                return  false;
            }
        }
        int dw = widthPixels - w;
        int dh = heightPixels - h;
        // A leftover gap on either axis counts as a shown bar; equal sizes mean none.
        if (dw > 0 || dh > 0) {
            return true;
        }
        return false;
    }

    /**
     * 设置导航栏颜色
     *
     * */
    public static void setNavigationBarColor(Activity activity,int color){

        // The bar gets the given colour with dark icons requested, and init applies the whole
        // configuration to the activity.
        ImmersionBar.with(activity)
                //解决状态栏和布局重叠问题，默认为false，当为true时不占用状态栏
                .fitsSystemWindows(true)
                .navigationBarColor(color)
                .navigationBarDarkIcon(true)
                .init();
    }

}
