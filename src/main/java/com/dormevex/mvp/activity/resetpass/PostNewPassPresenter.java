/*
 * Drives the reset-password screen: each request method runs a model call on the io scheduler,
 * retries failures and shows a loading indicator while the request lives. It then hands the
 * response to the view. Errors go to the injected RxErrorHandler through ErrorHandleSubscriber,
 * and each subscription is bound to the view's lifecycle. The three field-injected members are set
 * after construction and cleared in onDestroy.
 */
package com.dormevex.mvp.activity.resetpass;

import android.app.Application;

import com.dormevex.mvp.entity.GetCodeBean;
import com.dormevex.mvp.entity.PostNewPassResponseBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PostNewPassPresenter extends BasePresenter<PostNewPassContract.Model, PostNewPassContract.View> {
    private static final String TAG = "PostNewPassPresenter";

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public PostNewPassPresenter(PostNewPassContract.Model model, PostNewPassContract.View rootView) {
        super(model, rootView);
    }

    public void getRePwdCode(String phone){
        // The first subscribeOn puts the request on io, and the later subscribeOn(mainThread) only
        // moves doOnSubscribe, so showLoading runs on the main thread. Because doOnSubscribe sits
        // below retryWhen, the up to 3 retries, 2 seconds apart, resubscribe to the request
        // without showing loading again. doFinally hides it once, on success, final error or
        // disposal.
        mModel.getRePwdCode(phone).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<GetCodeBean>(mErrorHandler) {
            @Override
            public void onNext(GetCodeBean returnLoginBeen) {
                mRootView.setCodeResponse(returnLoginBeen);
            }
        });
    }

    public void reset(String phone, String password, String getcode){
        // Same chain as getRePwdCode, with the arguments passed on in phone, password, code order.
        mModel.reset(phone, password, getcode).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<PostNewPassResponseBean>(mErrorHandler) {
            @Override
            public void onNext(PostNewPassResponseBean returnLoginBeen) {
                mRootView.setPostNewPass(returnLoginBeen);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the presenter keeps no reference to the application or
        // app manager once the screen is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
