/*
 * Builds the scene picture adapter by resolving the view and the item list from their providers
 * and passing them to the module. `create` wraps the providers, and the static proxy method skips
 * them when both values are already at hand. A null adapter from the module becomes a
 * NullPointerException.
 */
package com.dormevex.mvp.activity.scene.pics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.mvp.entity.ScenePicsResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ScenePicsModule_ProvideScenePicsAdapterFactory implements Factory<BaseQuickAdapter> {
    private final Provider<ScenePicsContract.View> scenePicsContractViewProvider;
    private final Provider<List<ScenePicsResponse.ScenePicBean>> listProvider;

    public ScenePicsModule_ProvideScenePicsAdapterFactory(
            Provider<ScenePicsContract.View> scenePicsContractViewProvider,
            Provider<List<ScenePicsResponse.ScenePicBean>> listProvider) {
        this.scenePicsContractViewProvider = scenePicsContractViewProvider;
        this.listProvider = listProvider;
    }

    @Override
    public BaseQuickAdapter get() {
        // Both providers are asked on every `get`; with the component's cached list provider, any
        // adapter made here wraps the same list.
        return Preconditions.checkNotNull(
                ScenePicsModule.provideScenePicsAdapter(
                        scenePicsContractViewProvider.get(), listProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ScenePicsModule_ProvideScenePicsAdapterFactory create(
            Provider<ScenePicsContract.View> scenePicsContractViewProvider,
            Provider<List<ScenePicsResponse.ScenePicBean>> listProvider) {
        return new ScenePicsModule_ProvideScenePicsAdapterFactory(
                scenePicsContractViewProvider, listProvider);
    }

    public static BaseQuickAdapter proxyProvideScenePicsAdapter(
            ScenePicsContract.View scenePicsContractView,
            List<ScenePicsResponse.ScenePicBean> list) {
        return Preconditions.checkNotNull(
                ScenePicsModule.provideScenePicsAdapter(scenePicsContractView, list),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
