// Stand-in for huanghaibin's CalendarView (com.haibin.calendarview, not served by any registry). It shows
// the current month as rows of day cells (one TextView per day, marked days coloured by their scheme);
// a tap on a cell goes through the intercept listener and then to the select listener, as the real view
// does with a touch on its canvas. Months do not scroll.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    /**
     * This view sets no date range, so onCalendarOutOfRange is never called here; the real view
     * calls it for a tap on a day outside its range.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final int curYear;
    private final int curMonth;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarInterceptListener interceptListener;
    private OnCalendarSelectListener selectListener;
    private TextView selected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        buildMonth(now);
    }

    private void buildMonth(java.util.Calendar now) {
        java.util.Calendar first = (java.util.Calendar) now.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = now.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < lead + days; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView day = new TextView(getContext());
            day.setGravity(Gravity.CENTER);
            // Lead cells stay blank, with no tag and no click listener, whereas the real view by
            // default fills them with the previous month's days.
            if (cell >= lead) {
                final Calendar calendar = new Calendar();
                calendar.setYear(curYear);
                calendar.setMonth(curMonth);
                calendar.setDay(cell - lead + 1);
                day.setText(String.valueOf(calendar.getDay()));
                day.setTag(calendar);
                day.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClick((TextView) v, calendar);
                    }
                });
            }
            row.addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void onDayClick(TextView cell, Calendar calendar) {
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        // The tapped cell is only remembered, with no highlight drawn, unlike the real view, which
        // paints the selected day differently.
        selected = cell;
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, true);
        }
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    /** Only the current month is shown, so months never scroll here. */
    public void setMonthViewScrollable(boolean monthViewScrollable) {
    }

    /** Only the current month is shown, so there is nowhere else to scroll from. */
    public void scrollToCurrent() {
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void clearSingleSelect() {
        selected = null;
    }

    public void clearSchemeDate() {
        schemes.clear();
        paint();
    }

    /** Marks the days given under their yyyyMMdd keys. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        schemes.putAll(schemeDates);
        paint();
    }

    private void paint() {
        for (int r = 0; r < getChildCount(); r++) {
            LinearLayout row = (LinearLayout) getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                View cell = row.getChildAt(c);
                Calendar day = (Calendar) cell.getTag();
                Calendar marked = day == null ? null : schemes.get(day.toString());
                int color = Color.TRANSPARENT;
                if (marked != null && !marked.getSchemes().isEmpty()) {
                    Calendar.Scheme scheme = marked.getSchemes().get(0);
                    color = scheme.getShcemeColor() != 0 ? scheme.getShcemeColor() : Color.LTGRAY;
                }
                cell.setBackgroundColor(color);
            }
        }
    }
}
