// Stand-in for ARouter (com.alibaba.android.arouter): routes a path to the manifest's activity that carries it.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

/** One navigation to a path. */
public final class Postcard {
    private final String mPath;

    public Postcard(String path) {
        this.mPath = path;
    }

    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        Context from = context == null ? ARouter.getInstance().getContext() : context;
        Intent intent = new Intent(from, ARouter.getInstance().findActivity(mPath));
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        return null;
    }
}
