/*
 * Builds PostNewPassModel instances for the dependency graph: it keeps a provider of the
 * repository manager and asks it for a value on every get(), so each call yields a new model
 * unless a caller caches the result.
 */
package com.dormevex.mvp.activity.resetpass;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostNewPassModel_Factory implements Factory<PostNewPassModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PostNewPassModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PostNewPassModel get() {
    return new PostNewPassModel(repositoryManagerProvider.get());
  }

  public static PostNewPassModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PostNewPassModel_Factory(repositoryManagerProvider);
  }
}
