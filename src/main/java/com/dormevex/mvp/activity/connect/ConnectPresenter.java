/*
 * Runs the engine-binding request for the connect screen. It takes the Observable from the model,
 * then adds retries, threading, a loading indicator and lifecycle binding. A successful result
 * goes to the view, and failures go to the shared error handler. The three injected fields are set
 * after construction and cleared on destroy.
 */
package com.dormevex.mvp.activity.connect;

import android.app.Application;

import com.dormevex.mvp.entity.BindEngineBean;
import com.jason.commonres.utils.LogUtil;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ConnectPresenter extends BasePresenter<ConnectContract.Model, ConnectContract.View> {

    private static final String TAG = "ConnectPresenter";

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    AppManager mAppManager;

    @Inject
    public ConnectPresenter(ConnectContract.Model model, ConnectContract.View rootView) {
        super(model, rootView);
    }

    public void bindEngine(String token , String macAddress) {
        LogUtil.d(TAG , "mac= "+macAddress);
        mModel.bindEngine(token , macAddress)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BindEngineBean>(mErrorHandler) {
                    @Override
                    public void onNext(BindEngineBean returnData) {
                        mRootView.setResponse(returnData);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
