/*
 * Presenter for the add-properties screen. It starts network calls through the Model, runs them
 * off the main thread with retry, and shows and hides the view's loading state around each
 * request. It passes each result to the View, while device listing and binding go to
 * DeviceManagerUtils instead. Its field references are injected after construction and dropped
 * again in onDestroy.
 */
package com.dormevex.mvp.activity.addproties;

import android.app.Application;
import android.content.Context;

import com.dormevex.control.DeviceManagerUtils;
import com.dormevex.mvp.entity.HomePropertiesBean;
import com.dormevex.mvp.entity.ModifyControlResponseBean;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.RequestBody;

public class AddPropertiesPresenter extends BasePresenter<AddPropertiesContract.Model, AddPropertiesContract.View> {
    private static final String TAG = "AddPropertiesPresenter";
    /**
     * These fields must not be private, since the members injector assigns them directly.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public AddPropertiesPresenter(AddPropertiesContract.Model model, AddPropertiesContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Hands the root view to DeviceManagerUtils; nothing is returned through this method.
     */
    public void getDeviceList(Context context) {
        DeviceManagerUtils.instanceDeviceManagerUtils(context).getCanUseGizWifiDevice(mRootView);
    }

    public void bindRemoteDevice(Context context, String mDeviceId) {
        DeviceManagerUtils.instanceDeviceManagerUtils(context).bindDevice(mDeviceId);
    }

    public void getHouses() {
        // subscribeOn(io) is nearest the source, so the request runs on an IO thread. The later
        // subscribeOn(mainThread) only moves doOnSubscribe, so showLoading runs on the main
        // thread. retryWhen sits above doOnSubscribe, so retries (up to 3, 2 seconds apart)
        // resubscribe the request without showing loading again. doFinally hides loading after
        // success, final error or disposal, and the lifecycle binding disposes the chain when the
        // view's lifecycle ends.
        mModel.getHouses()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomePropertiesBean>(mErrorHandler) {
                    @Override
                    public void onNext(HomePropertiesBean response) {
                        // Runs on the main thread because of observeOn. Errors skip this method
                        // and go to the error handler instead.
                        mRootView.setHomesResponse(response);
                    }

                });

    }

    public void modifyControl(String deviceId, Map<String, RequestBody> maps) {
        // Uses the same chain as getHouses; only the request and the view callback differ.
        mModel.modifyControl(deviceId, maps)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ModifyControlResponseBean>(mErrorHandler) {
                    @Override
                    public void onNext(ModifyControlResponseBean response) {
                        mRootView.setModifyResponse(response);
                    }

                });
    }

    public void modifyControl(String deviceUUID, String key, String value, String value1, int index) {
        // Uses the same chain again. This form and the map form both report through
        // setModifyResponse, so the view cannot tell which form produced a response.
        mModel.modifyControl(deviceUUID, key, value, value1, index)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ModifyControlResponseBean>(mErrorHandler) {
                    @Override
                    public void onNext(ModifyControlResponseBean response) {
                        mRootView.setModifyResponse(response);
                    }

                });
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown, then drops the injected references. Each running subscriber got
        // its own reference to the error handler when it was built, so clearing the field does not
        // change how a request still in flight reports errors.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
