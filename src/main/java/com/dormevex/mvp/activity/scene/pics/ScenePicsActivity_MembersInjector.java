/*
 * Fills the three injected fields of the activity from providers. `injectMembers` pulls the
 * presenter, layout manager and adapter in that order, while the static `injectMLayoutManager` and
 * `injectMAdapter` let the component assign fields directly without holding providers. The
 * presenter goes through the base activity's injector because that field belongs to the parent
 * class.
 */
package com.dormevex.mvp.activity.scene.pics;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScenePicsActivity_MembersInjector implements MembersInjector<ScenePicsActivity> {
    private final Provider<ScenePicsPresenter> mPresenterProvider;
    private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;
    private final Provider<BaseQuickAdapter> mAdapterProvider;

    public ScenePicsActivity_MembersInjector(
            Provider<ScenePicsPresenter> mPresenterProvider,
            Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
            Provider<BaseQuickAdapter> mAdapterProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mLayoutManagerProvider = mLayoutManagerProvider;
        this.mAdapterProvider = mAdapterProvider;
    }

    public static MembersInjector<ScenePicsActivity> create(
            Provider<ScenePicsPresenter> mPresenterProvider,
            Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
            Provider<BaseQuickAdapter> mAdapterProvider) {
        return new ScenePicsActivity_MembersInjector(
                mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
    }

    @Override
    public void injectMembers(ScenePicsActivity instance) {
        // Each call asks the providers anew; whether the same objects come back depends on how
        // those providers cache.
        AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectMLayoutManager(instance, mLayoutManagerProvider.get());
        injectMAdapter(instance, mAdapterProvider.get());
    }

    public static void injectMLayoutManager(
            ScenePicsActivity instance, RecyclerView.LayoutManager mLayoutManager) {
        // Assigns the package-private field directly, which is why this class must stay in the
        // activity's package.
        instance.mLayoutManager = mLayoutManager;
    }

    public static void injectMAdapter(ScenePicsActivity instance, BaseQuickAdapter mAdapter) {
        instance.mAdapter = mAdapter;
    }
}
