/*
 * Gives an AddPropertiesActivity its presenter. injectMembers takes one presenter from the
 * provider and sets it through AppBaseActivity_MembersInjector.injectMPresenter, the same call the
 * add-remote-control component uses for its own activity. create only wraps the provider.
 */
package com.dormevex.mvp.activity.addproties;

import com.dormevex.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPropertiesActivity_MembersInjector implements MembersInjector<AddPropertiesActivity> {
  private final Provider<AddPropertiesPresenter> mPresenterProvider;

  public AddPropertiesActivity_MembersInjector(Provider<AddPropertiesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddPropertiesActivity> create(
      Provider<AddPropertiesPresenter> mPresenterProvider) {
    return new AddPropertiesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddPropertiesActivity instance) {
    // Each call calls get on the provider again, so whether activities share a presenter depends
    // on that provider.
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
