/*
 * Injects ConnectActivity by taking a presenter from the provider and setting it through the
 * base-activity injector. Each injectMembers call asks the provider again, so whether instances
 * are shared depends on that provider.
 */
package com.dormevex.mvp.activity.connect;

import com.dormevex.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectActivity_MembersInjector implements MembersInjector<ConnectActivity> {
  private final Provider<ConnectPresenter> mPresenterProvider;

  public ConnectActivity_MembersInjector(Provider<ConnectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConnectActivity> create(
      Provider<ConnectPresenter> mPresenterProvider) {
    return new ConnectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
