package com.galvino.hardhittercharge.bean.station;

/**
 * One station of the list tab: the map card's station fields, plus the idle gun count, lastChargeTime (seconds
 * since the last charge) and distanceFloat (km, filled in by the app from the current location).
 */
public class HHDSearchStationListItemBean extends HHDMapStationDetailBean.HHDMapStationDetailDataBean {
    private int idleGunCount;
    private int lastChargeTime;
    private float distanceFloat;

    public int getIdleGunCount() {
        return idleGunCount;
    }

    public void setIdleGunCount(int idleGunCount) {
        this.idleGunCount = idleGunCount;
    }

    public int getLastChargeTime() {
        return lastChargeTime;
    }

    public void setLastChargeTime(int lastChargeTime) {
        this.lastChargeTime = lastChargeTime;
    }

    public float getDistanceFloat() {
        return distanceFloat;
    }

    public void setDistanceFloat(float distanceFloat) {
        this.distanceFloat = distanceFloat;
    }
}
