/*
 * Applies status bar styles through the ImmersionBar library, with one builder chain per call
 * ending in init(). Methods that pass fitsSystemWindows(true) keep content below the bar and set
 * its colour. The full-screen variants pass false, so layouts draw under the bar and must add
 * their own top margin. Dark-font calls pair the flag with an alpha of 0.7f, which the library
 * applies to the bar where dark icons are not supported.
 */
package com.galvino.hardhittercharge.utils;

import android.app.Activity;

import androidx.annotation.ColorRes;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.galvino.hardhittercharge.R;

/**
 * 状态栏设置
 */
public class StatusBarUtil {

    /**
     * 显示默认样式的statusBar
     */
    public static void showDefaultBar(Activity activity){
        // Uses the app's header colour with dark icons.
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.clr_head_bg)
                .statusBarDarkFont(true, 0.7f)
                .init();
    }

    /**
     * 设置全屏bar，全屏时需同时设置布局的marginTop
     */
    public static void showFullScreenBar(Activity activity){
        // Sets neither colour nor icon shade, so those keep whatever ImmersionBar applies by
        // default.
        ImmersionBar.with(activity)
                .fitsSystemWindows(false)
                .init();
    }

    public static void showFullScreenBar(Activity activity,boolean isDarkFont){
        ImmersionBar.with(activity)
                .fitsSystemWindows(false)
                .statusBarDarkFont(isDarkFont,0.7f)
                .init();
    }

    public static void showFullScreenBarWithFragment(Fragment fragment,boolean isDarkFont){
        // Binds to the fragment instead of its activity, for fragments that style the bar
        // themselves.
        ImmersionBar.with(fragment)
                .fitsSystemWindows(false)
                .statusBarDarkFont(isDarkFont,0.7f)
                .init();
    }

    /**
     * 显示白色背景黑色字体
     */
    public static void showWhiteBar(Activity activity){
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true,0.7f)
                .init();
    }

    public static void showBar(Activity activity, @ColorRes int color){
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarColor(color)
                .statusBarDarkFont(true,0.7f)
                .init();
    }

    public static void showBar(Activity activity, String barColor, boolean isDarkFont){
        // Takes the colour as a string, which the library parses, for example "#FFFFFF".
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarColor(barColor)
                .statusBarDarkFont(isDarkFont,0.7f)
                .init();
    }

    /**
     * Same as the two-argument resource form, but the caller chooses the icon shade.
     */
    public static void showBar(Activity activity, @ColorRes int color, boolean isDarkFont){
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarColor(color)
                .statusBarDarkFont(isDarkFont,0.7f)
                .init();
    }
}
