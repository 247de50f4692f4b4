/*
 * Creates VoiceControlModel instances for injection: each get() reads the repository manager from
 * its provider and constructs a new model. create only wraps a provider into a new factory, and
 * this class holds no cached model.
 */
package com.dormevex.mvp.activity.voice;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceControlModel_Factory implements Factory<VoiceControlModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public VoiceControlModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public VoiceControlModel get() {
    return new VoiceControlModel(repositoryManagerProvider.get());
  }

  public static VoiceControlModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new VoiceControlModel_Factory(repositoryManagerProvider);
  }
}
