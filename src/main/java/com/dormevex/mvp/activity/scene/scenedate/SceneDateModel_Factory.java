/*
 * Creates SceneDateModel objects, taking a repository manager from its provider on every get()
 * call. DaggerSceneDateComponent wraps this factory in DoubleCheck, so only one model is made per
 * component.
 */
package com.dormevex.mvp.activity.scene.scenedate;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneDateModel_Factory implements Factory<SceneDateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SceneDateModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SceneDateModel get() {
    return new SceneDateModel(repositoryManagerProvider.get());
  }

  public static SceneDateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SceneDateModel_Factory(repositoryManagerProvider);
  }
}
