/*
 * A failure page whose three clickable views are bound by ButterKnife. Back and try-again both
 * just finish, which uncovers the add-equipment screen below for another attempt. The remaining
 * text opens help.
 */
package com.dormevex.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.dormevex.R;
import com.dormevex.base.AppBaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Shown by ConnectActivity when pairing fails or times out. The add-equipment screen stays below it.
 */
public class ConnectFailedOneActivity extends AppBaseActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_connect_failed_one;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.left_btn, R.id.item_second_text_else, R.id.btn_try_again_failed})
    void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
            case R.id.btn_try_again_failed:
                finish();
                break;
            // Opens help at questionId 1 without finishing, so pressing back from help returns to
            // this page.
            case R.id.item_second_text_else:
                startActivity(new Intent(this, HelpContainerActivity.class).putExtra("questionId", 1));
                break;
        }
    }
}
