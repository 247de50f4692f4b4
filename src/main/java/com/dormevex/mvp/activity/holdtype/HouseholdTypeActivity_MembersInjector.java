/*
 * Sets an activity's presenter field, which is declared in the base activity class, from a
 * provider. Each injectMembers call takes a fresh value from that provider, so whether presenters
 * are shared depends on the provider.
 */
package com.dormevex.mvp.activity.holdtype;

import com.dormevex.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseholdTypeActivity_MembersInjector
    implements MembersInjector<HouseholdTypeActivity> {
  private final Provider<HouseholdTypePresenter> mPresenterProvider;

  public HouseholdTypeActivity_MembersInjector(
      Provider<HouseholdTypePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HouseholdTypeActivity> create(
      Provider<HouseholdTypePresenter> mPresenterProvider) {
    return new HouseholdTypeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HouseholdTypeActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
