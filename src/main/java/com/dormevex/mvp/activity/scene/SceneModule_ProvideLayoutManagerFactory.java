/*
 * Supplies the screen's layout manager by passing the view from its provider to
 * SceneModule.provideLayoutManager, and throws with the given message if that returns null. create
 * builds the factory, and proxyProvideLayoutManager performs the same call and check for a view
 * already in hand.
 */
package com.dormevex.mvp.activity.scene;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SceneModule_ProvideLayoutManagerFactory
    implements Factory<RecyclerView.LayoutManager> {
  private final Provider<SceneContract.View> viewProvider;

  public SceneModule_ProvideLayoutManagerFactory(Provider<SceneContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // Each get builds a new LinearLayoutManager; reuse within the activity depends on scoping
    // applied around this factory.
    return Preconditions.checkNotNull(
        SceneModule.provideLayoutManager(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SceneModule_ProvideLayoutManagerFactory create(
      Provider<SceneContract.View> viewProvider) {
    return new SceneModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(SceneContract.View view) {
    return Preconditions.checkNotNull(
        SceneModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
