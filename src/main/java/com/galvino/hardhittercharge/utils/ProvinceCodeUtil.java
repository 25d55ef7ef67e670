/*
 * Maps between one-character province abbreviations and two-digit codes in both directions, using
 * a linear scan of one table.
 */
package com.galvino.hardhittercharge.utils;

/**
 * 车牌省份简称与省级行政区划代码（GB/T 2260 前两位）互转。
 */
public class ProvinceCodeUtil {
    /**
     * Each row holds the abbreviation and then the code. toCode relies on no abbreviation
     * equalling any code, which holds because one side is a Chinese character and the other is
     * digits.
     */
    private static final String[][] PROVINCES = {
            {"京", "11"}, {"津", "12"}, {"冀", "13"}, {"晋", "14"}, {"蒙", "15"}, {"辽", "21"}, {"吉", "22"},
            {"黑", "23"}, {"沪", "31"}, {"苏", "32"}, {"浙", "33"}, {"皖", "34"}, {"闽", "35"}, {"赣", "36"},
            {"鲁", "37"}, {"豫", "41"}, {"鄂", "42"}, {"湘", "43"}, {"粤", "44"}, {"桂", "45"}, {"琼", "46"},
            {"渝", "50"}, {"川", "51"}, {"贵", "52"}, {"云", "53"}, {"藏", "54"}, {"陕", "61"}, {"甘", "62"},
            {"青", "63"}, {"宁", "64"}, {"新", "65"}};

    /**
     * 简称转代码（"浙" 为 "33"），代码转简称（"33" 为 "浙"）；都不是时原样返回。
     */
    public static String toCode(String value) {
        for (String[] p : PROVINCES) {
            if (p[0].equals(value)) return p[1];
            if (p[1].equals(value)) return p[0];
        }
        // Null also comes back unchanged, since equals(null) is false and never throws.
        return value;
    }
}
