/*
 * Creates a new HomeEquipmentModel on each get(), taking the repository manager from its provider
 * at that moment; any caching comes from wrapping this factory, as the component does with
 * DoubleCheck.
 */
package com.dormevex.mvp.fragment.controls;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeEquipmentModel_Factory implements Factory<HomeEquipmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HomeEquipmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {

    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HomeEquipmentModel get() {

    return new HomeEquipmentModel(repositoryManagerProvider.get());
  }

  public static HomeEquipmentModel_Factory create(
          Provider<IRepositoryManager> repositoryManagerProvider) {

      return new HomeEquipmentModel_Factory(repositoryManagerProvider);
  }
}
