/*
 * Supplies the app's server endpoints, chosen by an integer environment code read from SPUtil
 * storage when an instance is built. The HTTP base, socket port, socket host and secure websocket
 * base each switch on that code over seven constants. The H5 base and socket host can also be
 * replaced by stored strings, which are read on every call. Subclasses supply the operator id,
 * plus the agreement and privacy members of IFlavors that this class does not define.
 */
package com.galvino.hardhittercharge.flavors;

import android.content.Context;
import android.text.TextUtils;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.utils.SPUtil;

public abstract class FlavorAdapter implements IFlavors {

    /**
     * Set once, at construction, by loadEnv; a later change to the stored "env" is not seen by
     * this instance.
     */
    public int env = loadEnv();

    @Override
    public String getH5BaseUrl() {
        String string = SPUtil.getInstance().getString("webEnv");
        // An empty or absent "webEnv" falls back to the built-in H5 address; any stored value is
        // returned as is.
        string = TextUtils.isEmpty(string) ? "https://backend.example/apph5/#/" : string;
        return string;
    }

    /**
     * These codes are matched by every switch below; O_PRO is also the fallback in loadEnv.
     */
    private static final int O_PRO = 0;
    private static final int O_TEST_PRE = 1;
    private static final int O_TEST = 2;
    private static final int O_TEST_V4 = 3;
    private static final int O_TEST_V2 = 4;
    private static final int O_TEST_V5 = 5;
    private static final int O_TEST_V8 = 6;

    private int loadEnv() {
        int env = SPUtil.getInstance().getInt("env");
        // Only values of -1 or less are remapped, to O_PRO. A stored 3 gives O_TEST_V4, and a
        // stored 9 is kept as 9.
        if (env <= -1) {
            return O_PRO;
        }

        return env;
    }

    @Override
    public String getBaseHttpUrl() {
        String url = "";
        // A code outside 0 to 6 matches no case, so the result stays the empty string.
        switch (env) {
            case O_PRO:
                url = "https://www.backend.example/api/";
                break;
            case O_TEST_PRE:
                url = "http://192.168.31.16:30032/api/";
                break;
            case O_TEST:
                url = "https://www.backend.example/wx/test/api/";
                break;
            case O_TEST_V4:
                url = "http://192.168.31.16:30506/api/";
                break;
            case O_TEST_V2:
                url = "http://192.168.33.160:30506/api/";
                break;
            case O_TEST_V5:
                url = "http://192.168.31.27:30506/api/";
                break;
            case O_TEST_V8:
                url = "http://192.168.31.47:30081/api/";
                break;
        }
        return url;
    }

    @Override
    public int getSocketPort() {
        int port = 0;
        // The five remaining test codes share one port. An unmatched code returns 0.
        switch (env) {
            case O_PRO:
                port = 8114;
                break;
            case O_TEST_PRE:
                port = 30033;
                break;
            case O_TEST:
            case O_TEST_V4:
            case O_TEST_V2:
            case O_TEST_V5:
            case O_TEST_V8:
                port = 30114;
                break;
        }
        return port;
    }

    @Override
    public String getSocketHost() {
        // A stored "socketHost" (an address or a host name) points the charging socket at another server.
        String stored = SPUtil.getInstance().getString("socketHost");
        // Checked before env, so a stored host overrides all seven choices without rebuilding this
        // object.
        if (!TextUtils.isEmpty(stored)) {
            return stored;
        }
        String host = "";
        switch (env) {
            case O_PRO:
                host = "203.0.113.10";
                break;
            case O_TEST_PRE:
                host = "192.168.31.16";
                break;
            case O_TEST:
                host = "203.0.113.20";
                break;
            case O_TEST_V4:
                host = "192.168.31.16";
                break;
            case O_TEST_V2:
                host = "192.168.33.160";
                break;
            case O_TEST_V5:
                host = "192.168.31.27";
                break;
            case O_TEST_V8:
                host = "192.168.31.47";
                break;
        }
        return host;
    }

    @Override
    public String getChargingWss() {
        String base = "";
        // Unlike the host, this base has no stored override. Each code maps to its own path on one
        // server, and an unmatched code returns an empty string.
        switch (env) {
            case O_PRO:
                base = "wss://www.backend.example/wx/app";
                break;
            case O_TEST_PRE:
                base = "wss://www.backend.example/wx/testpre/app";
                break;
            case O_TEST:
                base = "wss://www.backend.example/wx/test/app";
                break;
            case O_TEST_V4:
                base = "wss://www.backend.example/wx/testv4/app";
                break;
            case O_TEST_V2:
                base = "wss://www.backend.example/wx/testv2/app";
                break;
            case O_TEST_V5:
                base = "wss://www.backend.example/wx/testv5/app";
                break;
            case O_TEST_V8:
                base = "wss://www.backend.example/wx/testv8/app";
                break;
        }
        return base;
    }

    @Override
    public String getWXAppid(Context context) {
        // Read from string resources, not from env, so every environment gets the same id.
        return context.getResources().getString(R.string.app_id_wx);
    }

    /**
     * Each concrete subclass must supply its own operator id.
     */
    @Override
    public abstract String getOperatorId();
}
