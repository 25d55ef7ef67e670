/*
 * Carries a list of sign-in day entries as a request bean. Each entry keeps its date as separate
 * year, month and day numbers, and getDate rebuilds a Date by formatting a string and parsing it
 * with the "yyyy-MM-dd" pattern, returning null when parsing fails.
 */
package com.galvino.hardhittercharge.bean.sign;

import com.galvino.hardhittercharge.bean.RequestBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 用户签到列表实体类
 *
 */

public class HHDUserSignListBean extends RequestBean {
    /**
     * Null until set; the getter returns this same list object, so changes made through it reach
     * the bean.
     */
    private List<HHDUserSignItemBean> data;

    public List<HHDUserSignItemBean> getData() {
        return data;
    }

    public void setData(List<HHDUserSignItemBean> data) {
        this.data = data;
    }

    // 内部类，实体类
    public static class HHDUserSignItemBean {
        private int year;
        private int month;
        private int day;

        private int signInDays;

        /**
         * 以Date类型返回此对象签到日期
         *
         * @return 签到日期
         */
        public Date getDate() {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

            // The month is zero-padded when it is below 10, and the day only when the month is
            // also below 10: 2020/3/5 gives "2020-03-05", while 2020/11/5 gives "2020-11-5".
            String dateString = String.format("%d-%d-%d", getYear(), getMonth(), getDay());
            if (getMonth() < 10) {
                dateString = String.format("%d-0%d-%d", getYear(), getMonth(), getDay());
                if (getDay() < 10) {
                    dateString = String.format("%d-0%d-0%d", getYear(), getMonth(), getDay());
                }
            }

            try {
                // The result is midnight of that date in the formatter's default time zone. A
                // failure only prints a message and falls through to return null.
                return format.parse(dateString);
            } catch (ParseException pe) {
                System.out.println("Unparseable using " + format);
            }

            return null;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getSignInDays() {
            return signInDays;
        }

        public void setSignInDays(int signInDays) {
            this.signInDays = signInDays;
        }
    }
}
