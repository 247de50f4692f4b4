/*
 * Lets the user pick which weekdays a scene runs on. toThisPage() starts it with an int array of
 * preselected day indices. initData() builds seven day beans in Sunday-to-Saturday order, marks
 * those indices as selected and passes the list to the presenter. Pressing the right button
 * collects the selected indices, posts them on the EventBus under the add_scene_control tag and
 * closes the page; the left button only closes it. The presenter, layout manager and adapter are
 * supplied through setupActivityComponent().
 */
package com.dormevex.mvp.activity.scene.scenedate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.R;
import com.dormevex.base.AppBaseActivity;
import com.dormevex.mvp.entity.SceneDatesBean;
import com.jason.commonres.utils.LogUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * @description 选择场景执行的星期
 */
public class SceneDateActivity extends AppBaseActivity<SceneDatePresenter>
    implements SceneDateContract.View {
    private static final String DATA_KEY = "date";
    private static final String TAG = "SceneDateActivity";
    @Inject
    RecyclerView.LayoutManager mLayoutManager;

    @Inject
    BaseQuickAdapter mAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ArrayList<SceneDatesBean> mSceneDatesBeanList;

    /**
     * Holds the preselected day indices from the intent; it is null when the extra is absent.
     */
    private int[] indexs;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The injected adapter and layout manager are cached per component, so the adapter set
        // here is the same object the presenter receives.
        DaggerSceneDateComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.scene_date_activity;
    }

    /**
     * Indices follow the order built in initData(), from 0 for Sunday to 6 for Saturday. For
     * example, {1, 5} preselects Monday and Friday.
     */
    public static void toThisPage(Context activity, int[] dates) {
        Intent intent = new Intent(activity, SceneDateActivity.class);
        intent.putExtra(DATA_KEY, dates);
        activity.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        indexs = getIntent().getIntArrayExtra(DATA_KEY);
        // This uses the injected layout manager and adapter, so injection must have run before
        // initData().
        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mSceneDatesBeanList = new ArrayList<>();

        // A bean's list position is the day index used both for preselection and for the posted
        // result, so these adds must stay in Sunday-through-Saturday order.
        SceneDatesBean sceneDatesBeanSun = new SceneDatesBean("周日", false);
        SceneDatesBean sceneDatesBeanMon = new SceneDatesBean("周一", false);
        SceneDatesBean sceneDatesBeanTue = new SceneDatesBean("周二", false);
        SceneDatesBean sceneDatesBeanWed = new SceneDatesBean("周三", false);
        SceneDatesBean sceneDatesBeanThu = new SceneDatesBean("周四", false);
        SceneDatesBean sceneDatesBeanFri = new SceneDatesBean("周五", false);
        SceneDatesBean sceneDatesBeanSat = new SceneDatesBean("周六", false);

        mSceneDatesBeanList.add(sceneDatesBeanSun);
        mSceneDatesBeanList.add(sceneDatesBeanMon);
        mSceneDatesBeanList.add(sceneDatesBeanTue);
        mSceneDatesBeanList.add(sceneDatesBeanWed);
        mSceneDatesBeanList.add(sceneDatesBeanThu);
        mSceneDatesBeanList.add(sceneDatesBeanFri);
        mSceneDatesBeanList.add(sceneDatesBeanSat);

        // Position i is marked when any array entry equals it. Values outside 0 to 6 match nothing
        // and are ignored, and a duplicate only sets the flag again. With a null array, every day
        // stays unselected.
        if (this.indexs != null) {
            for (int i = 0; i < mSceneDatesBeanList.size(); i++) {
                for (Integer item : indexs) {
                    if (i == item) {
                        LogUtil.d(TAG, "SceneDateActivity=" + item);
                        mSceneDatesBeanList.get(i).setDateSelected(true);
                    }
                }
            }
        }

        // The presenter gets this list owned by the activity, and the confirm handler later reads
        // the selection flags from these same bean objects.
        mPresenter.setSceneDateInfo(mSceneDatesBeanList);

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    void viewOnClicked(View view) {
        switch (view.getId()) {
            case R.id.right_btn:
                // With no adapter, the confirm click does nothing and the page stays open.
                if (mAdapter != null) {
                    mAdapter.getData();
                    // Indices are collected in ascending order from the activity's own list. For
                    // example, Monday and Wednesday selected gives [1, 3]. An empty list is posted
                    // when nothing is selected.
                    ArrayList<Integer> sceneDates = new ArrayList<>();
                    for (int i = 0; i < mSceneDatesBeanList.size(); i++) {
                        if (mSceneDatesBeanList.get(i).isDateSelected()) {
                            sceneDates.add(i);
                            LogUtil.d(TAG, "SceneDateActivity=" + i);
                        }
                    }
                    // Subscribers on the add_scene_control tag receive a Message whose what is 2
                    // and whose obj is the index list.
                    Message message = new Message();
                    message.what = 2;
                    message.obj = sceneDates;
                    EventBus.getDefault().post(message, "add_scene_control");
                    finish();
                }
                break;
            case R.id.left_btn:
                finish();
                break;
            default:
                break;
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
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
