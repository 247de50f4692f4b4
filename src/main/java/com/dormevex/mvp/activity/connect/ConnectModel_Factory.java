/*
 * Builds ConnectModel instances on demand, reading the repository manager from the given provider
 * at each get call.
 */
package com.dormevex.mvp.activity.connect;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectModel_Factory implements Factory<ConnectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ConnectModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ConnectModel get() {
    // Each call creates a new model; nothing is cached here, so a single shared model has to come
    // from a wrapper around this factory.
    return new ConnectModel(repositoryManagerProvider.get());
  }

  public static ConnectModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ConnectModel_Factory(repositoryManagerProvider);
  }
}
