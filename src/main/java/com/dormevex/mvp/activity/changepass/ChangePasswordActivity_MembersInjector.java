/*
 * Supplies ChangePasswordActivity's presenter field through Dagger's MembersInjector interface.
 * Each injectMembers call takes one presenter from the provider and stores it via the base
 * activity's injector, so whether it is new or shared depends on the provider given to create or
 * the constructor.
 */
package com.dormevex.mvp.activity.changepass;

import com.dormevex.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector
        implements MembersInjector<ChangePasswordActivity> {
    private final Provider<ChangePasswordPresenter> mPresenterProvider;

    public ChangePasswordActivity_MembersInjector(
            Provider<ChangePasswordPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ChangePasswordActivity> create(
            Provider<ChangePasswordPresenter> mPresenterProvider) {
        return new ChangePasswordActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ChangePasswordActivity instance) {
        AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
