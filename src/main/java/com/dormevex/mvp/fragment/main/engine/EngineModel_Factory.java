/*
 * Dagger factory that builds a new EngineModel on each get(). It reads the repository manager from
 * its provider at that moment, not when the factory is created. create() is the static entry point
 * that generated components use.
 */
package com.dormevex.mvp.fragment.main.engine;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EngineModel_Factory implements Factory<EngineModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EngineModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {  
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public EngineModel get() {  
    return new EngineModel(repositoryManagerProvider.get());
  }

  public static EngineModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {  
    return new EngineModel_Factory(repositoryManagerProvider);
  }
}
