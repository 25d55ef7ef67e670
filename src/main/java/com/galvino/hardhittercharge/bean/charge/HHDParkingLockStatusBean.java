package com.galvino.hardhittercharge.bean.charge;

import com.galvino.hardhittercharge.bean.RequestBean;

/**
 * Ground-lock status after a parking-lock scan: "0" down, "2" up, "3" stuck, "6" rising, "-1" no lock.
 */
public class HHDParkingLockStatusBean extends RequestBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
