/*
 * Runs the login request and stores the result. login subscribes to the model's Observable off the
 * main thread, shows and hides loading on the main thread, and hands each response to the view.
 * Errors go to the injected RxErrorHandler, and the subscription ends with the view's lifecycle.
 * saveData writes the session fields the activity passes after a successful login.
 */
package com.dormevex.mvp.activity.login;

import android.app.Application;

import com.dormevex.mvp.entity.LoginResponseBeanNew;
import com.jason.commonres.utils.SPUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {

    private static final String TAG = "LoginPresenter";

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    public void login(String phone, String pass) {
        // The first subscribeOn puts the network call on an IO thread. The later one makes
        // doOnSubscribe, and so showLoading, run on the main thread. doFinally hides loading after
        // success, error or disposal.
        mModel.login(phone, pass)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LoginResponseBeanNew>(mErrorHandler) {
                    @Override
                    public void onNext(LoginResponseBeanNew loginResponse) {
                        mRootView.setLoginResponse(loginResponse);
                    }
                });
    }

    public void saveData(String phone, String name, String avatar, String token) {
        // Takes the activity from the view, so this must be called while the view is attached.
        SPUtils.setParam(mRootView.getActivity(), "phone", phone);
        // The password itself is not kept (the token stands for the login); one kept before is cleared.
        SPUtils.setParam(mRootView.getActivity(), "password", "");
        SPUtils.setParam(mRootView.getActivity(), "nickname", name);
        SPUtils.setParam(mRootView.getActivity(), "avatar", avatar);
        SPUtils.setParam(mRootView.getActivity(), "token", token);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy to drop references; login must not be called after this.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
