/*
 * Builds the scene-date list adapter by passing the view and the item list, each taken from its
 * own provider, to SceneDateModule.provideSceneDateAdapter. It throws if the adapter comes back
 * null.
 */
package com.dormevex.mvp.activity.scene.scenedate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.mvp.entity.SceneDatesBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SceneDateModule_ProvideSceneDateAdapterFactory
    implements Factory<BaseQuickAdapter> {
  private final Provider<SceneDateContract.View> viewProvider;

  /**
   * Source of the items handed to the adapter when it is built.
   */
  private final Provider<List<SceneDatesBean>> listProvider;

  public SceneDateModule_ProvideSceneDateAdapterFactory(
      Provider<SceneDateContract.View> viewProvider,
      Provider<List<SceneDatesBean>> listProvider) {
    this.viewProvider = viewProvider;
    this.listProvider = listProvider;
  }

  @Override
  public BaseQuickAdapter get() {
    // Both providers are asked on every get(), view first and then list. Whether this list is the
    // same object the presenter receives as mList depends on how that provider is scoped.
    return Preconditions.checkNotNull(
        SceneDateModule.provideSceneDateAdapter(viewProvider.get(), listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SceneDateModule_ProvideSceneDateAdapterFactory create(
      Provider<SceneDateContract.View> viewProvider,
      Provider<List<SceneDatesBean>> listProvider) {
    return new SceneDateModule_ProvideSceneDateAdapterFactory(viewProvider, listProvider);
  }

  /**
   * Static path for callers that hold the view and list directly, with the same null check as
   * get().
   */
  public static BaseQuickAdapter proxyProvideSceneDateAdapter(
      SceneDateContract.View view, List<SceneDatesBean> list) {
    return Preconditions.checkNotNull(
        SceneDateModule.provideSceneDateAdapter(view, list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
