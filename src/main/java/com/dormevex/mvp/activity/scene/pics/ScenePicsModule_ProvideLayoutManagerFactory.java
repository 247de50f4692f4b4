/*
 * Wraps `provideLayoutManager` for the component. `get` resolves the view from its provider each
 * time and calls the module, and the static proxy method does the same with a view passed in
 * directly. Both turn a null result into a NullPointerException carrying the message shown.
 */
package com.dormevex.mvp.activity.scene.pics;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScenePicsModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
    private final Provider<ScenePicsContract.View> viewProvider;

    public ScenePicsModule_ProvideLayoutManagerFactory(Provider<ScenePicsContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public RecyclerView.LayoutManager get() {
        // Each `get` yields a new GridLayoutManager; the component caches the result, so the
        // activity receives one.
        return Preconditions.checkNotNull(
                ScenePicsModule.provideLayoutManager(viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ScenePicsModule_ProvideLayoutManagerFactory create(Provider<ScenePicsContract.View> viewProvider) {
        return new ScenePicsModule_ProvideLayoutManagerFactory(viewProvider);
    }

    public static RecyclerView.LayoutManager proxyProvideLayoutManager(ScenePicsContract.View view) {
        return Preconditions.checkNotNull(
                ScenePicsModule.provideLayoutManager(view),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
