/*
 * Builds BrandsPresenter instances. get constructs one with the model and view from their
 * providers, then sets the error handler, app manager and application through
 * BrandsPresenter_MembersInjector. Those fields are therefore still null while the constructor
 * runs, and the constructor must not use them. Each get call makes a new presenter. create wraps
 * the five providers. newBrandsPresenter builds a presenter from constructor arguments only and
 * leaves the injected fields null.
 */
package com.dormevex.mvp.activity.brands;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BrandsPresenter_Factory implements Factory<BrandsPresenter> {
    private final Provider<BrandsContract.Model> modelProvider;

    private final Provider<BrandsContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<AppManager> mAppManagerProvider;

    private final Provider<Application> mApplicationProvider;

    public BrandsPresenter_Factory(
            Provider<BrandsContract.Model> modelProvider,
            Provider<BrandsContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public BrandsPresenter get() {
        BrandsPresenter instance =
                new BrandsPresenter(modelProvider.get(), rootViewProvider.get());
        // Sets the fields in the same order as BrandsPresenter_MembersInjector.injectMembers.
        BrandsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        BrandsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        BrandsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static BrandsPresenter_Factory create(
            Provider<BrandsContract.Model> modelProvider,
            Provider<BrandsContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Application> mApplicationProvider) {
        return new BrandsPresenter_Factory(
                modelProvider,
                rootViewProvider,
                mErrorHandlerProvider,
                mAppManagerProvider,
                mApplicationProvider);
    }

    /**
     * Callers of this method must set the three injected fields themselves.
     */
    public static BrandsPresenter newBrandsPresenter(
            BrandsContract.Model model, BrandsContract.View rootView) {
        return new BrandsPresenter(model, rootView);
    }
}
