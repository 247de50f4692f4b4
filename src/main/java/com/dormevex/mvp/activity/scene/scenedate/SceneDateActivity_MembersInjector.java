/*
 * Sets the three injected fields of a SceneDateActivity. The presenter goes through the base
 * activity's injector, while the layout manager and adapter go through this class's own static
 * methods. injectMembers() asks each provider once and assigns the results in that order.
 * DaggerSceneDateComponent calls the static methods directly instead of creating an instance of
 * this class.
 */
package com.dormevex.mvp.activity.scene.scenedate;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneDateActivity_MembersInjector implements MembersInjector<SceneDateActivity> {
  private final Provider<SceneDatePresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<BaseQuickAdapter> mAdapterProvider;

  public SceneDateActivity_MembersInjector(
      Provider<SceneDatePresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SceneDateActivity> create(
      Provider<SceneDatePresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    return new SceneDateActivity_MembersInjector(mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SceneDateActivity instance) {
    // The presenter field belongs to AppBaseActivity, so its assignment is handed to that class's
    // injector.
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * These are direct field writes with no null check, possible because the activity's fields are
   * package-private.
   */
  public static void injectMLayoutManager(
      SceneDateActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(SceneDateActivity instance, BaseQuickAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
