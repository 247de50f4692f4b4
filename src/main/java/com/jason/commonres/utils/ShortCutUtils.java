/*
 * Asks the home screen launcher, by broadcast, to add an icon that opens an activity with two
 * string extras.
 */
package com.jason.commonres.utils;

import android.content.Context;
import android.content.Intent;

public class ShortCutUtils {
    /**
     * This is the launcher's broadcast action for installing a shortcut, not a constant of the
     * platform's Intent class.
     */
    private static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

    /** Asks the launcher for a desktop icon that opens {@code target} with extras macStr and remoStr. */
    public static void addShortcut(Context context, Class<?> target, String label, String mac, String json,
                                   Intent.ShortcutIconResource icon) {
        // ACTION_MAIN on an explicit component lets the launcher start this activity, and the
        // activity reads the two extras back.
        Intent launch = new Intent(context, target)
                .setAction(Intent.ACTION_MAIN)
                .putExtra("macStr", mac)
                .putExtra("remoStr", json);
        // Setting "duplicate" to false asks the launcher not to add a second icon with the same
        // name.
        Intent install = new Intent(ACTION_INSTALL_SHORTCUT)
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch)
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, label)
                .putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon)
                .putExtra("duplicate", false);
        // The broadcast returns nothing, so the caller cannot learn whether a launcher added the
        // icon.
        context.sendBroadcast(install);
    }
}
