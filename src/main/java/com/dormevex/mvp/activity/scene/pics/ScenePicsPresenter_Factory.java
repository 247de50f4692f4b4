/*
 * Builds ScenePicsPresenter objects from seven providers. The model and view go to the
 * constructor. The error handler, app manager, application, picture list and adapter are then
 * written into the presenter's fields through ScenePicsPresenter_MembersInjector. Each get() call
 * asks every provider again, so whether those objects are shared depends on the providers passed
 * in. create() only wraps the constructor, and newScenePicsPresenter() builds a presenter with no
 * field injection.
 */
package com.dormevex.mvp.activity.scene.pics;

import android.app.Application;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.mvp.entity.ScenePicsResponse;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ScenePicsPresenter_Factory implements Factory<ScenePicsPresenter> {
  /**
   * Providers are stored rather than their values; a value is only pulled when get() builds a
   * presenter.
   */
  private final Provider<ScenePicsContract.Model> modelProvider;

  private final Provider<ScenePicsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<List<ScenePicsResponse.ScenePicBean>> mListProvider;

  private final Provider<BaseQuickAdapter> mAdapterProvider;

  public ScenePicsPresenter_Factory(
      Provider<ScenePicsContract.Model> modelProvider,
      Provider<ScenePicsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<ScenePicsResponse.ScenePicBean>> mListProvider,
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
  public ScenePicsPresenter get() {
    // The constructor arguments are resolved first and the five field injections follow, so those
    // fields are still unset while the presenter's constructor runs.
    ScenePicsPresenter instance = new ScenePicsPresenter(modelProvider.get(), rootViewProvider.get());
    ScenePicsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ScenePicsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ScenePicsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ScenePicsPresenter_MembersInjector.injectMList(instance, mListProvider.get());
    ScenePicsPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * This is equivalent to the constructor and does no checks, so a null provider only fails later,
   * when get() calls it.
   */
  public static ScenePicsPresenter_Factory create(
      Provider<ScenePicsContract.Model> modelProvider,
      Provider<ScenePicsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<ScenePicsResponse.ScenePicBean>> mListProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    return new ScenePicsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, mListProvider, mAdapterProvider);
  }

  /**
   * Builds a presenter from ready values and skips the five field injections. Callers must set
   * those fields themselves, for example with the ScenePicsPresenter_MembersInjector static
   * methods, before the presenter uses them.
   */
  public static ScenePicsPresenter newScenePicsPresenter(
      ScenePicsContract.Model model, ScenePicsContract.View rootView) {
    return new ScenePicsPresenter(model, rootView);
  }
}
