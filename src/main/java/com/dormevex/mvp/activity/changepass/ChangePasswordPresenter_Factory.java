/*
 * Builds ChangePasswordPresenter instances for the DI graph from five providers: two supply
 * constructor arguments and three supply injected fields. get asks every provider once per
 * presenter, so whether the model, view or error handler is shared depends on those providers.
 */
package com.dormevex.mvp.activity.changepass;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final Provider<ChangePasswordContract.Model> modelProvider;

  private final Provider<ChangePasswordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public ChangePasswordPresenter_Factory(
      Provider<ChangePasswordContract.Model> modelProvider,
      Provider<ChangePasswordContract.View> rootViewProvider,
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
  public ChangePasswordPresenter get() {
    // Fields are set after the constructor returns, so neither this constructor nor
    // BasePresenter's can use mErrorHandler, mAppManager or mApplication.
    ChangePasswordPresenter instance = new ChangePasswordPresenter(modelProvider.get(), rootViewProvider.get());
    ChangePasswordPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ChangePasswordPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ChangePasswordPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChangePasswordPresenter_Factory create(
      Provider<ChangePasswordContract.Model> modelProvider,
      Provider<ChangePasswordContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ChangePasswordPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor and leaves the three injected fields null. Callers must set them
   * afterwards through ChangePasswordPresenter_MembersInjector, as DaggerBrandsComponent does for
   * its own presenter.
   */
  public static ChangePasswordPresenter newChangePasswordPresenter(ChangePasswordContract.Model model, ChangePasswordContract.View rootView) {
    return new ChangePasswordPresenter(model, rootView);
  }
}
