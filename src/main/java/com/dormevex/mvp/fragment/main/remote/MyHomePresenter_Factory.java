/*
 * Builds MyHomePresenter in two steps: constructor injection with the model and the view, then
 * field injection of the error handler, the app manager and the application through
 * MyHomePresenter_MembersInjector's static setters. Each get returns a new instance and pulls
 * every provider again.
 */
package com.dormevex.mvp.fragment.main.remote;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyHomePresenter_Factory implements Factory<MyHomePresenter> {
  private final Provider<MyHomeContract.Model> modelProvider;

  private final Provider<MyHomeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public MyHomePresenter_Factory(
      Provider<MyHomeContract.Model> modelProvider,
      Provider<MyHomeContract.View> rootViewProvider,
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
  public MyHomePresenter get() {
    // The fields are set only after construction, so the constructor cannot rely on them.
    MyHomePresenter instance = new MyHomePresenter(modelProvider.get(), rootViewProvider.get());
    MyHomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MyHomePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    MyHomePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the five providers; nothing is resolved until get is called.
   */
  public static MyHomePresenter_Factory create(
      Provider<MyHomeContract.Model> modelProvider,
      Provider<MyHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new MyHomePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Builds a presenter from the constructor arguments alone; its injected fields stay null until
   * they are set separately.
   */
  public static MyHomePresenter newMyHomePresenter(MyHomeContract.Model model, MyHomeContract.View rootView) {
    return new MyHomePresenter(model, rootView);
  }
}
