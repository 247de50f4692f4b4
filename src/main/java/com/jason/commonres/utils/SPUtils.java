package com.jason.commonres.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** App settings in one SharedPreferences file, typed by the value (or the default) given. */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    /** Stores a Boolean as a boolean and anything else as its String; null removes the key. */
    public static void setParam(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /** Reads a boolean when the default is a Boolean, otherwise a String. */
    public static Object getParam(Context context, String key, Object defaultValue) {
        SharedPreferences sp = preferences(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
