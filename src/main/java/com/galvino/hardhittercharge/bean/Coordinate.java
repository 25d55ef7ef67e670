/*
 * Fields read 0.0 until set, so an unset position looks the same as 0,0. Serializable with no
 * serialVersionUID, so field changes alter the computed id.
 */
package com.galvino.hardhittercharge.bean;

import java.io.Serializable;

/**
 * Station position in degrees, as the station endpoints send it.
 */
public class Coordinate implements Serializable {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
