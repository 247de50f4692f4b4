/*
 * Supplies LearnModel instances to the dependency graph: each get() asks the provider for a
 * repository manager and constructs a new LearnModel with it, and create is the static way to
 * build the factory from that provider.
 */
package com.dormevex.mvp.activity.learn;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnModel_Factory implements Factory<LearnModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public LearnModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LearnModel get() {
    return new LearnModel(repositoryManagerProvider.get());
  }

  public static LearnModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LearnModel_Factory(repositoryManagerProvider);
  }
}
