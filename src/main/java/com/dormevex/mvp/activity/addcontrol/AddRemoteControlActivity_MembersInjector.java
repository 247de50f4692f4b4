/*
 * Injects the presenter into AddRemoteControlActivity: it holds a Provider for
 * AddRemoteControlPresenter, and injectMembers takes an instance from it and stores it through
 * AppBaseActivity_MembersInjector.injectMPresenter. create is a static shortcut for the
 * constructor.
 */
package com.dormevex.mvp.activity.addcontrol;

import com.dormevex.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AddRemoteControlActivity_MembersInjector implements MembersInjector<AddRemoteControlActivity> {
  private final Provider<AddRemoteControlPresenter> mPresenterProvider;

  public AddRemoteControlActivity_MembersInjector(
      Provider<AddRemoteControlPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddRemoteControlActivity> create(
      Provider<AddRemoteControlPresenter> mPresenterProvider) {
    return new AddRemoteControlActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddRemoteControlActivity instance) {
    // The provider is asked on every call, so the component's scoping decides whether the instance
    // is shared.
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
