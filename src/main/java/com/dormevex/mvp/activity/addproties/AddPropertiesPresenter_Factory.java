/*
 * Dagger factory for AddPropertiesPresenter. get pulls the model and view from their providers and
 * calls the constructor, then sets the error handler, app manager and application fields through
 * the members injector, so those fields are still null while the constructor runs. create wraps
 * the five providers. newAddPropertiesPresenter builds an instance without field injection, for
 * callers that inject the fields themselves.
 */
package com.dormevex.mvp.activity.addproties;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddPropertiesPresenter_Factory implements Factory<AddPropertiesPresenter> {
  private final Provider<AddPropertiesContract.Model> modelProvider;

  private final Provider<AddPropertiesContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public AddPropertiesPresenter_Factory(
      Provider<AddPropertiesContract.Model> modelProvider,
      Provider<AddPropertiesContract.View> rootViewProvider,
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
  public AddPropertiesPresenter get() {
    // Builds a new presenter on every call; this factory does no caching.
    AddPropertiesPresenter instance =
        new AddPropertiesPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection must follow construction, so code in the constructor that read these fields
    // would see null.
    AddPropertiesPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AddPropertiesPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    AddPropertiesPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AddPropertiesPresenter_Factory create(
      Provider<AddPropertiesContract.Model> modelProvider,
      Provider<AddPropertiesContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new AddPropertiesPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Leaves the three injected fields null. The caller must set them, as
   * DaggerAddPropertiesComponent does through injectAddPropertiesPresenter.
   */
  public static AddPropertiesPresenter newAddPropertiesPresenter(
      AddPropertiesContract.Model model, AddPropertiesContract.View rootView) {
    return new AddPropertiesPresenter(model, rootView);
  }
}
