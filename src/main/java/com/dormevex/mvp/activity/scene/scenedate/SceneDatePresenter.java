/*
 * Presenter for the scene-date screen. Its model and view come in through the constructor, and its
 * other collaborators are set as fields afterwards. It forwards new item lists to the injected
 * adapter, and onDestroy drops every injected reference.
 */
package com.dormevex.mvp.activity.scene.scenedate;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.mvp.entity.SceneDatesBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SceneDatePresenter extends BasePresenter<SceneDateContract.Model, SceneDateContract.View> {

    private static final String TAG = "SceneDatePresenter";
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    List<SceneDatesBean> mList;
    @Inject
    BaseQuickAdapter mAdapter;


    @Inject
    public SceneDatePresenter(SceneDateContract.Model model, SceneDateContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 设置信息在这个方法里面
     */
    public void setSceneDateInfo(ArrayList<SceneDatesBean> sceneDateLists) {
        // Replaces the adapter's data with the given list. mAdapter is null after onDestroy, so
        // calling this afterwards throws a NullPointerException.
        mAdapter.setNewData(sceneDateLists);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after the base teardown, so super.onDestroy() still runs while
        // they are set.
        this.mList = null;
        this.mAdapter = null;
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
