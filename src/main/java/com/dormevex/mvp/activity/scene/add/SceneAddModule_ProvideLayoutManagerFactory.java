/*
 * Resolves the view from its provider on each get() and passes it to
 * SceneAddModule.provideLayoutManager. A null result is rejected with a NullPointerException that
 * carries the given message. The static proxy does the same for a view passed in directly.
 */
package com.dormevex.mvp.activity.scene.add;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SceneAddModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<SceneAddContract.View> viewProvider;

  public SceneAddModule_ProvideLayoutManagerFactory(Provider<SceneAddContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // checkNotNull is needed because the binding is not marked nullable, so a null from the module
    // must not reach injection sites.
    return Preconditions.checkNotNull(
        SceneAddModule.provideLayoutManager(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SceneAddModule_ProvideLayoutManagerFactory create(
      Provider<SceneAddContract.View> viewProvider) {
    return new SceneAddModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(SceneAddContract.View view) {
    return Preconditions.checkNotNull(
        SceneAddModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
