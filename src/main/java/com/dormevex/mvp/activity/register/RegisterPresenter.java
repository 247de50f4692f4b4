/*
 * Presenter for the registration screen. Each public call takes a request Observable from the
 * model and runs it on the io scheduler with retries. It shows and hides the view's loading state
 * on the main thread, binds the request to the view's lifecycle and passes the response bean to
 * the view. Errors go to the injected RxErrorHandler through ErrorHandleSubscriber. The three
 * injected fields are set after construction and cleared in onDestroy.
 */
package com.dormevex.mvp.activity.register;

import android.app.Application;

import com.dormevex.mvp.entity.GetCodeBean;
import com.dormevex.mvp.entity.RegisterResponseBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 注册
 */

public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {



    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    private final static String TAG = "RegisterPresenter";

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取验证码
     */
    public void getCode(String phone) {
        // The first subscribeOn puts the network call on io; the later subscribeOn(mainThread)
        // only affects doOnSubscribe, so showLoading runs on the main thread. RetryWithDelay(3, 2)
        // resubscribes up to 3 times, 2 seconds apart, before the error reaches the handler.
        // doFinally hides loading after success, error or disposal.
        mModel.getCode(phone)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GetCodeBean>(mErrorHandler) {
                    @Override
                    public void onNext(GetCodeBean getCodeBean) {
                        // 获取验证码结果 返回
                        mRootView.setCodeResponse(getCodeBean);
                    }
                });
    }

    /**
     * 注册
     * @param phone
     * @param password
     * @param code
     */
    public void register(String phone, String password, String code) {
        // Same chain as getCode. The view gets setRegisterResponse with whatever bean the server
        // returned, so the view must check the bean's result code.
        mModel.register(phone, password, code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<RegisterResponseBean>(mErrorHandler) {
                    @Override
                    public void onNext(RegisterResponseBean registerResponseBean) {
                        // 注册结果 返回
                        mRootView.setRegisterResponse(registerResponseBean);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped after super.onDestroy so the presenter stops holding
        // them once the screen ends.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
