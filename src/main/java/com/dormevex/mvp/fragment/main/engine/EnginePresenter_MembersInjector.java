/*
 * Fills the five injectable fields of an EnginePresenter that already exists. injectMembers pulls
 * one value from each stored provider and hands it to a static setter. EnginePresenter_Factory
 * calls the same static setters directly, so both paths assign fields the same way. The setters
 * write straight to the presenter's fields, so those fields must stay visible to this package.
 */
package com.dormevex.mvp.fragment.main.engine;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.mvp.entity.EngineBean;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EnginePresenter_MembersInjector implements MembersInjector<EnginePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<List<EngineBean>> mListProvider;

  private final Provider<BaseQuickAdapter> mAdapterProvider;

  public EnginePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<EngineBean>> mListProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mListProvider = mListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<EnginePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<EngineBean>> mListProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {

    return new EnginePresenter_MembersInjector(
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider,
        mListProvider,
        mAdapterProvider);
  }

  @Override
  public void injectMembers(EnginePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMList(instance, mListProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Assigns without a null check; a null handler passed here is stored as is.
   */
  public static void injectMErrorHandler(EnginePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(EnginePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(EnginePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Stores the list reference itself, so the presenter and whoever supplied the list hold the same
   * object.
   */
  public static void injectMList(EnginePresenter instance, List<EngineBean> mList) {
    instance.mList = mList;
  }

  public static void injectMAdapter(EnginePresenter instance, BaseQuickAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
