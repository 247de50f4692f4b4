/*
 * Drives the learn screen's four server requests. Each public method takes the model's Observable
 * and runs the network work on an io thread. It shows a loading indicator on the main thread when
 * the request starts, delivers the response to the view on the main thread, and hides the
 * indicator however the request ends. Each subscription is tied to the view's lifecycle, and
 * failures go to the injected RxErrorHandler rather than the view.
 */
package com.dormevex.mvp.activity.learn;

import android.app.Application;

import com.dormevex.mvp.entity.AddControlResponseBean;
import com.dormevex.mvp.entity.LearnBean;
import com.dormevex.mvp.entity.SaveControlResponseBean;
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

public class LearnPresenter extends BasePresenter<LearnContract.Model, LearnContract.View> {

    private static final String TAG = "LearnPresenter";

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public LearnPresenter(LearnContract.Model model, LearnContract.View rootView) {
        super(model, rootView);
    }

    public void addControl(String token, String command, String tag, int category, int operation) {
        // The first subscribeOn puts the network call on an io thread, and the later
        // subscribeOn(mainThread) runs the doOnSubscribe step, so showLoading happens on the main
        // thread. RetryWithDelay(3, 2) retries up to three times, two seconds apart. Because the
        // retry sits above doOnSubscribe, the indicator is shown once, not once per try. doFinally
        // hides it after success, final error or disposal.
        mModel.addControl(token, command, tag, category, operation)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    //showLoading
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    //hideLoading
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<AddControlResponseBean>(mErrorHandler) {
                    @Override
                    public void onNext(AddControlResponseBean addControlResponse) {
                        // Runs on the main thread because of observeOn; errors never arrive here,
                        // since ErrorHandleSubscriber sends them to mErrorHandler.
                        mRootView.setAddControlResponse(addControlResponse);
                    }
                });
    }

    public void saveControl(String token, String command, String tag) {
        // Same pipeline and retry policy as addControl, with the result delivered through
        // setSaveControlResponse.
        mModel.saveControl(token, command, tag)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    //hideLoading
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SaveControlResponseBean>(mErrorHandler) {
                    @Override
                    public void onNext(SaveControlResponseBean saveControlResponse) {
                        mRootView.setSaveControlResponse(saveControlResponse);
                    }
                });
    }

    public void learnCurtain(String token, String command, String tag, String displayText) {
        // Differs from the other requests in two ways. There is no retry, so the first failure
        // goes straight to mErrorHandler. The start calls showProgress with the caller's
        // displayText instead of showLoading, while doFinally still calls hideLoading.
        mModel.learnCurtain(token, command, tag)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showProgress(displayText);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    //hideLoading
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnBean>(mErrorHandler) {
                    @Override
                    public void onNext(LearnBean learnBean) {
                        mRootView.setLearnResponse(learnBean);
                    }
                });
    }

    public void learnSwitch(String token, String command, String tag, int is_forward) {
        // Only the command is logged before the request starts.
        LogUtil.d(TAG, "command=" + command);
        // Same pipeline as addControl. The response goes to the same setLearnResponse callback as
        // learnCurtain, so that callback alone does not tell the view which request answered.
        mModel.learnSwitch(token, command, tag, is_forward)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    //hideLoading
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnBean>(mErrorHandler) {
                    @Override
                    public void onNext(LearnBean learnBean) {
                        mRootView.setLearnResponse(learnBean);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references after BasePresenter's own teardown, so the destroyed
        // presenter no longer keeps the handler, app manager or application reachable.
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
    }
}
