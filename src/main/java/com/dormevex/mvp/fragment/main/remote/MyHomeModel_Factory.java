/*
 * Creates a new MyHomeModel on every get, fetching the repository manager from its provider at
 * that moment; create wraps a provider into a factory.
 */
package com.dormevex.mvp.fragment.main.remote;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyHomeModel_Factory implements Factory<MyHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MyHomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MyHomeModel get() {
    return new MyHomeModel(repositoryManagerProvider.get());
  }

  public static MyHomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MyHomeModel_Factory(repositoryManagerProvider);
  }
}
