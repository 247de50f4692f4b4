/*
 * Assigns NewVoiceControlPresenter's three injected fields. injectMembers resolves each stored
 * Provider once and passes the result to a static setter; NewVoiceControlPresenter_Factory and
 * DaggerVoiceControlComponent call those setters directly, so every injection path goes through
 * the same three assignments.
 */
package com.dormevex.mvp.activity.voice;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewVoiceControlPresenter_MembersInjector
    implements MembersInjector<NewVoiceControlPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public NewVoiceControlPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NewVoiceControlPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new NewVoiceControlPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NewVoiceControlPresenter instance) {
    // The assignments are independent of each other; each call asks every provider again, so the
    // values come from whatever those providers return at that moment.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes straight into the field, which works only because the field is not private and this
   * class is in the presenter's package.
   */
  public static void injectMErrorHandler(
      NewVoiceControlPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(
      NewVoiceControlPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(
      NewVoiceControlPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
