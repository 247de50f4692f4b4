/*
 * Builds a new SceneAddModel on each get() call. It reads the repository manager from its provider
 * at that moment, not when the factory is constructed.
 */
package com.dormevex.mvp.activity.scene.add;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneAddModel_Factory implements Factory<SceneAddModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SceneAddModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SceneAddModel get() {
    return new SceneAddModel(repositoryManagerProvider.get());
  }

  /**
   * Static creator, the same as calling the constructor.
   */
  public static SceneAddModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SceneAddModel_Factory(repositoryManagerProvider);
  }
}
