/*
 * Sets ChangePasswordPresenter's three injected fields in one of two ways. injectMembers uses the
 * stored providers to set them all at once. The static methods set one field at a time, for a
 * component or factory that already holds the values. The fields are package-private, so these
 * assignments compile only from the same package. Each injectMembers call asks every provider
 * again, so running it twice on one presenter can replace the fields with different objects if the
 * providers do not cache.
 */
package com.dormevex.mvp.activity.changepass;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePasswordPresenter_MembersInjector
        implements MembersInjector<ChangePasswordPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<Application> mApplicationProvider;

    public ChangePasswordPresenter_MembersInjector(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<ChangePasswordPresenter> create(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        return new ChangePasswordPresenter_MembersInjector(
                mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(ChangePasswordPresenter instance) {
        // Same order as the factory's get: error handler, app manager, then application. No setter
        // depends on another.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    public static void injectMErrorHandler(
            ChangePasswordPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMAppManager(ChangePasswordPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectMApplication(
            ChangePasswordPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
