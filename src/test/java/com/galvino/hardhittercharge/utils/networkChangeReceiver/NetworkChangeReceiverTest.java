/*
 * Checks that the receiver tells its observers about a network change only when the network type
 * changes, and stops once it is unregistered. The test registers an observer and then the receiver
 * on the application. For each of four states it sets the shadow ConnectivityManager's active
 * network, sends CONNECTIVITY_ACTION and idles the main looper so that onReceive runs before the
 * next state is set. A repeated wifi adds nothing, and a null network counts as a disconnect.
 */
package com.galvino.hardhittercharge.utils.networkChangeReceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** The network receiver, registered at run time as its registerReceiver does, tells its observers each change of network type. */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

    @Test
    public void observersHearEachChangeOnce() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        // The observer list and the registration both belong to the one instance that getInstance
        // returns.
        NetworkChangeReceiver.getInstance().registerObserver(new NetworkChangeReceiver.NetStateChangeObserver() {
            public void onMobileConnect() { heard.add("mobile"); }
            public void onWifiConnect() { heard.add("wifi"); }
            public void onDisconnect() { heard.add("none"); }
        });
        NetworkChangeReceiver.getInstance().registerReceiver(app);

        // -1 is turned into a null network below. Traced: wifi adds "wifi", the second wifi adds
        // nothing, mobile adds "mobile", and -1 adds "none".
        int[] types = {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, -1};
        for (int type : types) {
            NetworkInfo info = type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0,
                    true, NetworkInfo.State.CONNECTED);
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // The broadcast reaches the receiver through the main looper, so without idling, all
            // four states would be set before any of them is heard.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("wifi", "mobile", "none"), heard);

        NetworkChangeReceiver.getInstance().unRegisterReceiver(app);
        // After the last state, a disconnect, wifi is a real change: a receiver that was still
        // registered would add "wifi", so a count still at 3 shows it heard nothing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, heard.size());
    }
}
