/*
 * Gives a BrandsActivity its presenter. Each injectMembers call takes a value from the provider
 * and stores it through the base activity's injector.
 */
package com.dormevex.mvp.activity.brands;

import com.dormevex.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandsActivity_MembersInjector implements MembersInjector<BrandsActivity> {
    private final Provider<BrandsPresenter> mPresenterProvider;

    public BrandsActivity_MembersInjector(Provider<BrandsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BrandsActivity> create(Provider<BrandsPresenter> mPresenterProvider) {
        return new BrandsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BrandsActivity instance) {
        // A new value is pulled on every call, so whether activities share a presenter depends on
        // the provider.
        AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
