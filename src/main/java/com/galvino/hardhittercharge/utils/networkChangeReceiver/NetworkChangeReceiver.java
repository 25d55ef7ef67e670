/*
 * Turns connectivity broadcasts into callbacks for registered observers, announcing mobile, Wi-Fi
 * or disconnection only when the state changes. Every member reaches its state through
 * getInstance. As a result, the object Android calls and the object callers hold share one
 * observer list, last state and registration flag. registerReceiver must run before any callbacks
 * arrive, and unRegisterReceiver discards the shared instance.
 */
package com.galvino.hardhittercharge.utils.networkChangeReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.galvino.hardhittercharge.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class NetworkChangeReceiver extends BroadcastReceiver {

    private static NetworkChangeReceiver instance;
    /**
     * registerObserver keeps this list free of duplicates, and callbacks run in registration
     * order.
     */
    private List<NetStateChangeObserver> observers = new ArrayList();
    /**
     * -1 matches no status, so the first broadcast after creation always notifies observers.
     */
    private int networkType = -1;
    private boolean registered = false;  // 广播注册标示

    // 状态值来自 NetworkUtil.getConnectivityStatus：2 为移动网络，1 为 WiFi
    private void dispatchNetworkType(int newNetworkType) {
        // A repeated status is dropped, so observers hear only transitions. For example, statuses
        // 1, 1, 2 produce one onWifiConnect and one onMobileConnect.
        if (getInstance().networkType == newNetworkType)
            return;
        getInstance().networkType = newNetworkType;
        if (newNetworkType == 2) {
            for (NetStateChangeObserver observer : observers) {
                observer.onMobileConnect();
            }
        } else if (newNetworkType == 1) {
            for (NetStateChangeObserver observer : observers) {
                observer.onWifiConnect();
            }
        } else {
            // Any status other than 1 or 2 counts as a disconnect.
            for (NetStateChangeObserver observer : observers) {
                observer.onDisconnect();
            }
        }
    }
    public static NetworkChangeReceiver getInstance() {
        if (instance == null) {
            synchronized (NetworkChangeReceiver.class) {
                if (instance == null) {
                    instance = new NetworkChangeReceiver();
                }
            }
        }
        return instance;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored. The status from NetworkUtil is routed through the shared
        // instance.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            int newNetWorkState = NetworkUtil.getConnectivityStatus(context);
            getInstance().dispatchNetworkType(newNetWorkState);
        }
    }

    public void registerObserver(NetStateChangeObserver observer){
        if(observer==null){
            return;
        }
        if (!getInstance().observers.contains(observer)) {
            getInstance().observers.add(observer);
        }
    }
    public void registerReceiver(Context mContext) {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The shared instance is what gets registered, whichever object this method is called on.
        mContext.registerReceiver(getInstance(), intentFilter);
        getInstance().registered = true;
    }

    public void unRegisterObserver(NetStateChangeObserver observer){
        if(observer==null){
            return;
        }
        if(getInstance().observers==null){
            return;
        }
        getInstance().observers.remove(observer);
    }


    public void unRegisterReceiver(Context mContext) {//注销广播
        // Unregistering clears instance, so the next getInstance builds a fresh object with no
        // observers, status -1 and registered false; observers must then register again.
        if (getInstance().registered) {
            mContext.unregisterReceiver(getInstance());
            instance = null;
        }
    }

    public interface NetStateChangeObserver {
        void onMobileConnect();
        void onWifiConnect();
        void onDisconnect();
    }
}
