/*
 * Shows the scene pictures in a two-column grid. `setupActivityComponent` injects the layout
 * manager, adapter and presenter, and `initData` attaches them to the RecyclerView and asks the
 * presenter to load the list. The presenter then calls back through `showLoading` and
 * `hideLoading`. The back button and `killMyself` both finish the activity.
 */
package com.dormevex.mvp.activity.scene.pics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.R;
import com.dormevex.base.AppBaseActivity;
import com.jason.commonres.utils.ScreenUtil;
import com.jason.commonres.view.DividerGridItemDecoration;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import javax.inject.Inject;

/**
 * ## 全景列表页面
 *
 * 1、初始化UI RecyclerView
 * 2、网络获取全景列表数据
 * 3、数据绑定适配器
 */
public class ScenePicsActivity extends AppBaseActivity<ScenePicsPresenter> implements ScenePicsContract.View {
    private static final String TAG = ScenePicsActivity.class.getSimpleName();
    /**
     * 获取 全景列表 UI 组件
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Layout Manager
     */
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Adapter
     */
    @Inject
    BaseQuickAdapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passing this as the view lets the module use the activity as the Context for the grid
        // layout manager and the adapter.
        DaggerScenePicsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * 初始化视图
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.scene_pics_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Relies on the fields filled by `setupActivityComponent`; if injection has not run,
        // `mLayoutManager` and `mAdapter` are null.
        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager);
        // Spacing is 3.33 percent of the screen width, truncated to whole pixels; a
        // 1080-pixel-wide screen gives 0.0333 × 1080 = 35.96, so 35 pixels.
        int spacing = (int) (0.0333F * ScreenUtil.getScreenWidth(this));
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this, spacing, ContextCompat.getColor(this, R.color.transparent_bg)));//设置条目间分割线
        // The adapter is attached before the request, so data set on it later is drawn without
        // further wiring.
        mRecyclerView.setAdapter(mAdapter);

        //请求数据
        mPresenter.getScenePics();
    }

    /**
     * 返回事件处理
     */
    @OnClick(R.id.left_btn)
    void viewOnClicked() {
        finish();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hiddenProgressDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
