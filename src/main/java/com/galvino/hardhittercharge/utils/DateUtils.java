/*
 * Static helpers that turn epoch milliseconds and second counts into display text. The duration
 * methods take their unit labels from string resources, so they need a Context; the clock formats
 * do not.
 */
package com.galvino.hardhittercharge.utils;

import android.content.Context;

import com.galvino.hardhittercharge.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 列表和支付结果里用到的时间、时长格式化。
 */
public class DateUtils {

    /**
     * 毫秒时间戳转 yyyy-MM-dd HH:mm:ss。
     */
    public static String timeDate(long millis) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe. The
        // output uses the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /**
     * 一天内的秒数转 HH:mm，例：28800 为 "08:00"。
     * 结束时间带秒时向上取整到分钟，例：86399（23:59:59）为 "24:00"。负数返回 ""。
     */
    public static String getTimeWithSecond(int seconds, boolean isEnd) {
        if (seconds < 0) {
            return "";
        }
        // End times round up to the next whole minute and start times truncate, so 30 seconds
        // gives 00:00 as a start and 00:01 as an end.
        int minutes = isEnd ? (seconds + 59) / 60 : seconds / 60;
        return String.format(Locale.CHINA, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * 秒数转“x小时x分钟x秒”，前面为 0 的单位省略，例：3725 为 1小时2分钟5秒，65 为 1分钟5秒。
     */
    public static String getTimeStringWithSecond(Context context, int seconds) {
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (hour > 0) {
            sb.append(hour).append(context.getString(R.string.map_list_hour));
        }
        // Once hours are shown, the minute part stays even when it is zero, so 3605 yields hour 1,
        // minute 0 and second 5. Negative input skips both branches and prints only negative
        // seconds.
        if (hour > 0 || minute > 0) {
            sb.append(minute).append(context.getString(R.string.duration_min));
        }
        sb.append(seconds % 60).append(context.getString(R.string.sec));
        return sb.toString();
    }

    /**
     * 秒数转“x小时x分钟”，不足一分钟的部分舍去，不到一小时只显示分钟，例：5400 为 1小时30分钟。
     */
    public static String formatSeconds(Context context, int seconds) {
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        if (hour > 0) {
            return hour + context.getString(R.string.map_list_hour) + minute + context.getString(R.string.duration_min);
        }
        // Under an hour the leftover seconds are dropped, so 59 gives 0 minutes.
        return minute + context.getString(R.string.duration_min);
    }
}
