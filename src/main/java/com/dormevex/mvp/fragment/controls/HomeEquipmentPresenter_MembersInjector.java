/*
 * Writes the error handler, app manager and application into a HomeEquipmentPresenter that already
 * exists. injectMembers() reads each provider once per call and hands the values to the static
 * setters. HomeEquipmentPresenter_Factory also calls these setters directly, right after it
 * constructs the presenter. The setters assign the fields directly, so those fields must stay
 * reachable from this package.
 */
package com.dormevex.mvp.fragment.controls;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeEquipmentPresenter_MembersInjector implements MembersInjector<HomeEquipmentPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeEquipmentPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeEquipmentPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeEquipmentPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Works on an existing presenter and overwrites whatever the three fields already held.
   */
  @Override
  public void injectMembers(HomeEquipmentPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain assignment with no null check, so a null from the provider is stored as is.
   */
  public static void injectMErrorHandler(
      HomeEquipmentPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(HomeEquipmentPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(HomeEquipmentPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
