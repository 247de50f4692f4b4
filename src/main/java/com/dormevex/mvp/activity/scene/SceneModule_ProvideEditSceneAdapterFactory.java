/*
 * Supplies the edit-scene adapter by calling SceneModule.provideEditSceneAdapter with the view and
 * list from its two providers. A null result is rejected with a NullPointerException carrying the
 * given message. get reads both providers on every call, and the static proxy method applies the
 * same check for callers that already hold the view and list.
 */
package com.dormevex.mvp.activity.scene;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.mvp.entity.SceneControlBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SceneModule_ProvideEditSceneAdapterFactory implements Factory<BaseQuickAdapter> {
  private final Provider<SceneContract.View> sceneContractViewProvider;

  private final Provider<List<SceneControlBean.DataBean>> listProvider;

  public SceneModule_ProvideEditSceneAdapterFactory(
      Provider<SceneContract.View> sceneContractViewProvider,
      Provider<List<SceneControlBean.DataBean>> listProvider) {
    this.sceneContractViewProvider = sceneContractViewProvider;
    this.listProvider = listProvider;
  }

  @Override
  public BaseQuickAdapter get() {
    // The module method is not marked nullable, so a null adapter is turned into an immediate
    // failure here.
    return Preconditions.checkNotNull(
        SceneModule.provideEditSceneAdapter(sceneContractViewProvider.get(), listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SceneModule_ProvideEditSceneAdapterFactory create(
      Provider<SceneContract.View> sceneContractViewProvider,
      Provider<List<SceneControlBean.DataBean>> listProvider) {
    return new SceneModule_ProvideEditSceneAdapterFactory(sceneContractViewProvider, listProvider);
  }

  public static BaseQuickAdapter proxyProvideEditSceneAdapter(
      SceneContract.View view, List<SceneControlBean.DataBean> list) {
    return Preconditions.checkNotNull(
        SceneModule.provideEditSceneAdapter(view, list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
