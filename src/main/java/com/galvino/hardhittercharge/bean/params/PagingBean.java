/*
 * Base for paged requests, starting at page 1 with 30 items per page unless changed, and supplying
 * a token that defaults to Constant.token.
 */
package com.galvino.hardhittercharge.bean.params;

import android.text.TextUtils;

import com.galvino.hardhittercharge.utils.Constant;

public abstract class PagingBean implements ParamsBean {
    /**
     * Public, so callers may change it directly as well as through setPage; neither path checks
     * the range, so 0 or a negative page passes through.
     */
    public int page = 1;
    private int size = 30;
    private String token;
    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    // Falls back to the session token when none was set explicitly.
    public String getToken() {
        // isEmpty is true for both null and an empty string, so setToken with an empty string also
        // falls back, and Constant.token is read again on each call.
        if (TextUtils.isEmpty(token)){
           return Constant.token;
        }
        return token;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
