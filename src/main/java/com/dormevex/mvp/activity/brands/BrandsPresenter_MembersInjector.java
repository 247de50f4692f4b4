/*
 * Fills BrandsPresenter's three injected fields from providers. injectMembers takes one value from
 * each provider and assigns it through the static inject methods. BrandsPresenter_Factory also
 * calls those methods directly after construction. The methods write package-private fields, so
 * this class must stay in the presenter's package. BrandsPresenter.onDestroy later sets the same
 * three fields back to null.
 */
package com.dormevex.mvp.activity.brands;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BrandsPresenter_MembersInjector implements MembersInjector<BrandsPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<Application> mApplicationProvider;

    public BrandsPresenter_MembersInjector(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<BrandsPresenter> create(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        return new BrandsPresenter_MembersInjector(
                mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(BrandsPresenter instance) {
        // Fresh values are pulled on every call, in the order error handler, app manager,
        // application.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMErrorHandler(
            BrandsPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMAppManager(BrandsPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMApplication(BrandsPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
