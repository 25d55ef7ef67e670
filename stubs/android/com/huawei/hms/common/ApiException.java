// Stand-in for Huawei HMS's ApiException (com.huawei.hms.common, not served by any registry):
// the checked error an HMS call throws when the service cannot answer.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
