/*
 * Defines the per-build configuration: HTTP, socket, H5 and websocket endpoints, an app id, an
 * operator id, and agreement and privacy strings with int arrays.
 */
package com.galvino.hardhittercharge.flavors;

import android.content.Context;

public interface IFlavors {
    String getBaseHttpUrl();

    int getSocketPort();

    String getSocketHost();

    String getH5BaseUrl();

    String getWXAppid(Context context);

    String getOperatorId();

    String getChargingWss();

    String getAgreement();

    String getPrivacy();

    int[] getAgreementIndex(Context context);

    int[] getPrivacyIndex(Context context);
}
