/*
 * Presents the scene mode controls: each network method sends one call through the injected model,
 * shows a loading indicator while it runs, and hands a successful response to the view or the
 * adapter on the main thread. The three network methods share the same Rx chain, so their
 * threading, retry and lifecycle rules match. setHeader, setFooter and setPic write straight into
 * the injected adapter, which they treat as an EditSceneAdapter. onDestroy drops the injected
 * references, so no method should be called after it.
 */
package com.dormevex.mvp.activity.scene;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.mvp.adapter.EditSceneAdapter;
import com.dormevex.mvp.entity.AddSceneResponse;
import com.dormevex.mvp.entity.SceneControlBean;
import com.dormevex.mvp.entity.ScenePicsResponse;
import com.dormevex.mvp.entity.ScenesBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.RequestBody;

/**
 * 场景模式控制presenter
 */
public class ScenePresenter extends BasePresenter<SceneContract.Model, SceneContract.View> {
    /**
     * These fields are filled after construction by ScenePresenter_MembersInjector or
     * ScenePresenter_Factory, so they are still null inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    List<SceneControlBean.DataBean> mList;
    @Inject
    BaseQuickAdapter mAdapter;

    private static final String TAG = "ScenePresenter";

    @Inject
    public ScenePresenter(SceneContract.Model model, SceneContract.View rootView) {
        super(model, rootView);
    }

    /***
     * 获取场景模式控制
     */
    public void getSceneControl(String token, int ownerId) {
        // The first subscribeOn puts the network call on the io scheduler, and the later
        // subscribeOn(mainThread) only moves the doOnSubscribe above it, so showLoading runs on
        // the UI thread. RetryWithDelay(3, 2) resubscribes up to three times, two seconds apart,
        // before an error reaches mErrorHandler. doFinally hides the loading on success, error or
        // disposal.
        mModel.getSceneControl(token, ownerId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SceneControlBean>(mErrorHandler) {
                    @Override
                    public void onNext(SceneControlBean response) {
                        // Any code other than 200 is dropped without notice; a 200 response
                        // replaces the adapter's whole list with its data.
                        if (response.getCode() == 200) mAdapter.setNewData(response.getData());
                    }
                });
    }

    /**
     * 添加场景
     *
     * @param requestBody
     */
    public void addScene(RequestBody requestBody) {
        mModel.addScene(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AddSceneResponse>(mErrorHandler) {
                    @Override
                    public void onNext(AddSceneResponse response) {
                        // Only a 200 response reaches the view; any other code ends quietly once
                        // the loading is hidden.
                        if (response.getCode() == 200)
                            mRootView.setAddSceneResponse(response);
                    }
                });
    }

    /**
     * 编辑场景
     *
     * @param requestBody
     */
    public void editScene(RequestBody requestBody) {
        // Uses the same chain as addScene and reports through the same setAddSceneResponse
        // callback, so that callback alone cannot tell an edit reply from an add reply.
        mModel.editScene(requestBody)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AddSceneResponse>(mErrorHandler) {
                    @Override
                    public void onNext(AddSceneResponse response) {
                        if (response.getCode() == 200)
                            mRootView.setAddSceneResponse(response);
                    }
                });
    }

    /**
     * Requires the injected adapter to be an EditSceneAdapter; any other type throws
     * ClassCastException here and in the two setters below.
     */
    public void setHeader(ScenesBean.DataBean header) {
        ((EditSceneAdapter) mAdapter).setHeader(header);
    }

    public void setFooter(ScenesBean.DataBean dataBean) {
        ((EditSceneAdapter) mAdapter).setFooter(dataBean);
    }

    public void setPic(ScenePicsResponse.ScenePicBean bean) {
        ((EditSceneAdapter) mAdapter).setPic(bean);
    }

    @Override
    public void onDestroy() {
        // The fields are nulled after the base cleanup, so any setter called afterwards throws
        // NullPointerException on the null adapter.
        super.onDestroy();
        this.mList = null;
        this.mAdapter = null;
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
