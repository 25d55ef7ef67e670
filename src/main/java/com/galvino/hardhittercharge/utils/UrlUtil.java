/*
 * Parses the query part of a URL into a key-to-value map, optionally after percent-decoding the
 * whole URL first.
 */
package com.galvino.hardhittercharge.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class UrlUtil {

    /**
     * 取出 url 中 ? 之后（# 之前）的查询参数，值保持原样不解码。
     * 例：http://a.b/c?p=1&g=x 得到 {p=1, g=x}；没有 ? 时得到空表。
     */
    public static Map<String, String> getParameters(String url) {
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(url) || url.indexOf('?') < 0) {
            return params;
        }
        // Only the first ? starts the query. Any later ? characters stay inside the values.
        String query = url.substring(url.indexOf('?') + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        // Empty pieces from && or a trailing & are skipped. A repeated key keeps its last value
        // because put overwrites.
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            // A bare key such as flag maps to "". Only the first = splits a pair, so a=b=c gives
            // key a with value b=c.
            if (eq < 0) {
                params.put(pair, "");
            } else {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }

    /**
     * 先按 UTF-8 对整个（被编码过的）url 解码，再取它的查询参数。
     */
    public static Map<String, String> getEncodedParameters(String encodedUrl) {
        if (TextUtils.isEmpty(encodedUrl)) {
            return new HashMap<>();
        }
        try {
            // Because decoding happens before splitting, an encoded & or = inside a value turns
            // into a separator, and + becomes a space.
            return getParameters(URLDecoder.decode(encodedUrl, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return getParameters(encodedUrl);
        }
    }
}
