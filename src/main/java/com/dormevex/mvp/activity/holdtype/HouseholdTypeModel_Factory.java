/*
 * Builds a new HouseholdTypeModel on every get call and fetches the repository manager from its
 * provider each time. The component wraps this factory in DoubleCheck, so only one model is made
 * per component.
 */
package com.dormevex.mvp.activity.holdtype;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseholdTypeModel_Factory implements Factory<HouseholdTypeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HouseholdTypeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HouseholdTypeModel get() {
    return new HouseholdTypeModel(repositoryManagerProvider.get());
  }

  public static HouseholdTypeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HouseholdTypeModel_Factory(repositoryManagerProvider);
  }
}
