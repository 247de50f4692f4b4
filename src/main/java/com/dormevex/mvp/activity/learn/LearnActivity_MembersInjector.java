/*
 * Supplies LearnActivity's presenter. injectMembers takes one LearnPresenter from the provider and
 * stores it through the base activity's presenter setter, the same setter DaggerLearnComponent
 * calls directly.
 */
package com.dormevex.mvp.activity.learn;

import com.dormevex.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnActivity_MembersInjector implements MembersInjector<LearnActivity> {
  private final Provider<LearnPresenter> mPresenterProvider;

  public LearnActivity_MembersInjector(Provider<LearnPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearnActivity> create(Provider<LearnPresenter> mPresenterProvider) {
    return new LearnActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearnActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
