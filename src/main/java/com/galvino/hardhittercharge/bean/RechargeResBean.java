/*
 * Holds one recharge record as five Strings, rcMny, rcType, rcNum, rcTime and rcTarget, with no
 * parsing or validation. The three-, four- and five-argument constructors fill different subsets
 * of these fields and leave the rest null. The no-argument form leaves all five fields null for
 * filling through setters.
 */
package com.galvino.hardhittercharge.bean;

import java.io.Serializable;

public class RechargeResBean implements Serializable {
    private static final long serialVersionUID = 331392133756981268L;
    private String rcMny;
    private String rcType;
    private String rcNum;
    private String rcTime;
    private String rcTarget;

    public RechargeResBean() {
    }

    /**
     * The argument order is rcMny, rcType, rcTime, rcNum, which puts time before number. Because
     * every argument is a String, the compiler cannot catch a swap. For example,
     * ("5","A","T1","N1") sets rcTime to "T1" and rcNum to "N1", and rcTarget stays null.
     */
    public RechargeResBean(String rcMny, String rcType, String rcTime, String rcNum) {
        this.rcMny = rcMny;
        this.rcType = rcType;
        this.rcTime = rcTime;
        this.rcNum = rcNum;
    }

    /**
     * Leaves rcTime and rcTarget null; they stay null until setRcTime or setRcTarget is called.
     */
    public RechargeResBean(String rcMny, String rcType, String rcNum) {
        this.rcMny = rcMny;
        this.rcType = rcType;
        this.rcNum = rcNum;
    }

    /**
     * Here rcNum comes before rcTime, the reverse of the four-argument form. For example,
     * ("5","A","N1","T1","X") sets rcNum to "N1", rcTime to "T1" and rcTarget to "X".
     */
    public RechargeResBean(String rcMny, String rcType, String rcNum, String rcTime, String rcTarget) {
        this.rcMny = rcMny;
        this.rcType = rcType;
        this.rcNum = rcNum;
        this.rcTarget = rcTarget;
        this.rcTime = rcTime;
    }

    public String getRcMny() {
        return rcMny;
    }

    public String getRcNum() {
        return rcNum;
    }

    public String getRcTarget() {
        return rcTarget;
    }

    public String getRcTime() {
        return rcTime;
    }

    public String getRcType() {
        return rcType;
    }

    public void setRcMny(String rcMny) {
        this.rcMny = rcMny;
    }

    public void setRcNum(String rcNum) {
        this.rcNum = rcNum;
    }

    public void setRcTarget(String rcTarget) {
        this.rcTarget = rcTarget;
    }

    public void setRcTime(String rcTime) {
        this.rcTime = rcTime;
    }

    public void setRcType(String rcType) {
        this.rcType = rcType;
    }
}
