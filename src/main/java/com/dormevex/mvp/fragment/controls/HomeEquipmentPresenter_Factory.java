/*
 * Builds HomeEquipmentPresenter instances for Dagger. get() constructs the presenter from the
 * model and view providers, then sets its error handler, app manager and application fields
 * through HomeEquipmentPresenter_MembersInjector's static setters. Every get() call reads every
 * provider again, so any caching or scoping depends on the providers handed to create(). create()
 * only wraps the five providers. newHomeEquipmentPresenter() calls the constructor alone and does
 * no field injection.
 */
package com.dormevex.mvp.fragment.controls;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeEquipmentPresenter_Factory implements Factory<HomeEquipmentPresenter> {
  private final Provider<HomeEquipmentContract.Model> modelProvider;

  private final Provider<HomeEquipmentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeEquipmentPresenter_Factory(
      Provider<HomeEquipmentContract.Model> modelProvider,
      Provider<HomeEquipmentContract.View> rootViewProvider,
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
  public HomeEquipmentPresenter get() {
    // Constructor arguments are resolved first, because the fields below can only be written once
    // the object exists. The three setters then run in a fixed order: error handler, app manager,
    // application.
    HomeEquipmentPresenter instance =
        new HomeEquipmentPresenter(modelProvider.get(), rootViewProvider.get());
    HomeEquipmentPresenter_MembersInjector
            .injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HomeEquipmentPresenter_MembersInjector
            .injectMAppManager(instance, mAppManagerProvider.get());
    HomeEquipmentPresenter_MembersInjector
            .injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get()
   * runs.
   */
  public static HomeEquipmentPresenter_Factory create(
      Provider<HomeEquipmentContract.Model> modelProvider,
      Provider<HomeEquipmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeEquipmentPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Takes already-resolved values and skips the three field setters, so a caller that uses it must
   * inject those fields itself.
   */
  public static HomeEquipmentPresenter newHomeEquipmentPresenter(
      HomeEquipmentContract.Model model,HomeEquipmentContract.View rootView) {
    return new HomeEquipmentPresenter(model, rootView);
  }
}
