/*
 * getData() is null when the reply has no data object, so check it before calling getToken.
 */
package com.galvino.hardhittercharge.bean;

/**
 * Reply to the register-code check.
 */
public class VerificationBean extends RequestBean {
    private VerificationData data;

    public VerificationData getData() {
        return data;
    }

    public void setData(VerificationData data) {
        this.data = data;
    }

    public static class VerificationData {
        /**
         * The only field read from the check's data; null until set.
         */
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
