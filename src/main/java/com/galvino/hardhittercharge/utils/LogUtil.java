/*
 * Gates android.util.Log calls on one static threshold. Each method logs only when level is at or
 * below its own rank, from verbose 1 to error 5. The one-argument forms use the fixed tag
 * "---log---", and the two-argument forms take the caller's tag.
 */
package com.galvino.hardhittercharge.utils;

import android.util.Log;

/*
* 日志输出工具，可以设置日志输出级别，根据日志级别决定是否输出
* */

public class LogUtil {

    /**
     * Public and mutable. With the default of 1 every call is emitted, 3 drops v and d, and any
     * value above 5 silences all output.
     */
    public static int level = 1; //设定日志输出级别，在此级别之后的日志才会输出

    // 日志级别由低至高:
    // verbose = 1
    // debug   = 2
    // info    = 3
    // warn    = 4
    // error   = 5

    public static void d(String info) {
        if (LogUtil.level <= 2)
            Log.d("---log---", info);
    }

    public static void e(String info) {
        if (LogUtil.level <= 5)
            Log.e("---log---", info);
    }

    public static void i(String info) {
        if (LogUtil.level <= 3)
            Log.i("---log---", info);
    }

    public static void v(String info) {
        if (LogUtil.level <= 1)
            Log.v("---log---", info);
    }

    public static void w(String info) {
        if (LogUtil.level <= 4)
            Log.w("---log---", info);
    }

    public static void d(String tag, String info) {
        if (LogUtil.level <= 2)
            Log.d(tag, info);
    }

    public static void e(String tag, String info) {
        if (LogUtil.level <= 5)
            Log.e(tag, info);
    }

    public static void i(String tag, String info) {
        if (LogUtil.level <= 3)
            Log.i(tag, info);
    }

    public static void v(String tag, String info) {
        if (LogUtil.level <= 1)
            Log.v(tag, info);
    }

    public static void w(String tag, String info) {
        if (LogUtil.level <= 4)
            Log.w(tag, info);
    }

}
