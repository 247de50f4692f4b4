/*
 * Wraps android.util.Log so that nothing is logged unless the shared mLogGrade switch is on.
 */
package com.calvirio.sdk.utils;

import android.util.Log;

public class Logger {
    /**
     * Logging is on only while this is true (YkanSDKManager.setLogger).
     */
    public static boolean mLogGrade = false;

    public static void d(String tag, String msg) {
        if (mLogGrade) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (mLogGrade) {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (mLogGrade) {
            Log.i(tag, msg);
        }
    }

    /**
     * q logs at verbose level.
     */
    public static void q(String tag, String msg) {
        if (mLogGrade) {
            Log.v(tag, msg);
        }
    }
}
