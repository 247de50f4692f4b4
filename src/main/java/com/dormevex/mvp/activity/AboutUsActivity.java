/*
 * A static About page: the layout is the whole screen, and the left title button closes it. No
 * dependency component is set up.
 */
package com.dormevex.mvp.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dormevex.R;
import com.dormevex.base.AppBaseActivity;
import com.jess.arms.di.component.AppComponent;

public class AboutUsActivity extends AppBaseActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
