/*
 * Presenter for the main screen. getTaobaoUrl fetches the URL bean through the model and passes it
 * to the view. A loading indicator is shown during the request, and the subscription is tied to
 * the view's lifecycle.
 */
package com.dormevex.mvp.activity.main;

import android.app.Application;

import com.dormevex.mvp.entity.TaobaoUrlBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    public void getTaobaoUrl() {
        // The first subscribeOn, nearest the source, keeps the request on io, while the later one
        // makes showLoading run on the main thread. A failed request is retried up to 3 times with
        // a delay of 2 between tries. doFinally hides loading after success, after final failure
        // and on disposal. Errors go to RxErrorHandler, so only onNext is handled here.
        mModel.getTaobaoUrl()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TaobaoUrlBean>(mErrorHandler) {
                    @Override
                    public void onNext(TaobaoUrlBean taobaoUrlBean) {
                        mRootView.setTaobaoUrlResponse(taobaoUrlBean);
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
