// Stand-in for StyledDialog (com.hss01248.dialog), not served by any registry: the members this app calls.
package com.hss01248.dialog.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import com.hss01248.dialog.interfaces.MyDialogListener;

/** An alert being set up; show() puts it on the activity. Any button closes it. */
public class ConfigBean {
    /** Dialog buttons for the first, second and third text: left, right, middle. */
    private static final int[] BUTTONS = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE,
            DialogInterface.BUTTON_NEUTRAL};
    private final CharSequence mTitle;
    private final CharSequence mMsg;
    private final MyDialogListener mListener;
    private CharSequence[] mBtnTexts = {};
    private int[] mBtnColors;
    private boolean mHasShadow = true;
    private Activity mActivity;

    public ConfigBean(CharSequence title, CharSequence msg, MyDialogListener listener) {
        mTitle = title;
        mMsg = msg;
        mListener = listener;
    }

    /** Colour resources of the first, second and third button. */
    public ConfigBean setBtnColor(int first, int second, int third) {
        mBtnColors = new int[]{first, second, third};
        return this;
    }

    /** Whether the screen behind is dimmed. */
    public ConfigBean setHasShadow(boolean hasShadow) {
        mHasShadow = hasShadow;
        return this;
    }

    public ConfigBean setBtnText(CharSequence... texts) {
        mBtnTexts = texts;
        return this;
    }

    public ConfigBean setActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(mActivity).setTitle(mTitle).setMessage(mMsg).create();
        for (int i = 0; i < mBtnTexts.length; i++) {
            final int index = i;
            dialog.setButton(BUTTONS[i], mBtnTexts[i], (d, which) -> {
                if (index == 0) {
                    mListener.onFirst();
                } else if (index == 1) {
                    mListener.onSecond();
                } else {
                    mListener.onThird();
                }
            });
        }
        dialog.show();
        if (!mHasShadow) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        for (int i = 0; mBtnColors != null && i < mBtnTexts.length; i++) {
            dialog.getButton(BUTTONS[i]).setTextColor(ContextCompat.getColor(mActivity, mBtnColors[i]));
        }
    }
}
