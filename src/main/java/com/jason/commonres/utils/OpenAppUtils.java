package com.jason.commonres.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class OpenAppUtils {
    private static final String TAOBAO_PACKAGE = "com.taobao.taobao";

    /** Opens the url in the Taobao app when it is installed, otherwise in {@code webActivity} (extra "tabbaoUrl"). */
    public static void openTaobaoDetails(Activity activity, String url, Class<?> webActivity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(TAOBAO_PACKAGE);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(activity, webActivity).putExtra("tabbaoUrl", url);
        }
        activity.startActivity(intent);
    }
}
