/*
 * Builds LearnPresenter objects for the dependency graph from five providers. get() constructs the
 * presenter with a model and a view, then sets its error handler, app manager and application
 * fields through LearnPresenter_MembersInjector. The constructor runs before any of those fields
 * is set, so they are still null during construction.
 */
package com.dormevex.mvp.activity.learn;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LearnPresenter_Factory implements Factory<LearnPresenter> {
  private final Provider<LearnContract.Model> modelProvider;

  private final Provider<LearnContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public LearnPresenter_Factory(
      Provider<LearnContract.Model> modelProvider,
      Provider<LearnContract.View> rootViewProvider,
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
  public LearnPresenter get() {
    // Each get() asks every provider again and returns a new presenter.
    LearnPresenter instance =
        new LearnPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in the same order as injectMembers: error handler, app manager, application.
    LearnPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LearnPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    LearnPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LearnPresenter_Factory create(
      Provider<LearnContract.Model> modelProvider,
      Provider<LearnContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new LearnPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Constructs with only a model and a view and sets no injected fields. mErrorHandler,
   * mAppManager and mApplication stay null until the caller injects them, for example with
   * LearnPresenter_MembersInjector.
   */
  public static LearnPresenter newLearnPresenter(
      LearnContract.Model model, LearnContract.View rootView) {
    return new LearnPresenter(model, rootView);
  }
}
