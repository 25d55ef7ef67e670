/*
 * Carries a parameter set split into twelve optional groups, each a small static nested
 * Serializable class of string or int fields. A caller reads the group it needs through its
 * getter, and groups never set stay null. Several groups share the same shape (a lone orderId, or
 * orderId plus recordId) but are separate types and cannot be swapped.
 */
package com.galvino.hardhittercharge.bean;

import java.io.Serializable;

/**
 * Extends RequestBean, so it also carries whatever fields that class declares alongside the twelve
 * groups.
 */
public class ParamBean extends RequestBean {

    /**
     * Each of these twelve fields holds one group and defaults to null, so check for null before
     * reading a group's values.
     */
    private ChargeOrderDetail chargeOrderDetail;
    private ChargePre chargePre;
    private Charging charging;
    private GateQr gateQr;
    private OccupyOrderDetail occupyOrderDetail;
    private ParkOrderDetail parkOrderDetail;
    private ParkingQr parkingQr;
    private PayNow payNow;
    private PayPre payPre;
    private PlaceHoldOrderDetail placeHoldOrderDetail;
    private StationDetail stationDetail;
    private Union union;

    /**
     * Getters return the stored group object itself, so changes made through it are seen by every
     * holder of this ParamBean.
     */
    public ChargeOrderDetail getChargeOrderDetail() {
        return chargeOrderDetail;
    }

    public ChargePre getChargePre() {
        return chargePre;
    }

    public Charging getCharging() {
        return charging;
    }

    public GateQr getGateQr() {
        return gateQr;
    }

    public OccupyOrderDetail getOccupyOrderDetail() {
        return occupyOrderDetail;
    }

    public ParkOrderDetail getParkOrderDetail() {
        return parkOrderDetail;
    }

    public ParkingQr getParkingQr() {
        return parkingQr;
    }

    public PayNow getPayNow() {
        return payNow;
    }

    public PayPre getPayPre() {
        return payPre;
    }

    public PlaceHoldOrderDetail getPlaceHoldOrderDetail() {
        return placeHoldOrderDetail;
    }

    public StationDetail getStationDetail() {
        return stationDetail;
    }

    public Union getUnion() {
        return union;
    }

    /**
     * Setters replace the whole group reference, and setting null clears that group.
     */
    public void setChargeOrderDetail(ChargeOrderDetail chargeOrderDetail) {
        this.chargeOrderDetail = chargeOrderDetail;
    }

    public void setChargePre(ChargePre chargePre) {
        this.chargePre = chargePre;
    }

    public void setCharging(Charging charging) {
        this.charging = charging;
    }

    public void setGateQr(GateQr gateQr) {
        this.gateQr = gateQr;
    }

    public void setOccupyOrderDetail(OccupyOrderDetail occupyOrderDetail) {
        this.occupyOrderDetail = occupyOrderDetail;
    }

    public void setParkOrderDetail(ParkOrderDetail parkOrderDetail) {
        this.parkOrderDetail = parkOrderDetail;
    }

    public void setParkingQr(ParkingQr parkingQr) {
        this.parkingQr = parkingQr;
    }

    public void setPayNow(PayNow payNow) {
        this.payNow = payNow;
    }

    public void setPayPre(PayPre payPre) {
        this.payPre = payPre;
    }

    public void setPlaceHoldOrderDetail(PlaceHoldOrderDetail placeHoldOrderDetail) {
        this.placeHoldOrderDetail = placeHoldOrderDetail;
    }

    public void setStationDetail(StationDetail stationDetail) {
        this.stationDetail = stationDetail;
    }

    public void setUnion(Union union) {
        this.union = union;
    }

    /**
     * GateQr holds a single string op, which is not parsed here.
     */
    public static class GateQr implements Serializable {
        private String op;

        public String getOp() {
            return op;
        }

        /**
         * A null or empty op is stored as is, with no validation.
         */
        public void setOp(String op) {
            this.op = op;
        }
    }

    /**
     * isNative is an int that reads 0 when unset; nothing here maps it to a boolean.
     */
    public static class Union implements Serializable {
        private int isNative;

        public int getIsNative() {
            return isNative;
        }

        public void setIsNative(int isNative) {
            this.isNative = isNative;
        }
    }

    /**
     * Has the same single-orderId shape as PayNow and ChargeOrderDetail, yet is a separate type,
     * so a value must be built as the class its getter and setter expect.
     */
    public static class OccupyOrderDetail implements Serializable {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /**
     * Holds only orderId, unlike PayPre, which adds recordId.
     */
    public static class PayNow implements Serializable {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /**
     * orderId plus recordId, the same pair as ParkOrderDetail; either string may be null on its
     * own.
     */
    public static class PayPre implements Serializable {
        private String orderId;
        private String recordId;

        public String getOrderId() {
            return orderId;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }
    }

    /**
     * ParkingQr keeps a single string p, stored as given.
     */
    public static class ParkingQr implements Serializable {
        private String p;

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }
    }

    /**
     * Same two-id shape as PayPre, but a separate type.
     */
    public static class ParkOrderDetail implements Serializable {
        private String orderId;
        private String recordId;

        public String getOrderId() {
            return orderId;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }
    }

    /**
     * Identifies its record by id rather than orderId, unlike the other single-field order groups.
     */
    public static class PlaceHoldOrderDetail implements Serializable {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class ChargeOrderDetail implements Serializable {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /**
     * distance is a string, not a number, so any arithmetic needs parsing first; stationId is also
     * a string.
     */
    public static class StationDetail implements Serializable {
        private String distance;
        private String stationId;

        public String getDistance() {
            return distance;
        }

        public String getStationId() {
            return stationId;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }
    }

    /**
     * Names a charger, gun and station, all as strings including gunId, unlike the int gunId in
     * HHDUnCompleteOrderBeen.
     */
    public static class ChargePre implements Serializable {
        private String chargerId;
        private String gunId;
        private String stationId;

        public String getChargerId() {
            return chargerId;
        }

        public String getGunId() {
            return gunId;
        }

        public String getStationId() {
            return stationId;
        }

        public void setChargerId(String chargerId) {
            this.chargerId = chargerId;
        }

        public void setGunId(String gunId) {
            this.gunId = gunId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }
    }

    /**
     * Same charger and gun pair as ChargePre without the station id. Turning an int gunId from
     * HHDUnCompleteOrderBeen into this string field is left to the caller.
     */
    public static class Charging implements Serializable {
        private String chargerId;
        private String gunId;

        public String getChargerId() {
            return chargerId;
        }

        public String getGunId() {
            return gunId;
        }

        public void setChargerId(String chargerId) {
            this.chargerId = chargerId;
        }

        public void setGunId(String gunId) {
            this.gunId = gunId;
        }
    }
}
