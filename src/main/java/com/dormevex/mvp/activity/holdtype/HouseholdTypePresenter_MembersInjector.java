/*
 * Fills HouseholdTypePresenter's three injected fields. injectMembers fetches one value from each
 * provider and passes it to the matching static setter, which writes the field directly. The
 * factory calls those same static setters right after construction.
 */
package com.dormevex.mvp.activity.holdtype;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HouseholdTypePresenter_MembersInjector implements MembersInjector<HouseholdTypePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public HouseholdTypePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HouseholdTypePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new HouseholdTypePresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HouseholdTypePresenter instance) {
    // Each call asks every provider once; nothing is cached between calls.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(HouseholdTypePresenter instance,
      RxErrorHandler mErrorHandler) {
    // A direct field write like this needs the presenter's injected fields to be non-private and
    // in this package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(HouseholdTypePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(HouseholdTypePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
