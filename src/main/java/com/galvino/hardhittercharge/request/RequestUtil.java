/*
 * Turns a URL, a method, a flat string parameter map and a RequestCallback into a Volley request
 * and adds it to the given queue. Each public requestData wraps the tag, the result class and the
 * callback in a RequestListener. enqueueRequest then picks the GET, POST or DELETE builder,
 * applies one timeout policy and tags the request. GET and DELETE carry the parameters in the
 * query string. POST sends them as a form body or, for application/json, as one prebuilt JSON
 * string.
 */
package com.galvino.hardhittercharge.request;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.utils.LogUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RequestUtil {

    /**
     * Builds a DELETE whose parameters travel in the query string, just as createGetRequest does
     * for GET.
     */
    private static StringRequest createDeleteRequest(RequestQueue mRequest, String url, HashMap<String, String> params,
                                                     RequestListener listener) {
        url = buildUrl(url, params);
        LogUtil.d("getRequestGET --- url=" + url);
        // The same listener is passed twice, so it receives both the parsed string and any
        // VolleyError.
        return new MyStringRequest(Request.Method.DELETE, url, listener, listener);
    }

    private static StringRequest createGetRequest(RequestQueue mRequest, String url, HashMap<String, String> params,
                                                  RequestListener listener) {
        url = buildUrl(url, params);
        LogUtil.d("getRequestGET --- url=" + url);
        return new MyStringRequest(Request.Method.GET, url, listener, listener);
    }

    /**
     * params is final because the anonymous subclass below reads it only later, when Volley builds
     * the body.
     */
    private static StringRequest createPostRequest(RequestQueue mRequest, String url, final HashMap<String, String> params,
                                                   RequestListener listener, final String contentType) {
        if (params.size() > 0) {// 封装上传参数
            LogUtil.d("getRequestPOST --- 提交的参数如下：");
            for (String key : params.keySet()) {
                // values may hold passwords or tokens, so only the keys are logged
                LogUtil.d(key);
            }
        }
        LogUtil.d(url);
        return new MyStringRequest(Request.Method.POST, url, listener, listener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return super.getHeaders();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }

            public byte[] getBody() throws AuthFailureError {
                // JSON mode expects the caller to put the whole body under bodyValueJsonString; no
                // other entry is sent. If that key is absent, jsonString is null and getBytes
                // throws. getBytes with no argument uses the platform default charset.
                if (TextUtils.equals("application/json", contentType)) {
                    String jsonString = params.get("bodyValueJsonString");
                    return jsonString.getBytes();
                }
                // Otherwise Volley form-encodes getParams(), and an empty map sends no body.
                return super.getBody();
            }

            @Override
            public String getBodyContentType() {
                // An empty string, which the shorter overloads pass, falls back to Volley's
                // default form content type.
                if (!TextUtils.isEmpty(contentType)) {
                    return contentType;
                } else {
                    return super.getBodyContentType();
                }
            }
        };
    }


    /**
     * Writes each entry as key=value after '?', each one preceded by '&', so {id=5} yields
     * url?&id=5. Only values are URL-encoded as UTF-8; keys are written as given, and the order
     * follows HashMap iteration.
     */
    private static String buildUrl(String url, HashMap<String, String> params) {
        if (params.isEmpty()) {
            return url;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(url);
        sb.append("?");
        Iterator<String> keys = params.keySet().iterator();
        while (keys.hasNext()) {
            sb.append("&");
            String key = keys.next();
            sb.append(key);
            sb.append("=");
            String value = "";
            // If encoding throws, the key is still written with an empty value, and only an error
            // is logged.
            try {
                value = URLEncoder.encode(params.get(key), "utf-8");
            } catch (Exception e) {
                LogUtil.e("RequestUtil --- 出现异常！");
            }
            sb.append(value);
        }
        return sb.toString();
    }

    private static void enqueueRequest(RequestQueue requestQueue, String tag, String url, RM requestMethod, Class<? extends RequestBean> T, HashMap<String, String> params, RequestListener listener, String contentType) {
        StringRequest request = null;
        switch (requestMethod) {
            case GET:
                request = createGetRequest(requestQueue, url, params, listener);
                break;
            case POST:
                request = createPostRequest(requestQueue, url, params, listener, contentType);
                break;
            case DELETE:
                request = createDeleteRequest(requestQueue, url, params, listener);
                break;
            default:
                break;

        }
        // Uses a 30000 ms timeout, 0 retries and a backoff multiplier of 1.0, so a request fails
        // on its first timeout and is never resent.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
        // The tag lets a caller cancel this request through RequestQueue.cancelAll(tag).
        request.setTag(tag);
        requestQueue.add(request);
    }

    public static void requestData(RequestQueue requestQueue, String tag, String url, RM requestMethod, Class<? extends RequestBean> T,
                                   HashMap<String, String> params, RequestCallback listener) {
        requestData(requestQueue, tag, url, requestMethod, T, params, listener, "");
    }

    public static void requestData(RequestQueue requestQueue, String tag, String url, RM requestMethod, Class<? extends RequestBean> T,
                                   HashMap<String, String> params, RequestCallback listener, String contentType) {
        // A null queue or null params only logs a warning; the callback is never invoked in that
        // case.
        if (requestQueue != null && params != null) {
            RequestListener requestListener = new RequestListener();
            requestListener.setParams(tag, T, listener);

            enqueueRequest(requestQueue, tag, url, requestMethod, T, params, requestListener, contentType);
        } else {
            LogUtil.w("RequestUtils --- mRequest或者params为空");
        }
    }

    /**
     * This overload also passes config to the listener so that it returns with the result.
     * requestQueue and params must be non-null, since this path does not check them before use.
     */
    public static void requestData(RequestQueue requestQueue, String tag, String url, RM requestMethod, Class<? extends RequestBean> T,
                                   HashMap<String, String> params, RequestCallback listener, Config config) {
        RequestListener requestListener = new RequestListener();
        requestListener.setParams(tag, T, listener, config);

        enqueueWithListener(requestQueue, tag, url, requestMethod, T, params, requestListener);
    }

    private static void enqueueWithListener(RequestQueue requestQueue, String tag, String url, RM requestMethod, Class<? extends RequestBean> T, HashMap<String, String> params, RequestListener requestListener) {
        // Always passes an empty content type, so a POST from the Config overload is form-encoded.
        enqueueRequest(requestQueue, tag, url, requestMethod, T, params, requestListener, "");
    }
}
