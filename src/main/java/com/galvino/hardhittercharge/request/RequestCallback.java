/*
 * Receives each request's outcome (success, failure or invalid token), together with its Config.
 */
package com.galvino.hardhittercharge.request;

import com.galvino.hardhittercharge.bean.RequestBean;

public interface RequestCallback {
    void requestSuccess(RequestBean bean, Config config);

    void requestFail(RequestBean bean, Config config);

    void requestTokenInvalid(String errMsg, Config config);
}
