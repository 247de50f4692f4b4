/*
 * Makes EquipmentModel instances for Dagger: the factory keeps one repository manager provider,
 * and each get call asks it for a manager and passes that to a new model.
 */
package com.dormevex.mvp.fragment.main.equipment;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipmentModel_Factory implements Factory<EquipmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EquipmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public EquipmentModel get() {
    return new EquipmentModel(repositoryManagerProvider.get());
  }

  /**
   * Static entry point for wiring code; it wraps the given provider and does not call it yet.
   */
  public static EquipmentModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EquipmentModel_Factory(repositoryManagerProvider);
  }
}
