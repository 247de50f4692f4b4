/*
 * Dagger factory for the engine item list. Because provideList takes no inputs, one stateless
 * INSTANCE is shared, and create() always returns it.
 */
package com.dormevex.mvp.fragment.main.engine;

import com.dormevex.mvp.entity.EngineBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class EngineModule_ProvideListFactory implements Factory<List<EngineBean>> {
  private static final EngineModule_ProvideListFactory INSTANCE = new EngineModule_ProvideListFactory();

  @Override
  public List<EngineBean> get() {  
    // Each call yields a fresh empty ArrayList. Sharing one list per component comes from the
    // ActivityScope on provideList, not from this factory.
    return Preconditions.checkNotNull(
        EngineModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EngineModule_ProvideListFactory create() {  
    return INSTANCE;
  }

  /**
   * This method proxies the call to {@link EngineModule#provideList()} method, allowing it to be
   * invoked from generated Factories.
   */
  public static List<EngineBean> proxyProvideList() {  
    return Preconditions.checkNotNull(
        EngineModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
