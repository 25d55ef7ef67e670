package com.galvino.hardhittercharge;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;

/**
 * Parses IP literals only, as Android does. Robolectric's own shadow resolves host names here, so the
 * OSS SDK takes the backend's host name (resolved by the hosts file) for an IP and refuses it as an
 * https endpoint. Install with @Config(shadows = ShadowInetAddressUtils.class).
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
public class ShadowInetAddressUtils {

    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (address == null || !address.matches("[0-9.]+|\\[?[0-9a-fA-F:.]*:[0-9a-fA-F:.%]*]?")) {
            return null;
        }
        try {
            return InetAddress.getByName(address);
        } catch (Exception e) {
            return null;
        }
    }
}
