/*
 * Small helpers: an emptiness test, a network check, and calls passed through to the CryptUtils
 * conversions.
 */
package com.calvirio.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calvirio.sdk.wifi.CryptUtils;

import java.util.Collection;
import java.util.Map;

public class Utility {

    /**
     * null, "", an empty collection and an empty map count as empty.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        // Any other type counts as not empty; for example, an empty array returns false.
        return obj instanceof Map && ((Map) obj).isEmpty();
    }

    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Passes the value to CryptUtils unchanged.
     */
    public static int[] String2Int(String value) {
        return CryptUtils.String2Int(value);
    }

    public static byte[] string2Byte(String s) {
        return CryptUtils.string2Byte(s);
    }

    public static String bytesToHexString(byte[] src) {
        return CryptUtils.bytesToHexString(src);
    }
}
