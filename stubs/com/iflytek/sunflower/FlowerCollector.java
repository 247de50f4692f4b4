// Stand-in for iFlytek's statistics (com.iflytek.sunflower), not served by any registry: a plain no-op, nothing is collected.
package com.iflytek.sunflower;

import android.content.Context;

public class FlowerCollector {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
