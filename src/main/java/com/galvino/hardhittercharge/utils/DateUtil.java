/*
 * Parses loosely written date strings and formats dates, epoch values and the current time as
 * strings in fixed patterns, and answers calendar questions such as the first or last day of a
 * month, the weekday, and whether a time is today. Most string-taking methods first go through
 * turnString2Date, which returns null for empty, unrecognised or unparseable input. Formatting
 * goes through getDateString, which turns any formatting failure into an empty string. Every
 * method is static and builds its own SimpleDateFormat or Calendar on each call, so calls share no
 * state, and results follow the device's default time zone.
 */
package com.galvino.hardhittercharge.utils;

import android.content.Context;
import android.text.TextUtils;

import com.galvino.hardhittercharge.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 将日期字符串按指定格式重新格式化
     *
     * @param date
     * @param pattern
     * @return
     */
    public static String convertDate(String date, String pattern) {
        // An unparseable string gives a null Date here, and the result is then whatever
        // getDateString returns for it.
        Date date2 = turnString2Date(date);
        return getDateString(date2, pattern);
    }

    /**
     * 将毫秒值按指定格式格式化
     *
     * @param dateLong
     * @param pattern
     * @return
     */
    public static String convertDate(long dateLong, String pattern) {
        return getDateString(new Date(dateLong), pattern);
    }

    /**
     * 时间戳转标准化时间
     *
     * @param context
     * @param time
     * @param delaySeconds
     * @return
     */
    public static String formatTimestampDelay(Context context, int time,
                                              int delaySeconds) {
        // time and delaySeconds are epoch seconds, converted to milliseconds here.
        java.util.Date date = new java.util.Date((time + delaySeconds) * 1000L);
        String hour;
        String min;
        // dt becomes today at 23:59:59 in local time, keeping the current millisecond part. It
        // marks the end of today.
        java.util.Date dt = new java.util.Date();
        dt.setHours(23);
        dt.setMinutes(59);
        dt.setSeconds(59);
        // A positive interval means the target falls after today. For example, a target of
        // tomorrow 08:00 gives about 8 hours, so the result is tomorrow's label with "08:00".
        long timeInterval = date.getTime() - dt.getTime();
        date = new java.util.Date((time + delaySeconds) * 1000L);
        // Hours and minutes are zero-padded to two digits by hand, so 7:05 becomes "07:05".
        if (date.getHours() < 10) {
            hour = "0" + date.getHours();
        } else {
            hour = String.valueOf(date.getHours());
        }
        if (date.getMinutes() < 10) {
            min = "0" + date.getMinutes();
        } else {
            min = String.valueOf(date.getMinutes());
        }
        // Anything up to the end of today, including past times, gets the "today" label.
        if (timeInterval <= 0) {
            return context.getResources().getString(R.string.order_today) + hour
                    + ":" + min;
        } else if (timeInterval <= 24 * 60 * 60 * 1000L) {
            return context.getResources().getString(R.string.order_tomorrow)
                    + hour + ":" + min;
        }
        return getDateString(date, "yyyy-MM-dd HH:mm");
    }

    public static String getDateFormatedByYMD(long time) {
        // Takes epoch seconds, not milliseconds, and multiplies by 1000.
        Date date = new Date(time * 1000L);
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sd.format(date);
    }

    /**
     * 获取一个时间的加上几天后的格式为yyyy-MM-dd 的字符串
     *
     * @param date 原始日期
     * @param t    需要加的天数
     * @return 加上天数后的日期的字符串
     */
    public static String getDateSimpleFromACertainDate(Date date, int t) {
        // Moves the caller's Date in place, so the caller also sees the shifted time. Each day is
        // a fixed 24 hours, so t = -1 steps back one day.
        date.setTime(date.getTime() + t * 24l * 60l * 60l * 1000l);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 获取一个日期字符串加上几天后的格式为yyyy-MM-dd 的字符串
     *
     * @param date 原始日期字符串
     * @param t    需要加的天数
     * @return 加上天数后的日期的字符串, 无法解析时为null
     */
    public static String getDateSimpleFromACertainDate(String date, int t) {
        // Unlike the Date overload, this parses a fresh Date and leaves the input untouched. An
        // unparseable string returns null instead of throwing.
        Date parsed = turnString2Date(date);
        if (parsed != null) {
            parsed.setTime(parsed.getTime() + t * 24l * 60l * 60l * 1000l);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(parsed);
        }
        return null;
    }

    public static String getDateString(Date date, String fomat) {
        // An invalid pattern, or any other failure while formatting, is logged and yields ""
        // rather than propagating.
        try {
            SimpleDateFormat sd = new SimpleDateFormat(fomat, Locale.CHINA);
            return sd.format(date);
        } catch (Exception e) {
            LogUtil.i(ExceptionUtil.getExceptionTraceString(e));
            return "";
        }
    }

    public static String getDateString(Date date) {
        String fomat = "yyyy-MM-dd HH:mm:ss";
        return getDateString(date, fomat);
    }

    /**
     * 可以转换string毫秒值为date
     *
     * @param dateMillis
     * @return
     */
    public static String getDateStringFromMillisecondsString(String dateMillis) {
        // Input that is not numeric leaves longDate at 0, which makes the method return "". An
        // input of "0" also returns "".
        long longDate = 0;
        try {
            longDate = Long.parseLong(dateMillis);
        } catch (Exception e) {
        }
        Date date = new Date();
        date.setTime(longDate);
        return (0 == longDate ? "" : getDateString(date));
    }

    /**
     * 得到某个日期是星期几,字符串形式,周日是第一天
     *
     * @param date_str
     * @return
     */
    public static String getDayOfWeekName(String date_str) {
        if (TextUtils.isEmpty(date_str)) {
            return "";
        }
        Date date_date = turnString2Date(date_str);
        String dayName = "";
        if (null != date_date) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date_date);
            // Calendar numbers weekdays from 1 for Sunday to 7 for Saturday, which the switch maps
            // to Chinese day names.
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK); // 获取指定日期转换成默认时区时间的日期ID
            switch (dayOfWeek) {
                case 1:// 周日算第一天
                    dayName = "周日";
                    break;
                case 2:
                    dayName = "周一";
                    break;
                case 3:
                    dayName = "周二";
                    break;
                case 4:
                    dayName = "周三";
                    break;
                case 5:
                    dayName = "周四";
                    break;
                case 6:
                    dayName = "周五";
                    break;
                case 7:
                    dayName = "周六";
                    break;
            }
        }
        // Stays "" when the string cannot be parsed.
        return dayName;
    }

    /**
     * 获取本月的第一天 字符串
     *
     * @return
     */
    public static String getFirstDayOfMonth() {
        // Only year and month come from the current time. The day is always appended as "01".
        String now = formatNowWithPattern("yyyy-MM");
        return now + "-01";
    }

    /**
     * 获取给定日期所在月的第一天
     *
     * @return
     */
    public static String getFirstDayOfMonth(String date) {
        return getFirstDayOfMonth(turnString2Date(date));
    }

    /**
     * 获取给定日期所在月的第一天
     *
     * @return
     */
    public static String getFirstDayOfMonth(Date date) {
        return getDateString(date, "yyyy-MM") + "-01";
    }

    /**
     * 根据用户输入，返回次月的第一天
     *
     * @param date
     * @return
     */
    public static String getFirstDayOfNextMonth(String date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(turnString2Date(date));
        // Converts the zero-based Calendar month to 1–12 and then adds one for the next month.
        int origin_month = cal.get(Calendar.MONTH) + 1;
        origin_month++;// 月数加一
        // Example for November: origin_month is 12, so the year gains 1 and the remainder is 0.
        // The branch below resets this to December of the same year. For December, origin_month is
        // 13, giving next year and month 1.
        int next_month_years = cal.get(Calendar.YEAR) + origin_month / 12;// 可能年数要递增
        int next_month_months = origin_month % 12;// 获取推算后的月
        if (0 == next_month_months) { //如果除余为0，年份多增加了1，月份应该是12月
            next_month_months = 12;
            next_month_years--;
        }
        return next_month_years + "-" + (next_month_months > 9 ? next_month_months : "0" + next_month_months) + "-01";
    }

    /**
     * 根据用户输入，返回上个月的第一天
     *
     * @param date
     * @return
     */
    public static String getFirstDayOfPreviousMonth(String date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(turnString2Date(date));
        int year = cal.get(Calendar.YEAR);// 获取年
        // The zero-based Calendar month already equals the 1-based number of the previous month.
        // For March, MONTH is 2, which gives "02". January gives 0, which becomes December of the
        // prior year.
        int month = cal.get(Calendar.MONTH);// 获取月
        if (month == 0) {// 处理月份
            month = 12;
            year = year - 1;
        }
        // Month values are zero-padded so the result always has the yyyy-MM-dd shape.
        return year + "-" + (month > 9 ? month : "0" + month) + "-01";
    }

    public static int getHourForDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 判断某个日期是否为周六或周日
     *
     * @param date 需要判断的日期
     * @return 若为周六或者周日则true; 否则false
     */
    public static boolean isWeekend(String date) {
        Calendar calendar = Calendar.getInstance();
        int week = -1;
        try {
            // A null Date from an unparseable string can make setTime fail. The catch then reports
            // false.
            calendar.setTime(turnString2Date(date));
            week = calendar.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            return false;
        }
        if (Calendar.SATURDAY == week || Calendar.SUNDAY == week) {
            return true;
        }
        return false;
    }

    /**
     * 获取给定日期所在月的最后一天
     *
     * @return
     */
    public static String getLastDayOfMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        // getActualMaximum gives the real month length, for example 29 for February 2024. The day
        // needs no padding because a month has at least 28 days.
        return year + "-" + (month > 9 ? month : "0" + month) + "-" + cal.getActualMaximum(Calendar.DATE);

    }

    /**
     * 获取给定日期所在月的最后一天 字符串
     *
     * @return
     */
    public static String getLastDayOfMonth(String date) {
        return getLastDayOfMonth(turnString2Date(date));
    }

    /**
     * 获取本月的最后一天 字符串
     *
     * @return
     */
    public static String getLastDayOfMonth() {
        String now = formatNowWithPattern("yyyy-MM");
        Calendar cal = Calendar.getInstance();
        // The fresh Calendar holds the current moment, so this is the length of the current month.
        return now + "-" + cal.getActualMaximum(Calendar.DATE);
    }

    private static String formatNowWithPattern(String pattern) {
        long ldt = System.currentTimeMillis();
        Date dt = new Date(ldt);
        return getDateString(dt, pattern);
    }

    /**
     * 根据用户输入，返回下个月的最后一天
     *
     * @param date
     * @return
     */
    public static String getLastDayOfNextMonth(String date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(turnString2Date(date));
        int origin_month = cal.get(Calendar.MONTH) + 1;
        origin_month++;// 月数加一
        int next_month_years = cal.get(Calendar.YEAR) + origin_month / 12;// 可能年数要递增
        int next_month_months = origin_month % 12;// 获取推算后的月
        if (0 == next_month_months) { //如果除余为0，年份多增加了1，月份应该是12月
            next_month_months = 12;
            next_month_years--;
        }
        // The day is set to 1 before the year and month change. Otherwise a day such as 31 would
        // roll into the following month when the target month is shorter.
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.YEAR, next_month_years);
        cal.set(Calendar.MONTH, next_month_months - 1);
        return next_month_years
                + "-"
                + ((next_month_months = cal.get(Calendar.MONTH) + 1) > 9 ? next_month_months
                : "0" + next_month_months) + "-"
                + cal.getActualMaximum(Calendar.DATE);
    }

    /**
     * 根据用户输入，返回上个月的最后一天
     *
     * @param date
     * @return
     */
    public static String getLastDayOfPreviousMonth(String date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(turnString2Date(date));
        int year = cal.get(Calendar.YEAR);// 获取年
        int month = cal.get(Calendar.MONTH);// 获取月
        if (month == 0) {// 处理月份
            month = 12;
            year = year - 1;
        }
        // Day 1 is set first for the same reason as in getLastDayOfNextMonth. For example, March
        // 31 moved to February would otherwise roll over.
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        return year
                + "-"
                + ((month = cal.get(Calendar.MONTH) + 1) > 9 ? month : "0"
                + month) + "-" + cal.getActualMaximum(Calendar.DATE);
    }

    public static long getMilliseconds(String startTime) {
        Date date = turnString2Date(startTime);
        // Returns 0 when the string cannot be parsed. Callers comparing values treat 0 as "no
        // date".
        return date == null ? 0 : date.getTime();
    }

    /**
     * @return yyyy年MM月dd日
     */
    public static String getNowDate2() {
        long l = System.currentTimeMillis();
        Date data = new Date(l);
        SimpleDateFormat sd = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        return sd.format(data);
    }

    /**
     * @return yyyy/MM/dd
     */
    public static String getNowDate3() {
        long l = System.currentTimeMillis();
        Date data = new Date(l);
        SimpleDateFormat sd = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        return sd.format(data);
    }

    /**
     * @return yyyy.MM.dd HH:mm
     */
    public static String getNowDate4() {
        long l = System.currentTimeMillis();
        Date data = new Date(l);
        SimpleDateFormat sd = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA);
        return sd.format(data);
    }

    /**
     * @return yyyy.MM.dd
     */
    public static String getNowDate5() {
        long l = System.currentTimeMillis();
        Date data = new Date(l);
        SimpleDateFormat sd = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        return sd.format(data);
    }

    /**
     * @return yyyy-MM-dd
     */
    public static String getNowDateFormatedByYMD() {
        long l = System.currentTimeMillis();
        Date data = new Date(l);
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sd.format(data);
    }

    public static String getTime(Date date) {
        SimpleDateFormat sd = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return sd.format(date);
    }

    public static String getTimeSimpleString(Date date) {
        SimpleDateFormat sd = new SimpleDateFormat("HH:mm", Locale.CHINA);
        return sd.format(date);
    }

    public static String getTimeStamp() {
        long l = System.currentTimeMillis();
        Date data = new Date(l);
        // Packs the current time into a digits-only string for use as a timestamp.
        SimpleDateFormat sd = new SimpleDateFormat("yyyyMMddHHmmssSS", Locale.CHINA);
        return sd.format(data);
    }

    public static String getWeekday() {
        Date data = new Date();
        // Uses the device's default locale, so the full weekday name follows the system language.
        SimpleDateFormat df = new SimpleDateFormat("EEEE");
        return df.format(data);
    }

    /**
     * 判断某个时间有没有在今天出现
     *
     * @param time
     * @return
     */
    public static boolean isInToday(Date time) {
        Date date = new Date();
        Calendar pre = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        pre.setTime(date);
        now.setTime(time);
        // Compares day, month and year in the default time zone, so two times on the same calendar
        // date match regardless of hour.
        if (pre.get(Calendar.DATE) == now.get(Calendar.DATE)
                && (pre.get(Calendar.MONTH) == now.get(Calendar.MONTH))
                && (pre.get(Calendar.YEAR) == now.get(Calendar.YEAR))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断某个时间有没有在昨天出现
     *
     * @param date
     * @return
     */
    public static boolean isInYesterday(Date date) {
        // Shifting forward 24 hours turns a time from yesterday into a time today, so the today
        // check answers the yesterday question.
        Date yesterday = new Date(date.getTime() + 24 * 60 * 60 * 1000);
        return isInToday(yesterday);
    }

    public static boolean isToday(String time) {
        // Both sides are cut to yyyy-MM-dd and parsed back to midnight, so only the calendar date
        // is compared.
        return (getMilliseconds(getDateSimpleString(turnString2Date(time)))
                == getMilliseconds(getNowDateFormatedByYMD()));
    }

    /**
     * 判断给定时间是否晚于当前时间
     *
     * @param date
     * @return
     */
    public static boolean before(String date) {
        Date destine = turnString2Date(date);
        Date now = new Date();
        // Returns true when the parsed date is later than the current moment.
        return destine.after(now);
    }

    public static String getAmOrPM() {
        int hour = getHourForDay();
        // Hours 0–11 are "AM" and 12–23 are "PM".
        if (hour >= 0 && hour < 12) {
            return "AM";
        }
        return "PM";
    }

    public static String getDateSimpleString(Date date) {
        String fomat = "yyyy-MM-dd";
        return getDateString(date, fomat);
    }

    public static String getNowDate() {
        return formatNowWithPattern("yyyy-MM-dd HH:mm:ss");
    }

    public static String getNowDateAll() {
        return formatNowWithPattern("yyyy-MM-dd HH:mm:ss.SSS");
    }

    public static String getNowDateSimple() {
        return formatNowWithPattern("yyyy-MM-dd");
    }

    public static int isDayOrNight() {
        int time = getHourForDay();
        // Hours 6 through 17 count as day, returned as 0. Every other hour returns 1.
        if (time >= 6 && time < 18) {
            // 0为白天
            time = 0;
        } else {
            // 1为黑夜
            time = 1;
        }
        return time;
    }

    public static Date turnString2Date(String dateStr) {
        Date date = null;
        if (TextUtils.isEmpty(dateStr)) {
            return date;
        }
        /**
         * 将字符串中的 / 年 月 替换为 - , 去掉 日
         */
        dateStr = dateStr.replace("/", "-").replace("年", "-").replace("月", "-").replace("日", "");
        String datePattern = "";
        /**
         * 根据字符串长度选择日期格式
         */
        switch (dateStr.length()) {
            case 8:// yyyyMMdd or yyyy-M-d
                // Eight characters with a dash means single-digit month and day. SimpleDateFormat
                // accepts those against "yyyy-MM-dd". Without a dash, the input is read as compact
                // "yyyyMMdd", such as "20240305".
                datePattern = dateStr.contains("-") ? "yyyy-MM-dd" : "yyyyMMdd";
                break;
            case 9:// yyyy-M-d
            case 10:// yyyy-MM-dd
                datePattern = "yyyy-MM-dd";
                break;
            case 14:// yyyy-M-d HH:mm
            case 15:// yyyy-M-dd HH:mm
            case 16:// yyyy-MM-dd HH:mm
                // For example, "2024-03-05 08:30" has 16 characters and so takes this pattern.
                datePattern = "yyyy-MM-dd HH:mm";
                break;
            case 17:// yyyy-M-d HH:mm:ss
            case 18:// yyyy-M-dd HH:mm:ss
            case 19:// yyyy-MM-dd HH:mm:ss
                datePattern = "yyyy-MM-dd HH:mm:ss";
                break;
        }
        // Lengths not listed above, such as 11–13 or more than 19, give null without attempting a
        // parse.
        if ("".equals(datePattern)) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(datePattern, Locale.CHINA);
        try {
            // A ParseException is logged and printed, and date stays null, so callers receive null
            // for text of the right length but the wrong content.
            date = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            LogUtil.i("错误的时间格式：" + dateStr);
            e.printStackTrace();
        }
        return date;
    }
}
