/*
 * Supplies BrandsModel instances. Each get call builds a new model from the repository manager its
 * provider returns. No caching happens here, so any sharing within the activity scope comes from
 * whatever wraps this factory.
 */
package com.dormevex.mvp.activity.brands;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandsModel_Factory implements Factory<BrandsModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public BrandsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public BrandsModel get() {
        // The manager is fetched from the provider on each call.
        return new BrandsModel(repositoryManagerProvider.get());
    }

    public static BrandsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new BrandsModel_Factory(repositoryManagerProvider);
    }
}
