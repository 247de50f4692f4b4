/*
 * Fills the five injected fields of an existing SceneDatePresenter. injectMembers takes the values
 * from stored providers, while the static setters write one field at a time and are also used by
 * SceneDatePresenter_Factory. The setters assign the package-visible fields directly, so this
 * class must stay in the presenter's package.
 */
package com.dormevex.mvp.activity.scene.scenedate;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.mvp.entity.SceneDatesBean;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SceneDatePresenter_MembersInjector implements MembersInjector<SceneDatePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<List<SceneDatesBean>> mListProvider;

  private final Provider<BaseQuickAdapter> mAdapterProvider;

  /**
   * Providers are held unresolved, and each injectMembers call asks all five again.
   */
  public SceneDatePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<SceneDatesBean>> mListProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mListProvider = mListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Returned as the MembersInjector interface, so callers depend only on that type.
   */
  public static MembersInjector<SceneDatePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<SceneDatesBean>> mListProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    return new SceneDatePresenter_MembersInjector(
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider,
        mListProvider,
        mAdapterProvider);
  }

  /**
   * Overwrites whatever the fields hold. Calling it on a presenter after onDestroy would fill the
   * cleared fields again.
   */
  @Override
  public void injectMembers(SceneDatePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMList(instance, mListProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Each static setter is a bare assignment with no null check, so a null argument leaves the
   * field null.
   */
  public static void injectMErrorHandler(SceneDatePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(SceneDatePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(SceneDatePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMList(SceneDatePresenter instance, List<SceneDatesBean> mList) {
    instance.mList = mList;
  }

  /**
   * The field uses the raw BaseQuickAdapter type, so the adapter's item type is not checked here.
   */
  public static void injectMAdapter(SceneDatePresenter instance, BaseQuickAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
