/*
 * Injects MyHomeFragment's presenter: each injectMembers call takes a presenter from the provider
 * and stores it through the base fragment's injector. The static create method wraps a provider
 * into this injector.
 */
package com.dormevex.mvp.fragment.main.remote;

import com.dormevex.base.AppBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyHomeFragment_MembersInjector implements MembersInjector<MyHomeFragment> {
  private final Provider<MyHomePresenter> mPresenterProvider;

  public MyHomeFragment_MembersInjector(Provider<MyHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyHomeFragment> create(
      Provider<MyHomePresenter> mPresenterProvider) {
    return new MyHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyHomeFragment instance) {
    AppBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
