/*
 * Watches network connectivity through a connectivity broadcast receiver that is registered in
 * startWatch and removed in stopWatch. Each broadcast, and startWatch itself, runs check(), which
 * compares the active network with the stored connected flag and lastType. The
 * connected/disconnected listener fires only when connected flips. The change listener fires only
 * while connected, when the network type differs from the last connected type. lastType survives a
 * loss, so going from wifi to no network and then to mobile data reports onWifiTo4G on
 * reconnecting.
 */
package com.dorvator.chat.alieditor.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches connectivity between startWatch and stopWatch. The first connected state seen, and every
 * reconnection after a loss, is reported with onReNetConnected(true); a loss with onNetUnConnected.
 * Switching between wifi and mobile data goes to the change listener.
 */
public class NetWatchdog {
    /**
     * Application context, so the registered receiver does not keep a caller's Activity alive.
     */
    private final Context context;
    private NetConnectedListener netConnectedListener;
    private NetChangeListener netChangeListener;
    private boolean watching;
    /**
     * Kept across stopWatch/startWatch, so a restart with the same state reports nothing.
     */
    private boolean connected;
    /**
     * Type of the last connected network; -1 until a connection has been seen, and it is never
     * reset to -1 afterwards.
     */
    private int lastType = -1;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            check();
        }
    };

    public NetWatchdog(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setNetConnectedListener(NetConnectedListener listener) {
        netConnectedListener = listener;
    }

    public void setNetChangeListener(NetChangeListener listener) {
        netChangeListener = listener;
    }

    public void startWatch() {
        // Prevents a second registration of the same receiver.
        if (watching) {
            return;
        }
        watching = true;
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Reports the state at start; a later broadcast with the same state adds nothing because
        // connected already matches.
        check();
    }

    public void stopWatch() {
        // Unregistering a receiver that is not registered throws on Android, so an unmatched stop
        // is ignored.
        if (!watching) {
            return;
        }
        watching = false;
        context.unregisterReceiver(receiver);
    }

    private void check() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean now = info != null && info.isConnected();
        // -1 stands for no network, which keeps it distinct from real type constants.
        int type = now ? info.getType() : -1;
        // Any non-wifi type counts as the mobile side: mobile to wifi gives on4GToWifi, wifi to
        // mobile gives onWifiTo4G, and a change between two non-wifi types gives neither.
        if (now && netChangeListener != null && lastType != -1 && type != lastType) {
            if (type == ConnectivityManager.TYPE_WIFI) {
                netChangeListener.on4GToWifi();
            } else if (lastType == ConnectivityManager.TYPE_WIFI) {
                netChangeListener.onWifiTo4G();
            }
        }
        if (now) {
            lastType = type;
        }
        if (now != connected && netConnectedListener != null) {
            if (now) {
                netConnectedListener.onReNetConnected(true);
            } else {
                netConnectedListener.onNetUnConnected();
            }
        }
        // Stored after the comparison so the next check compares against this one.
        connected = now;
    }

    public interface NetConnectedListener {
        void onReNetConnected(boolean isReconnect);

        void onNetUnConnected();
    }

    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();
    }
}
