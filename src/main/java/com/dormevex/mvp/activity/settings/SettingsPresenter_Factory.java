/*
 * Builds SettingsPresenter instances in two steps: constructor injection of the model and view,
 * then field injection of the error handler, app manager and application through
 * SettingsPresenter_MembersInjector's static setters. Every input is held as a Provider and
 * resolved only when get runs, so whether a call receives fresh or shared dependencies is decided
 * by those providers. newSettingsPresenter performs only the constructor step and leaves the three
 * fields for the caller to fill.
 */
package com.dormevex.mvp.activity.settings;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<SettingsContract.Model> modelProvider;

  private final Provider<SettingsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public SettingsPresenter_Factory(
      Provider<SettingsContract.Model> modelProvider,
      Provider<SettingsContract.View> rootViewProvider,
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
  public SettingsPresenter get() {
    // Construction has to come before the three setters, which need an instance to write into;
    // each provider is resolved once per get call.
    SettingsPresenter instance =
        new SettingsPresenter(modelProvider.get(), rootViewProvider.get());
    SettingsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SettingsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    SettingsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SettingsPresenter_Factory create(
      Provider<SettingsContract.Model> modelProvider,
      Provider<SettingsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new SettingsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * The returned presenter keeps a null error handler, app manager and application until the
   * caller injects them, as DaggerVoiceControlComponent does for its own presenter with the
   * matching method.
   */
  public static SettingsPresenter newSettingsPresenter(
      SettingsContract.Model model, SettingsContract.View rootView) {
    return new SettingsPresenter(model, rootView);
  }
}
