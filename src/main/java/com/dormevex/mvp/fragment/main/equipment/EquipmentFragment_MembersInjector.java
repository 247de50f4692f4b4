/*
 * Sets the fragment's presenter from a provider, reusing the base fragment's injector so the field
 * is assigned the same way as when DaggerEquipmentComponent injects it. Each injectMembers call
 * pulls one new value from the provider.
 */
package com.dormevex.mvp.fragment.main.equipment;

import com.dormevex.base.AppBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EquipmentFragment_MembersInjector implements MembersInjector<EquipmentFragment> {
  private final Provider<EquipmentPresenter> mPresenterProvider;

  public EquipmentFragment_MembersInjector(Provider<EquipmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EquipmentFragment> create(
      Provider<EquipmentPresenter> mPresenterProvider) {

    return new EquipmentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EquipmentFragment instance) {
    AppBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
