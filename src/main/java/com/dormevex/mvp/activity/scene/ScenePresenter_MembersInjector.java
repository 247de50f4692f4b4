/*
 * Fills ScenePresenter's injected fields in one of two ways: from stored providers through
 * injectMembers, or one field at a time through the static inject methods that factories and
 * components call directly. The static methods write ScenePresenter's package-private fields,
 * which is why this class sits in the same package.
 */
package com.dormevex.mvp.activity.scene;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.mvp.entity.SceneControlBean;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ScenePresenter_MembersInjector implements MembersInjector<ScenePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<List<SceneControlBean.DataBean>> mListProvider;

  private final Provider<BaseQuickAdapter> mAdapterProvider;

  /**
   * The providers are kept unread until injectMembers runs.
   */
  public ScenePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<SceneControlBean.DataBean>> mListProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mListProvider = mListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<ScenePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<SceneControlBean.DataBean>> mListProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    return new ScenePresenter_MembersInjector(
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider,
        mListProvider,
        mAdapterProvider);
  }

  @Override
  public void injectMembers(ScenePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMList(instance, mListProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * A plain field assignment with no null check, so passing null leaves the presenter's field
   * null.
   */
  public static void injectMErrorHandler(
      ScenePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(ScenePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(ScenePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMList(
      ScenePresenter instance, List<SceneControlBean.DataBean> mList) {
    instance.mList = mList;
  }

  /**
   * The adapter is stored as the raw BaseQuickAdapter type, and ScenePresenter later casts it to
   * EditSceneAdapter.
   */
  public static void injectMAdapter(ScenePresenter instance, BaseQuickAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
