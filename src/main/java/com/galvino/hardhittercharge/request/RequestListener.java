package com.galvino.hardhittercharge.request;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galvino.hardhittercharge.bean.RequestBean;
import com.galvino.hardhittercharge.utils.LogUtil;

/**
 * Volley listener of one request: parses the body into the bean class given by the caller and
 * hands it to the RequestCallback. errorcode 0 is success, 2002 an expired token, anything else
 * (and network or parse errors) a failure.
 */
public class RequestListener implements Response.Listener<String>, Response.ErrorListener {
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_TOKEN_INVALID = 2002;

    private String tag;
    private Class<? extends RequestBean> cls;
    private RequestCallback callback;
    private Config config;

    /**
     * Without a Config the callbacks get the default one (loading shown, errors toasted).
     */
    public void setParams(String tag, Class<? extends RequestBean> cls, RequestCallback callback) {
        setParams(tag, cls, callback, new Config());
    }

    public void setParams(String tag, Class<? extends RequestBean> cls, RequestCallback callback, Config config) {
        this.tag = tag;
        this.cls = cls;
        this.callback = callback;
        this.config = config;
    }

    @Override
    public void onResponse(String response) {
        RequestBean bean;
        try {
            bean = JSON.parseObject(response, cls);
        } catch (Exception e) {
            LogUtil.e("RequestListener --- 解析出错：" + e.getMessage());
            callback.requestFail(failBean("数据解析异常"), config);
            return;
        }
        if (bean == null) {
            callback.requestFail(failBean("数据解析异常"), config);
            return;
        }
        bean.setRequestTag(tag);
        bean.beanJson = response;
        int code = bean.getErrorcode();
        // The body may carry a token, so only the tag and the code are logged.
        LogUtil.d("RequestListener --- " + tag + " --- errorcode=" + code);
        if (code == CODE_SUCCESS) {
            callback.requestSuccess(bean, config);
        } else if (code == CODE_TOKEN_INVALID) {
            callback.requestTokenInvalid(bean.getMessage(), config);
        } else {
            callback.requestFail(bean, config);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.e("RequestListener --- " + tag + " --- 网络错误：" + error);
        callback.requestFail(failBean("网络异常,请检查网络"), config);
    }

    private RequestBean failBean(String message) {
        RequestBean bean = new RequestBean();
        bean.setRequestTag(tag);
        bean.setMessage(message);
        return bean;
    }
}
