/*
 * Supplies the scene-date screen's RecyclerView layout manager. It passes the view from its
 * provider to SceneDateModule.provideLayoutManager and throws a NullPointerException with the
 * given message if the result is null.
 */
package com.dormevex.mvp.activity.scene.scenedate;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SceneDateModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<SceneDateContract.View> viewProvider;

  public SceneDateModule_ProvideLayoutManagerFactory(Provider<SceneDateContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // The view provider and provideLayoutManager are called again on every get(); nothing is
    // cached here.
    return Preconditions.checkNotNull(
        SceneDateModule.provideLayoutManager(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SceneDateModule_ProvideLayoutManagerFactory create(
      Provider<SceneDateContract.View> viewProvider) {
    return new SceneDateModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * Runs the same null check as get(), for callers that already hold the view and need no
   * provider.
   */
  public static RecyclerView.LayoutManager proxyProvideLayoutManager(SceneDateContract.View view) {
    return Preconditions.checkNotNull(
        SceneDateModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
