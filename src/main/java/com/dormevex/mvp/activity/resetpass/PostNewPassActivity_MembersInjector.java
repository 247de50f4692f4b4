/*
 * Sets PostNewPassActivity's presenter from a provider. It hands the write to
 * AppBaseActivity_MembersInjector because mPresenter belongs to the base activity. Each
 * injectMembers call reads the provider once.
 */
package com.dormevex.mvp.activity.resetpass;

import com.dormevex.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostNewPassActivity_MembersInjector
    implements MembersInjector<PostNewPassActivity> {
  private final Provider<PostNewPassPresenter> mPresenterProvider;

  public PostNewPassActivity_MembersInjector(
      Provider<PostNewPassPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostNewPassActivity> create(
      Provider<PostNewPassPresenter> mPresenterProvider) {
    return new PostNewPassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostNewPassActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
