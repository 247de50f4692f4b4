/*
 * Supplies new empty lists for the scene picture items through one shared stateless factory
 * instance, which `create` always returns.
 */
package com.dormevex.mvp.activity.scene.pics;

import com.dormevex.mvp.entity.ScenePicsResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ScenePicsModule_ProvideListFactory implements Factory<List<ScenePicsResponse.ScenePicBean>> {
    private static final ScenePicsModule_ProvideListFactory INSTANCE = new ScenePicsModule_ProvideListFactory();

    @Override
    public List<ScenePicsResponse.ScenePicBean> get() {
        // Every call makes a new list; only the DoubleCheck wrapper in the component makes the
        // presenter and adapter share one.
        return Preconditions.checkNotNull(
                ScenePicsModule.provideList(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ScenePicsModule_ProvideListFactory create() {
        return INSTANCE;
    }

    public static List<ScenePicsResponse.ScenePicBean> proxyProvideList() {
        return Preconditions.checkNotNull(
                ScenePicsModule.provideList(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
