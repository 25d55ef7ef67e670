/*
 * Builds a dialog at runtime from NumberPicker wheels, one per date field plus optional hour and
 * minute, laid out in equal-width columns. The start and end bounds are parsed once in the
 * constructor. show parses and clamps the initial value, seeds the wheels, and resets the day
 * wheel's maximum whenever the year or month turns. On confirm, the wheel values are rebuilt into
 * a Calendar, clamped again to the range, and passed to the listener as text plus milliseconds.
 * setShowTime and setLoop take effect at the next show.
 */
package com.galvino.hardhittercharge.utils.dataChoose;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期(可带时分)选择对话框：年、月、日(、时、分)滚轮，可选范围为构造时给的开始和结束时间("yyyy-MM-dd HH:mm")，
 * 超出范围的选择按边界算。确定后回调所选日期的文字和毫秒值(不显示时间时为当天 00:00)。
 */
public class DateChooser {

    public interface OnDateSelectListener {
        void onDateSelected(String dateStr, long timeMillis);
    }

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final OnDateSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private boolean showTime = true;
    private boolean loop = true;

    public DateChooser(Context context, OnDateSelectListener listener, String startDateTime, String endDateTime) {
        this.context = context;
        this.listener = listener;
        // parse throws IllegalArgumentException for text that does not fit its format, so a bad
        // bound fails at construction.
        this.start = parse(startDateTime);
        this.end = parse(endDateTime);
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** 以 date("yyyy-MM-dd" 或 "yyyy-MM-dd HH:mm")为初始选择弹出对话框。 */
    public void show(String date) {
        Calendar selected = clamp(parse(date));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The year wheel spans only the bound years, but the month and day wheels offer the full
        // calendar. Out-of-range choices are corrected only on confirm.
        NumberPicker year = picker(row, start.get(Calendar.YEAR), end.get(Calendar.YEAR), selected.get(Calendar.YEAR));
        NumberPicker month = picker(row, 1, 12, selected.get(Calendar.MONTH) + 1);
        // The day maximum starts from the initial month, for example 29 when the initial date
        // falls in February 2024.
        NumberPicker day = picker(row, 1, selected.getActualMaximum(Calendar.DAY_OF_MONTH), selected.get(Calendar.DAY_OF_MONTH));
        NumberPicker hour = showTime ? picker(row, 0, 23, selected.get(Calendar.HOUR_OF_DAY)) : null;
        NumberPicker minute = showTime ? picker(row, 0, 59, selected.get(Calendar.MINUTE)) : null;
        // Recomputes the month length from the current year and month wheels. Moving from January
        // 31 to February 2023 sets the maximum to 28, and NumberPicker lowers the current value to
        // fit.
        NumberPicker.OnValueChangeListener days = (p, oldValue, newValue) -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            // Day 1 avoids lenient rollover, which would turn a date such as February 30 into
            // March and report March's length.
            c.set(year.getValue(), month.getValue() - 1, 1);
            day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        year.setOnValueChangedListener(days);
        month.setOnValueChangedListener(days);

        new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar c = Calendar.getInstance();
                    // clear() zeroes seconds and milliseconds, so the result lands exactly on the
                    // minute.
                    c.clear();
                    c.set(year.getValue(), month.getValue() - 1, day.getValue(),
                            hour == null ? 0 : hour.getValue(), minute == null ? 0 : minute.getValue());
                    // Example: with an end of 2024-06-30 18:00, choosing 2024-12-01 08:00 returns
                    // a copy of the end bound.
                    c = clamp(c);
                    // Hour and minute are zeroed after clamping because a clamped bound may carry
                    // a time of day.
                    if (!showTime) {
                        c.set(Calendar.HOUR_OF_DAY, 0);
                        c.set(Calendar.MINUTE, 0);
                    }
                    String text = new SimpleDateFormat(showTime ? DATE_TIME : DATE, Locale.CHINA).format(c.getTime());
                    listener.onDateSelected(text, c.getTimeInMillis());
                })
                .show();
    }

    /**
     * Each wheel gets zero width and weight 1, so the columns share the row equally. setValue
     * comes after min and max so the value is checked against the new limits.
     */
    private NumberPicker picker(LinearLayout row, int min, int max, int value) {
        NumberPicker p = new NumberPicker(context);
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(value);
        p.setWrapSelectorWheel(loop);
        row.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    /**
     * Returns a clone of a bound, so callers that modify the result never alter start or end.
     */
    private Calendar clamp(Calendar c) {
        if (c.before(start)) {
            return (Calendar) start.clone();
        }
        return c.after(end) ? (Calendar) end.clone() : c;
    }

    private static Calendar parse(String text) {
        Calendar c = Calendar.getInstance();
        try {
            // The format is chosen by length: anything longer than 10 characters is read as a date
            // plus time.
            c.setTime(new SimpleDateFormat(text.length() > DATE.length() ? DATE_TIME : DATE, Locale.CHINA).parse(text));
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
        return c;
    }
}
