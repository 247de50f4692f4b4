/*
 * Sets the three injected fields of AddPropertiesPresenter: the error handler, the app manager and
 * the application. injectMembers reads each provider once and assigns the value. The static inject
 * methods let other code assign a single field with a value it already has, as the presenter
 * factory and the component do.
 */
package com.dormevex.mvp.activity.addproties;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddPropertiesPresenter_MembersInjector
    implements MembersInjector<AddPropertiesPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public AddPropertiesPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddPropertiesPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new AddPropertiesPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Each provider's get runs on every call, so injecting twice can assign new objects if the
   * providers are not scoped.
   */
  @Override
  public void injectMembers(AddPropertiesPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which is why the presenter's field cannot be private.
   */
  public static void injectMErrorHandler(
      AddPropertiesPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(AddPropertiesPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(
      AddPropertiesPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
