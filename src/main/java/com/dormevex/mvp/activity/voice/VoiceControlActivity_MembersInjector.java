/*
 * Supplies the presenter to VoiceControlActivity: injectMembers takes one NewVoiceControlPresenter
 * from the provider and stores it through the base activity's injector, which is how mPresenter
 * gets its value.
 */
package com.dormevex.mvp.activity.voice;

import com.dormevex.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceControlActivity_MembersInjector implements MembersInjector<VoiceControlActivity> {
  private final Provider<NewVoiceControlPresenter> mPresenterProvider;

  public VoiceControlActivity_MembersInjector(Provider<NewVoiceControlPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VoiceControlActivity> create(
      Provider<NewVoiceControlPresenter> mPresenterProvider) {
    return new VoiceControlActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VoiceControlActivity instance) {
    // Each call asks the provider once; whether repeated calls get the same presenter depends on
    // that provider's scope.
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
