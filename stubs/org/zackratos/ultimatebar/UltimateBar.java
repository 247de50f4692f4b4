// Stand-in for UltimateBar (org.zackratos.ultimatebar), not served by any registry: the members this app calls.
package org.zackratos.ultimatebar;

import android.app.Activity;
import android.view.WindowManager;

public class UltimateBar {
    private final Activity mActivity;

    public UltimateBar(Activity activity) {
        mActivity = activity;
    }

    /** Paints the status bar in the colour. */
    public void setColorBar(int color) {
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mActivity.getWindow().setStatusBarColor(color);
    }
}
