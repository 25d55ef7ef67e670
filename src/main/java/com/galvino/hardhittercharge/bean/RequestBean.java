/*
 * Base envelope for the reply beans: it holds an error code, message and request tag, and reading
 * the error code turns a missing value into -1.
 */
package com.galvino.hardhittercharge.bean;

import java.io.Serializable;

public class RequestBean implements Serializable {
    /**
     * serialVersionUID applies per class, so this number covers only RequestBean. Each
     * Serializable subclass has its own.
     */
    private static final long serialVersionUID = -1424600354373044182L;
    public String beanJson;
    /**
     * Held as an Integer rather than an int, so an absent code stays null until getErrorcode first
     * reads it.
     */
    private Integer errorcode;
    private String message;
    private String requestTag;

    /**
     * Reading replaces a null code with -1 and stores it, so this getter never returns null. A
     * fresh bean reports -1 and keeps -1 afterwards, and a later setErrorcode(null) brings back
     * null only until the next read.
     */
    public Integer getErrorcode() {
        if (errorcode == null) {
            errorcode = -1;
        }
        return errorcode;
    }

    public String getMessage() {
        return message;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }
}
