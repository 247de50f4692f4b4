/*
 * Debug logging to Android's log under the tag "LogUtil" unless a tag is given; json()
 * pretty-prints input that parses before logging it.
 */
package com.jason.commonres.utils;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf logs a null message as the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    /** Logs the JSON indented, or as it is when it does not parse. */
    public static void json(String json) {
        try {
            d(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(new JsonParser().parse(json)));
        } catch (JsonParseException e) {
            d(TAG, json);
        }
    }
}
