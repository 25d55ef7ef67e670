/*
 * Appends one list onto another, skipping a null or empty source. target must be non-null whenever
 * source has elements.
 */
package com.galvino.hardhittercharge.utils;

import java.util.List;

public class ListUtil {

    /**
     * source 不为 null 且不为空时，把它的元素全部加到 target 末尾。
     */
    public static <T> void addNotEmpty(List<T> target, List<? extends T> source) {
        if (source != null && !source.isEmpty()) {
            target.addAll(source);
        }
    }
}
