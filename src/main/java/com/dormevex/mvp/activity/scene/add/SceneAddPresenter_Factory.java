/*
 * Builds a SceneAddPresenter on each get() call. The model and the view go to the constructor.
 * Then the error handler, app manager, application, list and adapter are written into its fields
 * through SceneAddPresenter_MembersInjector. Each value is read from its provider at get() time.
 * The static newSceneAddPresenter only runs the constructor and leaves all five injected fields
 * null.
 */
package com.dormevex.mvp.activity.scene.add;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SceneAddPresenter_Factory implements Factory<SceneAddPresenter> {
  private final Provider<SceneAddContract.Model> modelProvider;

  private final Provider<SceneAddContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<List<MultiItemEntity>> mListProvider;

  private final Provider<BaseQuickAdapter> mAdapterProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get().
   */
  public SceneAddPresenter_Factory(Provider<SceneAddContract.Model> modelProvider,
      Provider<SceneAddContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<MultiItemEntity>> mListProvider,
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
  public SceneAddPresenter get() {
    // The constructor runs first, so the five injected fields are still null during
    // SceneAddPresenter's constructor and its base constructor. Code in those constructors cannot
    // use them.
    SceneAddPresenter instance = new SceneAddPresenter(modelProvider.get(), rootViewProvider.get());
    // Each setter writes straight into a package-visible field of the presenter, so the injector
    // and this factory must share the presenter's package.
    SceneAddPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SceneAddPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    SceneAddPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SceneAddPresenter_MembersInjector.injectMList(instance, mListProvider.get());
    SceneAddPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  public static SceneAddPresenter_Factory create(Provider<SceneAddContract.Model> modelProvider,
      Provider<SceneAddContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<MultiItemEntity>> mListProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    return new SceneAddPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, mListProvider, mAdapterProvider);
  }

  /**
   * A caller using this method must set the five injected fields itself before it calls
   * getEngineControls or initBeans.
   */
  public static SceneAddPresenter newSceneAddPresenter(SceneAddContract.Model model,
      SceneAddContract.View rootView) {
    return new SceneAddPresenter(model, rootView);
  }
}
