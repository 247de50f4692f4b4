/*
 * Fills the five injectable fields of an existing ScenePicsPresenter: error handler, app manager,
 * application, picture list and adapter. injectMembers() pulls one value from each stored provider
 * and passes it to the matching static method, which just assigns the field.
 * ScenePicsPresenter_Factory also calls those static methods directly after construction. The
 * constructor plays no part, so these fields are set only when injection runs on an instance that
 * already exists.
 */
package com.dormevex.mvp.activity.scene.pics;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.mvp.entity.ScenePicsResponse;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ScenePicsPresenter_MembersInjector implements MembersInjector<ScenePicsPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<List<ScenePicsResponse.ScenePicBean>> mListProvider;

  private final Provider<BaseQuickAdapter> mAdapterProvider;

  public ScenePicsPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<ScenePicsResponse.ScenePicBean>> mListProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mListProvider = mListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<ScenePicsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<ScenePicsResponse.ScenePicBean>> mListProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    return new ScenePicsPresenter_MembersInjector(mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, mListProvider, mAdapterProvider);
  }

  /**
   * Fields are assigned in a fixed order and each provider is queried once per call. Calling this
   * again on the same presenter replaces all five fields with fresh provider results.
   */
  @Override
  public void injectMembers(ScenePicsPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMList(instance, mListProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * This is a plain field assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectMErrorHandler(
      ScenePicsPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(ScenePicsPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(ScenePicsPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * The presenter keeps the given list object itself; the same list can therefore be shared with
   * whatever else received it from the provider.
   */
  public static void injectMList(ScenePicsPresenter instance, List<ScenePicsResponse.ScenePicBean> mList) {
    instance.mList = mList;
  }

  public static void injectMAdapter(ScenePicsPresenter instance, BaseQuickAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
