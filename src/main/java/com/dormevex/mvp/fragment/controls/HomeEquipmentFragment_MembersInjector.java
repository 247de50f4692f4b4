/*
 * Injects only the presenter into a fragment. Each injectMembers call draws a new instance from
 * the supplied provider and stores it through the base fragment's injector; create and the
 * constructor give the same result.
 */
package com.dormevex.mvp.fragment.controls;

import com.dormevex.base.AppBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeEquipmentFragment_MembersInjector
    implements MembersInjector<HomeEquipmentFragment> {
  private final Provider<HomeEquipmentPresenter> mPresenterProvider;

  public HomeEquipmentFragment_MembersInjector(
          Provider<HomeEquipmentPresenter> mPresenterProvider) {

    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeEquipmentFragment> create(
          Provider<HomeEquipmentPresenter> mPresenterProvider) {

      return new HomeEquipmentFragment_MembersInjector(
              mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeEquipmentFragment instance) {
    AppBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
