/*
 * Fills an EngineFragment's presenter, layout manager and adapter from providers. injectMembers()
 * sets the presenter through AppBaseFragment_MembersInjector, because that field is declared on
 * the base class. It then sets the two fields EngineFragment declares through this class's static
 * setters, which DaggerEngineComponent also calls directly. Each call reads every provider once,
 * so whether instances are shared depends on the providers given to create().
 */
package com.dormevex.mvp.fragment.main.engine;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.base.AppBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EngineFragment_MembersInjector implements MembersInjector<EngineFragment> {
  private final Provider<EnginePresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;

  private final Provider<BaseQuickAdapter> mAdapterProvider;

  public EngineFragment_MembersInjector(
      Provider<EnginePresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<EngineFragment> create(
      Provider<EnginePresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    return new EngineFragment_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(EngineFragment instance) {
    // The presenter is set first, then the layout manager and adapter, the same order
    // DaggerEngineComponent uses.
    AppBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Assigns directly and overwrites any earlier value, so the field must stay non-private.
   */
  public static void injectMLayoutManager(
      EngineFragment instance, RecyclerView.LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(EngineFragment instance, BaseQuickAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
