/*
 * Creates a ScenePicsModel from a repository manager provider; each `get` builds a new model, so
 * the one-per-component behaviour comes from the DoubleCheck wrapper the component puts around
 * this factory.
 */
package com.dormevex.mvp.activity.scene.pics;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScenePicsModel_Factory implements Factory<ScenePicsModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public ScenePicsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public ScenePicsModel get() {
        // The repository manager is fetched at this point, not when the factory is created.
        return new ScenePicsModel(repositoryManagerProvider.get());
    }

    public static ScenePicsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new ScenePicsModel_Factory(repositoryManagerProvider);
    }
}
