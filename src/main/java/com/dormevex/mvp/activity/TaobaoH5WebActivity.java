/*
 * Opens the web address passed in the intent extra tabbaoUrl inside a BrowserLayout that is bound
 * from this page's layout.
 */
package com.dormevex.mvp.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.dormevex.R;
import com.dormevex.base.AppBaseActivity;
import com.jason.commonres.view.BrowserLayout;
import com.jess.arms.di.component.AppComponent;

public class TaobaoH5WebActivity extends AppBaseActivity {
    @BindView(R.id.common_web_browser_layout)
    BrowserLayout mBrowserLayout;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_taobao_h5web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The key must match the one the caller puts, spelled tabbaoUrl; getStringExtra gives null
        // when it is absent.
        String tabbaoUrl = getIntent().getStringExtra("tabbaoUrl");
        mBrowserLayout.loadUrl(tabbaoUrl);
    }
}
