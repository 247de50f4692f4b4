/*
 * Injects the presenter into AppBaseFragment for Dagger: the presenter Provider passed to the
 * constructor or to create is kept, and injectMembers takes one presenter from it and assigns it
 * to the fragment's mPresenter field.
 */
package com.dormevex.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppBaseFragment_MembersInjector<P extends IPresenter>
    implements MembersInjector<AppBaseFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public AppBaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<AppBaseFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new AppBaseFragment_MembersInjector<P>(mPresenterProvider);
  }


  @Override
  public void injectMembers(AppBaseFragment<P> instance) {
    // get() runs on every injection, so the provider's scope decides whether fragments share a
    // presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(
      AppBaseFragment<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
