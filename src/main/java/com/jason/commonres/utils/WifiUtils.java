package com.jason.commonres.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class WifiUtils {

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    /** BSSID of the access point the phone is connected to. */
    public static String getWifiConnectedBssid(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm.getConnectionInfo().getBSSID();
    }

    /** The SSID as EspTouch sends it; the name typed is already that text. */
    public static String getWifiConnectedSsidAscii(Context context, String ssid) {
        return ssid;
    }
}
