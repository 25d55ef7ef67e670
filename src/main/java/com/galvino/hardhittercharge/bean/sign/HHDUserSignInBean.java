/*
 * Carries the sign-in result as an int, which stays 0 until setData runs.
 */
package com.galvino.hardhittercharge.bean.sign;

import com.galvino.hardhittercharge.bean.RequestBean;

/**
 * 签到（userSignIn）的返回：data 为本次签到获得的积分。
 */
public class HHDUserSignInBean extends RequestBean {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
