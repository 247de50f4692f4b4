/*
 * Creates a PostNewPassPresenter in two steps. The model and view go through the constructor, and
 * then the error handler, app manager and application are written into its fields through
 * PostNewPassPresenter_MembersInjector. All five dependencies come from providers stored at
 * construction and are read again on every get(), so each call yields a new presenter.
 */
package com.dormevex.mvp.activity.resetpass;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PostNewPassPresenter_Factory implements Factory<PostNewPassPresenter> {
  /**
   * Held as providers, not values, so nothing is resolved until get() is called.
   */
  private final Provider<PostNewPassContract.Model> modelProvider;

  private final Provider<PostNewPassContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public PostNewPassPresenter_Factory(
      Provider<PostNewPassContract.Model> modelProvider,
      Provider<PostNewPassContract.View> rootViewProvider,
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
  public PostNewPassPresenter get() {
    // Field injection can only follow construction, and until these three lines run,
    // mErrorHandler, mAppManager and mApplication are null.
    PostNewPassPresenter instance = new PostNewPassPresenter(modelProvider.get(), rootViewProvider.get());
    PostNewPassPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PostNewPassPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    PostNewPassPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PostNewPassPresenter_Factory create(
      Provider<PostNewPassContract.Model> modelProvider,
      Provider<PostNewPassContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new PostNewPassPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Builds a presenter through its constructor alone and leaves the three injected fields null. A
   * caller using it, the way DaggerSceneComponent uses ScenePresenter_Factory.newScenePresenter,
   * has to set them afterwards with the MembersInjector's static methods.
   */
  public static PostNewPassPresenter newPostNewPassPresenter(
      PostNewPassContract.Model model, PostNewPassContract.View rootView) {
    return new PostNewPassPresenter(model, rootView);
  }
}
