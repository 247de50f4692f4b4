/*
 * Drives the change-password request for the view. changePassword subscribes to the model's
 * Observable with threading, retry, loading and lifecycle handling, and forwards each reply to
 * setChangePwdResponse. Errors go to the injected RxErrorHandler rather than the view.
 */
package com.dormevex.mvp.activity.changepass;

import android.app.Application;

import com.dormevex.mvp.entity.ChangePasswordBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.Model, ChangePasswordContract.View> {
    private static final String TAG = "ChangePasswordPresenter";
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    
    @Inject
    public ChangePasswordPresenter(ChangePasswordContract.Model model, ChangePasswordContract.View rootView) {
        super(model, rootView);
    }

    public void changePassword(String token, String oldPassword, String newPassword) {
        // The first subscribeOn puts the network call on the io scheduler; the later
        // subscribeOn(mainThread) only moves doOnSubscribe, so the loading indicator appears on
        // the main thread. doFinally hides it after success, error or disposal. The lifecycle
        // binding disposes the request when the view's lifecycle ends.
        mModel.changePassword(token,oldPassword,newPassword)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ChangePasswordBean>(mErrorHandler) {
                    @Override
                    public void onNext(ChangePasswordBean bean) {
                        mRootView.setChangePwdResponse(bean);
                    }
                });
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the destroyed presenter keeps no references to these
        // objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
