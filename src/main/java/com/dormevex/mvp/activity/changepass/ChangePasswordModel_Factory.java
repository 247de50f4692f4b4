/*
 * Creates ChangePasswordModel instances for the DI graph. create wraps a repository-manager
 * provider, and every get builds a new model from a fresh provider lookup, so any single-instance
 * behavior must come from a wrapper around this factory.
 */
package com.dormevex.mvp.activity.changepass;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordModel_Factory implements Factory<ChangePasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ChangePasswordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ChangePasswordModel get() {
    return new ChangePasswordModel(repositoryManagerProvider.get());
  }

  public static ChangePasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ChangePasswordModel_Factory(repositoryManagerProvider);
  }
}
