/*
 * On each get(), resolves the view and the list from their providers and passes both to
 * SceneAddModule.provideSceneAddAdapter. A null adapter is rejected. Because the list is read from
 * its provider on every call, the adapter's backing list is whatever that provider returns at that
 * moment. The static proxy takes both values directly, without providers.
 */
package com.dormevex.mvp.activity.scene.add;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SceneAddModule_ProvideSceneAddAdapterFactory implements Factory<BaseQuickAdapter> {
  private final Provider<SceneAddContract.View> viewProvider;

  private final Provider<List<MultiItemEntity>> listProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get().
   */
  public SceneAddModule_ProvideSceneAddAdapterFactory(Provider<SceneAddContract.View> viewProvider,
      Provider<List<MultiItemEntity>> listProvider) {
    this.viewProvider = viewProvider;
    this.listProvider = listProvider;
  }

  @Override
  public BaseQuickAdapter get() {
    // The view is resolved first and the list second, which matches the module method's parameter
    // order.
    return Preconditions.checkNotNull(
        SceneAddModule.provideSceneAddAdapter(viewProvider.get(), listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator, the same as calling the constructor.
   */
  public static SceneAddModule_ProvideSceneAddAdapterFactory create(
      Provider<SceneAddContract.View> viewProvider, Provider<List<MultiItemEntity>> listProvider) {
    return new SceneAddModule_ProvideSceneAddAdapterFactory(viewProvider, listProvider);
  }

  public static BaseQuickAdapter proxyProvideSceneAddAdapter(SceneAddContract.View view,
      List<MultiItemEntity> list) {
    return Preconditions.checkNotNull(
        SceneAddModule.provideSceneAddAdapter(view, list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
