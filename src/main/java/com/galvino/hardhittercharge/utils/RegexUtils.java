/*
 * Validators for mobile number, password, tax number, phone or fax, and email. Each uses a
 * precompiled Pattern that must match the whole string, and null always counts as invalid.
 */
package com.galvino.hardhittercharge.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    /* 中国大陆手机号：1 开头，第二位 3-9，共 11 位 */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");
    /* 密码：6-16 位，必须同时含字母和数字，且只能是字母和数字 */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    /* 纳税人识别号：15、17、18 或 20 位数字和大写字母(统一社会信用代码为 18 位) */
    private static final Pattern TAX_NUMBER = Pattern.compile("^([0-9A-Z]{15}|[0-9A-Z]{17,18}|[0-9A-Z]{20})$");
    /* 电话或传真：数字，可带区号连字符和开头的 + */
    private static final Pattern PHONE_OR_FAX = Pattern.compile("^\\+?[0-9]+(-[0-9]+)*$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isMobileExact(String input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }

    /**
     * @return 0 合格；1 长度不在 6-16 位（psw_format_length）；2 格式不对（psw_format_err）
     */
    public static int isPassword(String password) {
        // Length is checked first so the caller can tell a length error from a content error. For
        // example, abcdefg has a valid length but no digit, so it returns 2.
        if (password == null || password.length() < 6 || password.length() > 16) {
            return 1;
        }
        return PASSWORD.matcher(password).matches() ? 0 : 2;
    }

    public static boolean isTaxNumber(String input) {
        return input != null && TAX_NUMBER.matcher(input).matches();
    }

    public static boolean isPhoneOrFax(String input) {
        return input != null && PHONE_OR_FAX.matcher(input).matches();
    }

    public static boolean isEmail(String input) {
        return input != null && EMAIL.matcher(input).matches();
    }
}
