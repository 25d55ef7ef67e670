/*
 * Five plain strings with no checks: each setter stores whatever it is given, including null or
 * empty, and each getter returns it unchanged. Serializable with no serialVersionUID, so adding,
 * removing or retyping a field changes the computed id and older serialized forms stop reading
 * back.
 */
package com.galvino.hardhittercharge.bean;

import java.io.Serializable;

/**
 * The user's vehicle, part of the person info.
 */
public class VehicleData implements Serializable {
    private String brand;
    private String model;
    private String engine;
    private String vin;
    private String licensePlate;

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getEngine() {
        return engine;
    }

    public String getVin() {
        return vin;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }
}
