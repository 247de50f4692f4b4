/*
 * Creates a new SceneModel on each get, passing in the repository manager taken from its provider;
 * create wraps that provider in a factory. Any reuse within the activity scope comes from whatever
 * caches this factory.
 */
package com.dormevex.mvp.activity.scene;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneModel_Factory implements Factory<SceneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SceneModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SceneModel get() {
    return new SceneModel(repositoryManagerProvider.get());
  }

  public static SceneModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SceneModel_Factory(repositoryManagerProvider);
  }
}
