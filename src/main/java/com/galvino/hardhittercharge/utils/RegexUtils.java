package com.galvino.hardhittercharge.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    /* 中国大陆手机号：1 开头，第二位 3-9，共 11 位 */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");
    /* 密码：6-16 位，必须同时含字母和数字，且只能是字母和数字 */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");

    public static boolean isMobileExact(String input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }

    /**
     * @return 0 合格；1 长度不在 6-16 位（psw_format_length）；2 格式不对（psw_format_err）
     */
    public static int isPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 16) {
            return 1;
        }
        return PASSWORD.matcher(password).matches() ? 0 : 2;
    }
}
