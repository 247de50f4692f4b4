/*
 * Saves the Gizwits app id under "gizAppId" in the private "set" preferences; apply writes it
 * asynchronously.
 */
package com.calvirio.sdk.utils;

import android.content.Context;

public class PreferenceUtils {

    public static void setGizAppId(Context ctx, String gizAppId) {
        ctx.getSharedPreferences("set", Context.MODE_PRIVATE).edit().putString("gizAppId", gizAppId).apply();
    }
}
