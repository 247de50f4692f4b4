/*
 * Builds ScenePresenter instances for Dagger: the constructor takes the model and the view, then
 * the five remaining fields are filled through ScenePresenter_MembersInjector's static methods.
 * Every get makes a new presenter and pulls a fresh value from each provider, so any sharing
 * between presenters depends on how those providers are scoped.
 */
package com.dormevex.mvp.activity.scene;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.mvp.entity.SceneControlBean;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ScenePresenter_Factory implements Factory<ScenePresenter> {
  private final Provider<SceneContract.Model> modelProvider;

  private final Provider<SceneContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<List<SceneControlBean.DataBean>> mListProvider;

  private final Provider<BaseQuickAdapter> mAdapterProvider;

  /**
   * Only stores the providers; none of them is called until get.
   */
  public ScenePresenter_Factory(
      Provider<SceneContract.Model> modelProvider,
      Provider<SceneContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<SceneControlBean.DataBean>> mListProvider,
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
  public ScenePresenter get() {
    // The presenter is constructed first because field injection needs an instance, and the fields
    // are then set in the same order injectMembers uses.
    ScenePresenter instance =
        new ScenePresenter(modelProvider.get(), rootViewProvider.get());
    ScenePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ScenePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ScenePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ScenePresenter_MembersInjector.injectMList(instance, mListProvider.get());
    ScenePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * A static entry point that forwards to the constructor with the providers in the same order.
   */
  public static ScenePresenter_Factory create(
      Provider<SceneContract.Model> modelProvider,
      Provider<SceneContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<SceneControlBean.DataBean>> mListProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    return new ScenePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider,
        mListProvider,
        mAdapterProvider);
  }

  /**
   * Builds a presenter from the constructor arguments alone; its injected fields stay null until
   * the caller runs member injection.
   */
  public static ScenePresenter newScenePresenter(SceneContract.Model model, SceneContract.View rootView) {
    return new ScenePresenter(model, rootView);
  }
}
