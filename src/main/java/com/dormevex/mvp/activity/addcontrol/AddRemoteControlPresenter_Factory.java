/*
 * Builds AddRemoteControlPresenter instances for dependency injection. get takes a model and a
 * view from their providers to run the constructor, then sets the error handler, app manager and
 * application fields through the static setters of AddRemoteControlPresenter_MembersInjector.
 * create wraps five providers into a factory. newAddRemoteControlPresenter runs only the
 * constructor and leaves those three fields for the caller to set, as
 * DaggerAddRemoteControlComponent does.
 */
package com.dormevex.mvp.activity.addcontrol;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddRemoteControlPresenter_Factory implements Factory<AddRemoteControlPresenter> {
  /**
   * Every provider is asked again on each get call, so whether presenters share a model, view or
   * handler depends on the providers passed in, not on this factory.
   */
  private final Provider<AddRemoteControlContract.Model> modelProvider;

  private final Provider<AddRemoteControlContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public AddRemoteControlPresenter_Factory(
      Provider<AddRemoteControlContract.Model> modelProvider,
      Provider<AddRemoteControlContract.View> rootViewProvider,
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
  public AddRemoteControlPresenter get() {
    // The constructor gets only the model and view, and the other three fields are set after it
    // returns, so the constructor cannot rely on them yet.
    AddRemoteControlPresenter instance =
        new AddRemoteControlPresenter(modelProvider.get(), rootViewProvider.get());
    AddRemoteControlPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    AddRemoteControlPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    AddRemoteControlPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static AddRemoteControlPresenter_Factory create(
      Provider<AddRemoteControlContract.Model> modelProvider,
      Provider<AddRemoteControlContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new AddRemoteControlPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Skips all field setting; a caller that uses it must set the error handler, app manager and
   * application itself before the presenter needs them.
   */
  public static AddRemoteControlPresenter newAddRemoteControlPresenter(
      AddRemoteControlContract.Model model, AddRemoteControlContract.View rootView) {
    return new AddRemoteControlPresenter(model, rootView);
  }
}
