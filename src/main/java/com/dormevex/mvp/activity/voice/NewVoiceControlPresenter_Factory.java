/*
 * Builds NewVoiceControlPresenter instances in two steps: the constructor receives the voice
 * control model and view, then NewVoiceControlPresenter_MembersInjector's static setters assign
 * the error handler, app manager and application. All five inputs are Providers resolved inside
 * get, so nothing is fetched when the factory is created. newNewVoiceControlPresenter does only
 * the constructor step, and DaggerVoiceControlComponent uses it before filling the fields itself.
 */
package com.dormevex.mvp.activity.voice;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewVoiceControlPresenter_Factory implements Factory<NewVoiceControlPresenter> {
  private final Provider<VoiceControlContract.Model> modelProvider;

  private final Provider<VoiceControlContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public NewVoiceControlPresenter_Factory(
      Provider<VoiceControlContract.Model> modelProvider,
      Provider<VoiceControlContract.View> rootViewProvider,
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
  public NewVoiceControlPresenter get() {
    // The instance must exist before the setters can write to it; during the constructor its three
    // injected fields are still null.
    NewVoiceControlPresenter instance =
        new NewVoiceControlPresenter(modelProvider.get(), rootViewProvider.get());
    NewVoiceControlPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    NewVoiceControlPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    NewVoiceControlPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static NewVoiceControlPresenter_Factory create(
      Provider<VoiceControlContract.Model> modelProvider,
      Provider<VoiceControlContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new NewVoiceControlPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Callers get a presenter whose error handler, app manager and application remain null until
   * they inject them, as injectNewVoiceControlPresenter in DaggerVoiceControlComponent does.
   */
  public static NewVoiceControlPresenter newNewVoiceControlPresenter(
      VoiceControlContract.Model model, VoiceControlContract.View rootView) {
    return new NewVoiceControlPresenter(model, rootView);
  }
}
