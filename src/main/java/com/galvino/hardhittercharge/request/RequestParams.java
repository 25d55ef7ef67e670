/*
 * A string-to-string parameter map that only the nested Builder can create. Values are stored as
 * text: null strings are skipped, and numbers take their String.valueOf form. A ParamsBean is
 * flattened property by property through a fastjson round trip. The result is a HashMap, so it
 * fits the params argument of RequestUtil.requestData.
 */
package com.galvino.hardhittercharge.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galvino.hardhittercharge.bean.params.ParamsBean;

import java.util.HashMap;
import java.util.Map;

public class RequestParams extends HashMap<String, String> {


    public void putParam(String key, String value) {
        if (value != null)
            put(key, value);
    }

    public void putParam(String key, double value) {
        // For example, 2.5 becomes "2.5" and 3.0 becomes "3.0", not "3".
        put(key, String.valueOf(value));
    }

    public void putParam(String key, long value) {
        put(key, String.valueOf(value));
    }


    private RequestParams() {
    }

    public static class Builder {
        RequestParams requestParams;

        public Builder() {
            requestParams = new RequestParams();
        }

        public Builder(RequestParams requestParams) {
            // Copies into a new map, so later puts on this builder leave the source map unchanged.
            this.requestParams = new RequestParams();
            this.requestParams.putAll(requestParams);
        }

        public Builder(Map m) {
            this.requestParams = new RequestParams();
            this.requestParams.putAll(m);
        }

        public Builder putParam(String key, String value) {
            if (value != null)
                requestParams.put(key, value);
            return this;
        }

        public Builder putParam(String key, double value) {
            requestParams.put(key, String.valueOf(value));
            return this;
        }

        public Builder putParam(String key, long value) {
            requestParams.put(key, String.valueOf(value));
            return this;
        }

        public Builder putParam(ParamsBean paramsBean) {

            if (paramsBean != null) {
                // Serializing and reparsing turns the bean into a map of its JSON properties; a
                // nested object ends up as its JSON text after toString.
                JSONObject object = JSON.parseObject(JSON.toJSONString(paramsBean));
                Map<String, Object> map = object.getInnerMap();
                for (String key : map.keySet()) {
                    if (map.get(key) != null)
                        this.requestParams.putParam(key, map.get(key).toString());
                }
            }
            return this;
        }


        public RequestParams build() {
            // Returns the builder's own map, not a copy, so any later putParam on this builder
            // still changes it.
            return requestParams;
        }

    }
}
