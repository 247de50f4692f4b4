/*
 * Factory that builds a SettingsModel whenever get is called, pulling the repository manager from
 * its Provider at that moment rather than when the factory is created.
 */
package com.dormevex.mvp.activity.settings;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsModel_Factory implements Factory<SettingsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SettingsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SettingsModel get() {
    // Nothing is cached here, so each call constructs a new model and asks the provider again.
    return new SettingsModel(repositoryManagerProvider.get());
  }

  public static SettingsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SettingsModel_Factory(repositoryManagerProvider);
  }
}
