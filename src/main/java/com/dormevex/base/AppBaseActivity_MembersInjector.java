/*
 * Injects the presenter into AppBaseActivity for Dagger: the presenter Provider passed to the
 * constructor or to create is kept, and injectMembers takes one presenter from it and assigns it
 * to the activity's mPresenter field.
 */
package com.dormevex.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppBaseActivity_MembersInjector<P extends IPresenter>
    implements MembersInjector<AppBaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public AppBaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<AppBaseActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new AppBaseActivity_MembersInjector<P>(mPresenterProvider);
  }


  @Override
  public void injectMembers(AppBaseActivity<P> instance) {
    // get() runs on every injection, so the provider's scope decides whether activities share a
    // presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(
      AppBaseActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
