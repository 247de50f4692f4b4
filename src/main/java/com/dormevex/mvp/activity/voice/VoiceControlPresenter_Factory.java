/*
 * Builds VoiceControlPresenter: get() constructs it from a model and root view taken from their
 * providers. It then sets the error handler, app manager and application fields through
 * VoiceControlPresenter_MembersInjector. Because those fields are set after construction, the
 * constructor cannot use them. create only wraps the five providers into a factory.
 */
package com.dormevex.mvp.activity.voice;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VoiceControlPresenter_Factory implements Factory<VoiceControlPresenter> {
  private final Provider<VoiceControlContract.Model> modelProvider;

  private final Provider<VoiceControlContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public VoiceControlPresenter_Factory(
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
  public VoiceControlPresenter get() {
    VoiceControlPresenter instance =
        new VoiceControlPresenter(modelProvider.get(), rootViewProvider.get());
    // The three field injections happen only here, so a presenter built any other way has them
    // unset.
    VoiceControlPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    VoiceControlPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    VoiceControlPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VoiceControlPresenter_Factory create(
      Provider<VoiceControlContract.Model> modelProvider,
      Provider<VoiceControlContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new VoiceControlPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Constructs with model and view alone; the error handler, app manager and application stay
   * unset until the caller injects them, for example with the static methods of
   * VoiceControlPresenter_MembersInjector.
   */
  public static VoiceControlPresenter newVoiceControlPresenter(
      VoiceControlContract.Model model, VoiceControlContract.View rootView) {
    return new VoiceControlPresenter(model, rootView);
  }
}
