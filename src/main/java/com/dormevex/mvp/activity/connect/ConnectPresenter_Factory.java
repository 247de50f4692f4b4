/*
 * Creates ConnectPresenter objects in two stages. The constructor receives the model and the view.
 * Then the error handler, app manager and application are written into the presenter's fields
 * through ConnectPresenter_MembersInjector. Each dependency is read from its provider at the
 * moment get is called.
 */
package com.dormevex.mvp.activity.connect;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConnectPresenter_Factory implements Factory<ConnectPresenter> {
  private final Provider<ConnectContract.Model> modelProvider;

  private final Provider<ConnectContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public ConnectPresenter_Factory(Provider<ConnectContract.Model> modelProvider,
      Provider<ConnectContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConnectPresenter get() {
    // Field injection has to follow construction, because the injector writes into an existing
    // instance; until these three calls finish, mErrorHandler, mAppManager and mApplication are
    // null.
    ConnectPresenter instance = newConnectPresenter(modelProvider.get(), rootViewProvider.get());
    ConnectPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ConnectPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ConnectPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // No instance is kept, so every get call yields a fresh presenter.
    return instance;
  }

  public static ConnectPresenter_Factory create(Provider<ConnectContract.Model> modelProvider,
      Provider<ConnectContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new ConnectPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor; a caller that uses this directly, as the component does, must set
   * the three fields itself.
   */
  public static ConnectPresenter newConnectPresenter(ConnectContract.Model model,
      ConnectContract.View rootView) {
    return new ConnectPresenter(model, rootView);
  }
}
