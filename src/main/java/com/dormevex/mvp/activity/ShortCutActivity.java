/*
 * Shows a page that asks the user to confirm the shortcut permission before an add-shortcut
 * request is passed to a listener. The listener is held in a static field set through
 * setOnActivityListener, so all instances share it. A tap on add_shortcut opens an alert, and only
 * its second button calls addShortCut(true); nothing is called if no listener is set. left_btn
 * closes the page.
 */
package com.dormevex.mvp.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.dormevex.R;
import com.dormevex.base.AppBaseActivity;
import com.dormevex.control.OnActivityListener;
import com.jess.arms.di.component.AppComponent;

public class ShortCutActivity extends AppBaseActivity {
    /**
     * Static, so the value set last serves every instance. A null value makes the confirm button
     * do nothing.
     */
    private static OnActivityListener onActivityListener;

    public static void setOnActivityListener(OnActivityListener onActivityListener) {
        ShortCutActivity.onActivityListener = onActivityListener;
    }

    @OnClick({R.id.left_btn, R.id.add_shortcut})
    void viewOnClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.add_shortcut:
                StyledDialog.buildIosAlert("提示", "若未开启添加快捷方式权限，可到手机权限管理界面开启，确定您已经开启该权限？", new MyDialogListener() {
                    @Override
                    public void onFirst() {
                    }

                    @Override
                    public void onSecond() {
                        // The check runs at tap time, not when the dialog opened, so a listener
                        // set or cleared while the dialog is up is the one used.
                        if (onActivityListener != null) {
                            onActivityListener.addShortCut(true);
                        }
                    }

                    @Override
                    public void onThird() {
                    }
                }).setBtnText("取消", "确定")
                        .setBtnColor(R.color.public_color_1E90FF, R.color.public_color_1E90FF, R.color.public_color_1E90FF)
                        .setActivity(this)
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_short_cut;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
