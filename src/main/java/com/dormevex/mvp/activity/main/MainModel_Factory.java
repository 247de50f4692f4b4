/*
 * Dagger factory for MainModel. Each get call builds a new MainModel from the repository manager
 * the provider supplies then. create only wraps the provider.
 */
package com.dormevex.mvp.activity.main;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModel_Factory implements Factory<MainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MainModel get() {
    return new MainModel(repositoryManagerProvider.get());
  }

  public static MainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MainModel_Factory(repositoryManagerProvider);
  }
}
