/*
 * Dagger factory that builds AddPropertiesModel from a provider of the repository manager. Each
 * get call builds a new model; reuse within the activity comes from the DoubleCheck wrapper the
 * component puts around this factory.
 */
package com.dormevex.mvp.activity.addproties;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPropertiesModel_Factory implements Factory<AddPropertiesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AddPropertiesModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AddPropertiesModel get() {
    return new AddPropertiesModel(repositoryManagerProvider.get());
  }

  public static AddPropertiesModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AddPropertiesModel_Factory(repositoryManagerProvider);
  }
}
