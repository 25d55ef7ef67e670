// Stand-in for Huawei push's HmsInstanceId (com.huawei.hms.aaid, not served by any registry).
// A push token comes from the HMS Core service, which is not on this device, so getToken fails
// the way the real one does without it.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS Core is not available, no push token for " + appId);
    }
}
