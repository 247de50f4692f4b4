/*
 * A screen that lists engine controls so the user can choose which ones to add to a scene. It is
 * opened through toThisPage with an array of ids and gets its presenter, adapter and layout
 * manager through DaggerSceneAddComponent. In initData it attaches the adapter to the recycler
 * view and asks the presenter to load the controls for those ids. The finish button posts the
 * adapter's selected controls on the EventBus under the tag add_scene_control and closes the
 * screen.
 */
package com.dormevex.mvp.activity.scene.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.R;
import com.dormevex.app.utils.AppUtils;
import com.dormevex.base.AppBaseActivity;
import com.dormevex.mvp.adapter.SceneAddAdapter;
import com.dormevex.mvp.entity.EngineBean;
import com.dormevex.mvp.entity.EngineControlsBean;
import com.jason.commonres.pulltorefresh.PtrFrameLayout;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

public class SceneAddActivity extends AppBaseActivity<SceneAddPresenter> implements
        SceneAddContract.View {
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    BaseQuickAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private PtrFrameLayout ptrFrameLayout;

    private static final String TAG = "SceneAddActivity";
    /**
     * The intent extra key shared by toThisPage, which writes it, and initData, which reads it.
     */
    private static final String SELECT_IDS = "IDS";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.scene_add_activity;
    }

    /**
     * Both builder inputs must be set or build throws; inject then fills mPresenter,
     * mLayoutManager and mAdapter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSceneAddComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public void setEngineControls(EngineControlsBean engineControlsBean) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    /**
     * A null ids array is stored as it is, and initData then reads it back as null and passes it
     * on.
     */
    public static void toThisPage(Context context, int[] ids) {
        Intent intent = new Intent(context, SceneAddActivity.class);
        intent.putExtra(SELECT_IDS, ids);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This is null when the activity was started without the extra.
        int[] selectIds = getIntent().getIntArrayExtra(SELECT_IDS);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.getEngineControls(selectIds, AppUtils.getToken(getActivity()), false);
    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    void viewOnClicked(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                //关闭
                SceneAddActivity.this.finish();
                break;
            case R.id.right_btn:
                //完成
                if (mAdapter != null) {
                    // Requires the injected adapter to be a SceneAddAdapter, or this cast throws
                    // ClassCastException.
                    List<EngineBean.ControlGroupBean.ControlBean> selectedData = ((SceneAddAdapter) mAdapter)
                            .getSelectedData();
                    Message msg = new Message();
                    // Receivers subscribed to the add_scene_control tag get what set to 1 and the
                    // selected control list in obj.
                    msg.what = 1;
                    msg.obj = selectedData;
                    EventBus.getDefault().post(msg, "add_scene_control");
                    SceneAddActivity.this.finish();
                }
                break;
        }
    }

    @Override
    public void refreshEnd() {
        // Completes the pull-to-refresh once and then drops the reference, so later calls do
        // nothing.
        if (ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
            ptrFrameLayout = null;
        }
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
    public void killMyself() {
        SceneAddActivity.this.finish();
    }

    @Override
    public Activity getActivity() {
        return SceneAddActivity.this;
    }
}
