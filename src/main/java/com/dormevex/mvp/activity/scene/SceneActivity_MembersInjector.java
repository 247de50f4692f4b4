/*
 * Fills SceneActivity's injected fields from three providers: first the presenter, through the
 * base activity's injector, then the layout manager and the adapter. Each injectMembers call asks
 * every provider for a value, so how long those values live is decided by the providers, not here.
 * The static inject methods write the package-visible fields directly, which is why mLayoutManager
 * and mAdapter cannot be private.
 */
package com.dormevex.mvp.activity.scene;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneActivity_MembersInjector implements MembersInjector<SceneActivity> {
  private final Provider<ScenePresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<BaseQuickAdapter> mAdapterProvider;

  public SceneActivity_MembersInjector(
      Provider<ScenePresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SceneActivity> create(
      Provider<ScenePresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    return new SceneActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SceneActivity instance) {
    // The presenter is set through the base class's injector because that field belongs to
    // AppBaseActivity.
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMLayoutManager(
      SceneActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    // Writes the field directly; nothing here checks for null.
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(SceneActivity instance, BaseQuickAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
