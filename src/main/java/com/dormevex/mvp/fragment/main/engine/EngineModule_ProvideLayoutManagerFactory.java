/*
 * Dagger factory for the engine list's layout manager. Each get() resolves the view from its
 * provider and passes it to EngineModule.provideLayoutManager, which builds a LinearLayoutManager
 * on the view's context. A null result is rejected with the message shown.
 */
package com.dormevex.mvp.fragment.main.engine;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EngineModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<EngineContract.View> viewProvider;

  public EngineModule_ProvideLayoutManagerFactory(Provider<EngineContract.View> viewProvider) {  
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {  
    // The view is resolved at call time, so its context must already be available when get() runs.
    return Preconditions.checkNotNull(
        EngineModule.provideLayoutManager(viewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EngineModule_ProvideLayoutManagerFactory create(Provider<EngineContract.View> viewProvider) {  
    return new EngineModule_ProvideLayoutManagerFactory(viewProvider);
  }

  /**
   * This method proxies the call to {@link EngineModule#provideLayoutManager(EngineContract.View)}
   * method, allowing it to be invoked from generated Factories.
   */
  public static RecyclerView.LayoutManager proxyProvideLayoutManager(EngineContract.View view) {  
    // Static route for generated code that already holds the view. It performs the same null check
    // without a provider.
    return Preconditions.checkNotNull(
        EngineModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
