/*
 * Holds one points configuration record in data with three ints, signIn07, signIn14 and signIn30,
 * which are stored and returned without checks.
 */
package com.galvino.hardhittercharge.bean.personInfo;

import com.galvino.hardhittercharge.bean.RequestBean;

public class HHDPointsConfigBean extends RequestBean {

    /**
     * Null until setData is called.
     */
    private HHDPointsConfigDataBean data;

    public HHDPointsConfigDataBean getData() {
        return data;
    }

    public void setData(HHDPointsConfigDataBean data) {
        this.data = data;
    }

    public static class HHDPointsConfigDataBean {

        /**
         * These fields have no access modifier, so other classes in this package can read and
         * write them directly, bypassing the setters. All three default to 0.
         */
        int signIn07;
        int signIn14;
        int signIn30;

        public int getSignIn07() {
            return signIn07;
        }

        public int getSignIn14() {
            return signIn14;
        }

        public int getSignIn30() {
            return signIn30;
        }

        public void setSignIn07(int signIn07) {
            this.signIn07 = signIn07;
        }

        public void setSignIn14(int signIn14) {
            this.signIn14 = signIn14;
        }

        public void setSignIn30(int signIn30) {
            this.signIn30 = signIn30;
        }
    }

}
