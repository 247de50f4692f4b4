/*
 * Sets SceneAddPresenter's five field-injected dependencies. injectMembers reads each provider
 * once and writes the value straight into the presenter's package-visible field. The static inject
 * methods each set one field, and SceneAddPresenter_Factory also calls them after construction.
 * Calling injectMembers again replaces every field with new provider results.
 */
package com.dormevex.mvp.activity.scene.add;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SceneAddPresenter_MembersInjector implements MembersInjector<SceneAddPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<List<MultiItemEntity>> mListProvider;

  private final Provider<BaseQuickAdapter> mAdapterProvider;

  public SceneAddPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<MultiItemEntity>> mListProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mListProvider = mListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SceneAddPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<MultiItemEntity>> mListProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    return new SceneAddPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, mListProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SceneAddPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMList(instance, mListProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMErrorHandler(SceneAddPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(SceneAddPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(SceneAddPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * The list set here is the one that initBeans clears and refills in place.
   */
  public static void injectMList(SceneAddPresenter instance, List<MultiItemEntity> mList) {
    instance.mList = mList;
  }

  /**
   * The adapter set here receives mList through setNewData in initBeans.
   */
  public static void injectMAdapter(SceneAddPresenter instance, BaseQuickAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
