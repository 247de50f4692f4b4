/*
 * Builds EnginePresenter instances for Dagger. get() calls the constructor with the model and view
 * from their providers, then sets five fields through the static setters of
 * EnginePresenter_MembersInjector. Every get() call makes a new presenter and calls each of the
 * seven providers once, so whether the model, list or adapter are shared depends on how those
 * providers are scoped. create() only wraps the providers, while newEnginePresenter() skips field
 * injection.
 */
package com.dormevex.mvp.fragment.main.engine;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.mvp.entity.EngineBean;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EnginePresenter_Factory implements Factory<EnginePresenter> {
  private final Provider<EngineContract.Model> modelProvider;

  private final Provider<EngineContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<List<EngineBean>> mListProvider;

  private final Provider<BaseQuickAdapter> mAdapterProvider;

  public EnginePresenter_Factory(
      Provider<EngineContract.Model> modelProvider,
      Provider<EngineContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<EngineBean>> mListProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mListProvider = mListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public EnginePresenter get() {
    // Constructor arguments are fetched first; the five fields can only be set once the object
    // exists, and they are set in a fixed order from error handler to adapter.
    EnginePresenter instance = new EnginePresenter(modelProvider.get(), rootViewProvider.get());
    EnginePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    EnginePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    EnginePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    EnginePresenter_MembersInjector.injectMList(instance, mListProvider.get());
    EnginePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static EnginePresenter_Factory create(
      Provider<EngineContract.Model> modelProvider,
      Provider<EngineContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<EngineBean>> mListProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    return new EnginePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider,
        mListProvider,
        mAdapterProvider);
  }

  /**
   * Returns a presenter whose error handler, app manager, application, list and adapter fields are
   * still unset; the caller must inject them, for example with EnginePresenter_MembersInjector,
   * before use.
   */
  public static EnginePresenter newEnginePresenter(
      EngineContract.Model model, EngineContract.View rootView) {
    return new EnginePresenter(model, rootView);
  }
}
