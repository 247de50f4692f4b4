/*
 * Builds AddRemoteControlModel instances for injection, taking the IRepositoryManager from the
 * given provider. create wraps a provider in a new factory.
 */
package com.dormevex.mvp.activity.addcontrol;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AddRemoteControlModel_Factory implements Factory<AddRemoteControlModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AddRemoteControlModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public AddRemoteControlModel get() {
    // Each get call reads the provider again and constructs a new model.
    return new AddRemoteControlModel(repositoryManagerProvider.get());
  }

  public static AddRemoteControlModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AddRemoteControlModel_Factory(repositoryManagerProvider);
  }
}
