/*
 * Sets the three framework fields of an AddRemoteControlPresenter that has already been built.
 * injectMembers reads each provider once per call and passes the value to the matching static
 * setter, in the order error handler, app manager, application. The presenter factory and the
 * component call the static setters directly with values they obtained themselves, so these
 * setters are the only place where the fields are written.
 */
package com.dormevex.mvp.activity.addcontrol;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddRemoteControlPresenter_MembersInjector implements MembersInjector<AddRemoteControlPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public AddRemoteControlPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddRemoteControlPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new AddRemoteControlPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddRemoteControlPresenter instance) {
    // Each call takes a fresh value from its provider. The setters do not check for null, so a
    // null from a provider is stored as it is.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the presenter's field directly, so that field must be visible from this package and not
   * private.
   */
  public static void injectMErrorHandler(AddRemoteControlPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(AddRemoteControlPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(AddRemoteControlPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
