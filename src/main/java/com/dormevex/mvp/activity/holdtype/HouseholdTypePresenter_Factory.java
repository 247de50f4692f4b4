/*
 * Builds HouseholdTypePresenter from five providers. get() calls the constructor with a model and
 * a view, then fills the three injected fields through the members injector. create wraps the
 * providers in a new factory, while newHouseholdTypePresenter only constructs and leaves those
 * fields unset.
 */
package com.dormevex.mvp.activity.holdtype;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HouseholdTypePresenter_Factory implements Factory<HouseholdTypePresenter> {
  private final Provider<HouseholdTypeContract.Model> modelProvider;

  private final Provider<HouseholdTypeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public HouseholdTypePresenter_Factory(
      Provider<HouseholdTypeContract.Model> modelProvider,
      Provider<HouseholdTypeContract.View> rootViewProvider,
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
  public HouseholdTypePresenter get() {
    // Each get() calls every provider again and returns a new presenter. The constructor arguments
    // come first because field injection needs an existing instance.
    HouseholdTypePresenter instance = new HouseholdTypePresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in the order error handler, app manager, application, the same order the
    // members injector uses.
    HouseholdTypePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HouseholdTypePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HouseholdTypePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HouseholdTypePresenter_Factory create(
      Provider<HouseholdTypeContract.Model> modelProvider,
      Provider<HouseholdTypeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new HouseholdTypePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * No field injection happens here, so a caller using this must set mErrorHandler, mAppManager
   * and mApplication itself. DaggerLearnComponent does exactly that for its own presenter.
   */
  public static HouseholdTypePresenter newHouseholdTypePresenter(HouseholdTypeContract.Model model, HouseholdTypeContract.View view) {
    return new HouseholdTypePresenter(model, view);
  }
}
