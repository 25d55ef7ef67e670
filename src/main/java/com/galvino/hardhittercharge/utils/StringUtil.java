/*
 * Emptiness checks built on TextUtils.isEmpty: for one value, for any of several values, or for
 * the index of the first empty one.
 */
package com.galvino.hardhittercharge.utils;

import android.text.TextUtils;

public class StringUtil {

    /**
     * 注意：名字虽是 isValidate，调用处都把它当“为空”用，null 或 "" 时返回 true。
     */
    public static boolean isValidate(String value) {
        return TextUtils.isEmpty(value);
    }

    /**
     * 任一值为 null 或 "" 时返回 true。
     */
    public static boolean hasEmptyValue(String... values) {
        // Stops at the first empty value. With no arguments the loop is skipped and false is
        // returned.
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 第一个为 null 或 "" 的值的下标，都不为空时返回 -1。
     */
    public static int indexOfFirstEmpty(String... values) {
        // Example: ("a", "", null) returns 1, because the empty string is reached before null.
        for (int i = 0; i < values.length; i++) {
            if (TextUtils.isEmpty(values[i])) {
                return i;
            }
        }
        return -1;
    }
}
