package com.jason.commonres.styledialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** The app's stock dialogs. */
public class StyleDialogUtils {

    /** A tip with one button that only closes it. */
    public static void showTipDialog(String msg, Activity activity) {
        new AlertDialog.Builder(activity).setTitle("提示").setMessage(msg).setPositiveButton("确定", null).show();
    }

    /** Offers the system page of this app, where its permissions are granted. */
    public static void showSettingsDialog(Activity activity, String msg) {
        show(activity, msg, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    /** Tells that no Wi-Fi is connected and offers the Wi-Fi settings. */
    public static void showWifiDialog(Activity activity) {
        show(activity, "当前未连接Wi-Fi，请先连接Wi-Fi", new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    private static void show(final Activity activity, String msg, final Intent settings) {
        new AlertDialog.Builder(activity).setTitle("提示").setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivity(settings))
                .show();
    }
}
