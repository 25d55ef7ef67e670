/*
 * Gives process-wide access to one IFlavors object, a FlavorImpl created with the singleton. Every
 * getter passes the call straight through to it and returns the result unchanged.
 */
package com.galvino.hardhittercharge.flavors;

import android.content.Context;

import com.galvino.hardhittercharge.FlavorImpl;

public class FlavorsManager {

    /**
     * volatile lets the double-checked locking below hand other threads a fully built manager.
     */
    private static volatile FlavorsManager instance = null;
    /**
     * Assigned once per manager and never replaced, since there is no setter.
     */
    private IFlavors flavor = new FlavorImpl();

    public static FlavorsManager getInstance() {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from building two managers.
        if (null == instance) {
            synchronized (FlavorsManager.class) {
                if (null == instance) {
                    instance = new FlavorsManager();
                }
            }
        }
        return instance;
    }

    private FlavorsManager() {
    }

    public String getBaseHttpUrl() {
        return flavor.getBaseHttpUrl();
    }

    public int getSocketPort() {
        return flavor.getSocketPort();
    }

    public String getSocketHost() {
        return flavor.getSocketHost();
    }

    public String getH5BaseUrl() {
        return flavor.getH5BaseUrl();
    }

    public String getWXAppId(Context context) {
        return flavor.getWXAppid(context);
    }

    public String getOperatorId() {
        return flavor.getOperatorId();
    }

    public String getChargingWss() {
        return flavor.getChargingWss();
    }

    public String getAgreement() {
        return flavor.getAgreement();
    }

    public int[] getAgreementIndex(Context context) {
        return flavor.getAgreementIndex(context);
    }

    public String getPrivacy() {
        return flavor.getPrivacy();
    }

    public int[] getPrivacyIndex(Context context) {
        return flavor.getPrivacyIndex(context);
    }
}
