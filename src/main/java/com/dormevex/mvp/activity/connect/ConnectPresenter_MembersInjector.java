/*
 * Fills in the field-injected dependencies of an existing ConnectPresenter. injectMembers reads
 * each provider once and passes the values to the static setters, which other code can also call
 * directly with values it obtains another way. The setters assign the presenter's package-private
 * fields, which works only because this class is in the same package.
 */
package com.dormevex.mvp.activity.connect;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConnectPresenter_MembersInjector implements MembersInjector<ConnectPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public ConnectPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ConnectPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ConnectPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ConnectPresenter instance) {
    // The three steps do not depend on one another; each setter just overwrites one field, so
    // injecting twice replaces the earlier values.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMErrorHandler(ConnectPresenter instance,
      RxErrorHandler mErrorHandler) {
    // There is no null check here; a null argument leaves the field null.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(ConnectPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(ConnectPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
