/*
 * Sets MainPresenter's three injected fields from providers. injectMembers takes one value from
 * each provider per call. The static inject methods let MainPresenter_Factory set a single field
 * with a value it already holds.
 */
package com.dormevex.mvp.activity.main;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenter_MembersInjector
        implements MembersInjector<MainPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<Application> mApplicationProvider;

    public MainPresenter_MembersInjector(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<MainPresenter> create(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        return new MainPresenter_MembersInjector(
                mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
    }

    /**
     * Asks each provider for a fresh value on every call and overwrites whatever the field held
     * before.
     */
    @Override
    public void injectMembers(MainPresenter instance) {
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Assigns the field directly, so these presenter fields must stay visible to this package
     * rather than private. MainPresenter.onDestroy nulls them again.
     */
    public static void injectMErrorHandler(
            MainPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMAppManager(MainPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMApplication(
            MainPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
