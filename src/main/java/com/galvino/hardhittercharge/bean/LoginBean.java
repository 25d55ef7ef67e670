package com.galvino.hardhittercharge.bean;

/**
 * Login response (mobile/password, SMS code and auto login): the token and its lifetime in seconds.
 */
public class LoginBean extends RequestBean {
    private LoginData data;

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }

    public static class LoginData {
        private String token;
        private long expired;

        public String getToken() {
            return token;
        }

        public long getExpired() {
            return expired;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setExpired(long expired) {
            this.expired = expired;
        }
    }
}
