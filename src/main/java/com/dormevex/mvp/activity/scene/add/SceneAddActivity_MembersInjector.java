/*
 * Fills SceneAddActivity's injected fields: the presenter through AppBaseActivity's injector, then
 * the layout manager and adapter through static methods that assign the package-private fields
 * directly.
 */
package com.dormevex.mvp.activity.scene.add;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneAddActivity_MembersInjector implements MembersInjector<SceneAddActivity> {
  private final Provider<SceneAddPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<BaseQuickAdapter> mAdapterProvider;

  /**
   * The providers are kept and only read when injectMembers runs.
   */
  public SceneAddActivity_MembersInjector(
      Provider<SceneAddPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SceneAddActivity> create(
      Provider<SceneAddPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    return new SceneAddActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SceneAddActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * A plain assignment with no null check, used both here and by DaggerSceneAddComponent.
   */
  public static void injectMLayoutManager(
      SceneAddActivity instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  /**
   * The adapter given here is expected to be a SceneAddAdapter, because the finish button casts it
   * to that type.
   */
  public static void injectMAdapter(SceneAddActivity instance, BaseQuickAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
