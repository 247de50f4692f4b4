/*
 * Creates a SceneDatePresenter in two stages. The constructor receives the model and root view.
 * Then the five field dependencies are written through SceneDatePresenter_MembersInjector's static
 * setters. Every get() asks each provider again, so each call returns a new presenter, and its
 * collaborators are shared only if their providers cache them. The static newSceneDatePresenter
 * skips the field stage.
 */
package com.dormevex.mvp.activity.scene.scenedate;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.mvp.entity.SceneDatesBean;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SceneDatePresenter_Factory implements Factory<SceneDatePresenter> {
  private final Provider<SceneDateContract.Model> modelProvider;

  private final Provider<SceneDateContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<List<SceneDatesBean>> mListProvider;

  private final Provider<BaseQuickAdapter> mAdapterProvider;

  /**
   * Providers are only stored here; nothing is resolved until get() is called.
   */
  public SceneDatePresenter_Factory(
      Provider<SceneDateContract.Model> modelProvider,
      Provider<SceneDateContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<SceneDatesBean>> mListProvider,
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
  public SceneDatePresenter get() {
    // The constructor arguments are resolved first, because fields can only be set on an instance
    // that already exists.
    SceneDatePresenter instance =
        new SceneDatePresenter(modelProvider.get(), rootViewProvider.get());
    // The setters run in the presenter's field declaration order. Each is a plain assignment that
    // does not depend on the others.
    SceneDatePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SceneDatePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    SceneDatePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // mList and mAdapter come from separate providers. The adapter's own data is whatever list its
    // provider was built with.
    SceneDatePresenter_MembersInjector.injectMList(instance, mListProvider.get());
    SceneDatePresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static SceneDatePresenter_Factory create(
      Provider<SceneDateContract.Model> modelProvider,
      Provider<SceneDateContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<SceneDatesBean>> mListProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    return new SceneDatePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider,
        mListProvider,
        mAdapterProvider);
  }

  /**
   * Returns a presenter whose five injected fields are still null. The caller must set them, for
   * example through the MembersInjector, before calling setSceneDateInfo.
   */
  public static SceneDatePresenter newSceneDatePresenter(
      SceneDateContract.Model model, SceneDateContract.View rootView) {
    return new SceneDatePresenter(model, rootView);
  }
}
