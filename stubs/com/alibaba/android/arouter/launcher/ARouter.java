// Stand-in for ARouter (com.alibaba.android.arouter): routes a path to the manifest's activity that carries it.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final ARouter sInstance = new ARouter();
    private final Map<String, Class<?>> mRoutes = new HashMap<>();
    private Application mApplication;

    public static void init(Application application) {
        sInstance.mApplication = application;
        sInstance.mRoutes.clear();
        try {
            ActivityInfo[] activities = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : activities) {
                Class<?> type = Class.forName(info.name);
                // Only manifest activities are routed here; ARouter's table also holds fragments
                // and providers.
                Route route = type.getAnnotation(Route.class);
                if (route != null) {
                    sInstance.mRoutes.put(route.path(), type);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the instance even before init, unlike ARouter, which throws until init has run.
     */
    public static ARouter getInstance() {
        return sInstance;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Context getContext() {
        return mApplication;
    }

    public Class<?> findActivity(String path) {
        Class<?> type = mRoutes.get(path);
        if (type == null) {
            throw new IllegalArgumentException("There is no route for " + path);
        }
        return type;
    }
}
