/*
 * Static helpers that start ARouter navigation to a route path, with or without a Context.
 */
package com.jason.commonsdk.utils;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public class Utils {
    /**
     * Throws even through reflection, so no instance can exist.
     */
    private Utils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static void navigation( String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void navigation( Context context, String path) {
        ARouter.getInstance().build(path).navigation(context);
    }
}
