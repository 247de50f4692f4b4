/*
 * Fills SettingsPresenter's three injected fields. injectMembers resolves each stored Provider and
 * hands the result to a static setter, and SettingsPresenter_Factory calls those same setters
 * directly after constructing an instance, so each field has a single assignment point. Only the
 * fields are touched; the model and view passed to the constructor are outside this class.
 */
package com.dormevex.mvp.activity.settings;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingsPresenter_MembersInjector
    implements MembersInjector<SettingsPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public SettingsPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SettingsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new SettingsPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    // The three assignments do not depend on each other; each provider is asked exactly once per
    // call.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly from another class, which Java allows only because the field is not
   * private and this class shares its package.
   */
  public static void injectMErrorHandler(SettingsPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(SettingsPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(SettingsPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
