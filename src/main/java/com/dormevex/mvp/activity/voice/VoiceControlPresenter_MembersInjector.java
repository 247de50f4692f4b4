/*
 * Fills VoiceControlPresenter's mErrorHandler, mAppManager and mApplication fields. injectMembers
 * takes all three from providers at once. The static inject methods each set one field from a
 * value the caller already holds, as VoiceControlPresenter_Factory does right after construction.
 * The fields are written directly, so they must stay visible from this package.
 */
package com.dormevex.mvp.activity.voice;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VoiceControlPresenter_MembersInjector
    implements MembersInjector<VoiceControlPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public VoiceControlPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VoiceControlPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new VoiceControlPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VoiceControlPresenter instance) {
    // Each call asks every provider again, and a later call overwrites the values an earlier one
    // set.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  /**
   * The static setters need no injector instance, which lets the factory set fields from values it
   * has already fetched.
   */
  public static void injectMErrorHandler(
      VoiceControlPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(
      VoiceControlPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(
      VoiceControlPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
