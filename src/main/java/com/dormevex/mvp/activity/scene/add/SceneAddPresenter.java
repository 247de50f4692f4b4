/*
 * Loads an engine's controls and turns them into two expandable groups for the shared adapter.
 * getEngineControls fetches through the model off the main thread and shows loading or refresh
 * feedback on the main thread. On success it rebuilds the groups with initBeans and then passes
 * the raw result to the view. Controls whose id is in the given array are tagged. onDestroy drops
 * the injected references.
 */
package com.dormevex.mvp.activity.scene.add;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dormevex.mvp.entity.EngineBean;
import com.dormevex.mvp.entity.EngineControlsBean;
import com.jason.commonres.utils.LogUtil;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SceneAddPresenter extends BasePresenter<SceneAddContract.Model, SceneAddContract.View> {
    private static final String TAG = "SceneAddPresenter";

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    List<MultiItemEntity> mList;
    @Inject
    BaseQuickAdapter mAdapter;

    private int mSwitchSubCount;

    private List<MultiItemEntity> mData;
    private List<MultiItemEntity> mExpandListData;
    private EngineBean mEngineBean2;
    private EngineBean.ControlGroupBean mItem0;
    private EngineBean.ControlGroupBean mItem01;

    @Inject
    public SceneAddPresenter(SceneAddContract.Model model, SceneAddContract.View rootView) {
        super(model, rootView);
    }


    /**
     * ids lists the control ids to tag. isRefresh chooses the feedback: false shows the loading
     * indicator at subscribe time and hides it at the end, while true only calls refreshEnd. The
     * end comes after success, error or disposal.
     */
    public void getEngineControls(int[] ids, String engineId, boolean isRefresh) {
        mModel.getEngineControls(engineId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (!isRefresh)
                        mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (!isRefresh)
                        mRootView.hideLoading();
                    if (isRefresh)
                        mRootView.refreshEnd();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<EngineControlsBean>(mErrorHandler) {
                    @Override
                    public void onNext(EngineControlsBean engineControls) {
                        // The adapter is refilled before the view receives the result.
                        initBeans(ids, isRefresh, engineControls);

                        mRootView.setEngineControls(engineControls);
                    }
                });
    }

    /**
     * Replaces the contents of the shared list in place and sets it on the adapter again, so every
     * holder of mList sees the new groups. It must run before onDestroy, which sets mList and
     * mAdapter to null.
     */
    public void initBeans(int[] ids, boolean isRefresh, EngineControlsBean engineControls) {
        mExpandListData = getExpandListData(ids, engineControls);

        mList.clear();
        mList.addAll(mExpandListData);
        mAdapter.setNewData(mList);
    }


    /**
     * Returns an empty list when there is no data. Otherwise it returns exactly two groups, type 1
     * then type 2, even when a group has no controls. Only the first data entry's controls are
     * read.
     */
    private List<MultiItemEntity> getExpandListData(int[] ids, EngineControlsBean engineControls) {
        List<EngineControlsBean.DataBean> dataBeans = engineControls.getData();
        if (dataBeans == null || dataBeans.size() == 0) {
            return new ArrayList<>();
        }
        List<EngineBean.ControlGroupBean.ControlBean> controls = dataBeans.get(0).getControls();

        // New group objects are created on every call, so sub-items from an earlier load are not
        // carried over.
        mItem0 = new EngineBean.ControlGroupBean();
        mItem0.setControlGroupName("开关");
        mItem0.setControl_type(1);
        mItem01 = new EngineBean.ControlGroupBean();
        mItem01.setControlGroupName("窗帘");
        mItem01.setControl_type(2);

        if (controls != null && controls.size() > 0) {

            for (EngineBean.ControlGroupBean.ControlBean control : controls) {
                // Each control is reset to the closed power state before it is grouped.
                control.setPowerState("close");

                // Example: with ids {5, 9}, a control with id 9 is tagged true and the inner loop
                // stops, while a control with id 7 is left as it was. This loop only ever sets
                // tags to true.
                for (int controlId : ids) {
                    if (control.getControl_id() == controlId) {
                        control.setTag(true);
                        LogUtil.d("h123", "controlIds1111=" + controlId);
                        break;
                    }
                }

                // A control of any type other than 1 or 2 goes into neither group and so is not
                // shown.
                if (control.getControl_type() == 1) {
                    mItem0.addSubItem(control);
                } else if (control.getControl_type() == 2) {
                    mItem01.addSubItem(control);
                }
            }
        }
        mData = new ArrayList<>();
        mData.add(mItem0);
        mData.add(mItem01);
        return (mData);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mList = null;
        this.mAdapter = null;
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
