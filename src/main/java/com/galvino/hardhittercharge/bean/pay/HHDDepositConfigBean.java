/*
 * Models a response whose data holds one deposit configuration: an operator id, a diy int and six
 * int values v1 to v6. The data stays null until set, and every int reads 0 when never given a
 * value.
 */
package com.galvino.hardhittercharge.bean.pay;

import com.galvino.hardhittercharge.bean.RequestBean;

public class HHDDepositConfigBean extends RequestBean {

    /**
     * Null until setData is called, so callers must check it before reading any value.
     */
    private HHDDepositConfigDataBean data;

    public HHDDepositConfigDataBean getData() {
        return data;
    }

    public void setData(HHDDepositConfigDataBean data) {
        this.data = data;
    }

    /**
     * Static, so an instance can be created without an enclosing HHDDepositConfigBean.
     */
    public static class HHDDepositConfigDataBean {

        private int diy;
        private String operatorId;
        private int v1;
        private int v2;
        private int v3;
        private int v4;
        private int v5;
        private int v6;

        public int getDiy() {
            return diy;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public int getV1() {
            return v1;
        }

        public int getV2() {
            return v2;
        }

        public int getV3() {
            return v3;
        }

        public int getV4() {
            return v4;
        }

        public int getV5() {
            return v5;
        }

        public int getV6() {
            return v6;
        }

        public void setDiy(int diy) {
            this.diy = diy;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public void setV1(int v1) {
            this.v1 = v1;
        }

        public void setV2(int v2) {
            this.v2 = v2;
        }

        public void setV3(int v3) {
            this.v3 = v3;
        }

        public void setV4(int v4) {
            this.v4 = v4;
        }

        public void setV5(int v5) {
            this.v5 = v5;
        }

        public void setV6(int v6) {
            this.v6 = v6;
        }
    }
}
