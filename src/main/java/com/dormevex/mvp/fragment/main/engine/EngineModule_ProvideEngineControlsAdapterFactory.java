/*
 * Dagger factory that calls EngineModule.provideEngineControlsAdapter with a view and a list taken
 * from its providers on each get(). A null result is turned into a NullPointerException carrying
 * the message shown. create() keeps the providers for later use, while the static proxy takes
 * arguments that are already resolved.
 */
package com.dormevex.mvp.fragment.main.engine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.mvp.entity.EngineBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class EngineModule_ProvideEngineControlsAdapterFactory implements Factory<BaseQuickAdapter> {
  private final Provider<EngineContract.View> engineContractViewProvider;

  /**
   * Under the module's ActivityScope this provider hands out the same list the presenter receives.
   */
  private final Provider<List<EngineBean>> listProvider;

  public EngineModule_ProvideEngineControlsAdapterFactory(Provider<EngineContract.View> engineContractViewProvider, Provider<List<EngineBean>> listProvider) {  
    this.engineContractViewProvider = engineContractViewProvider;
    this.listProvider = listProvider;
  }

  @Override
  public BaseQuickAdapter get() {  
    // The providers are queried fresh on each call, in the order view first and then list.
    return Preconditions.checkNotNull(
        EngineModule.provideEngineControlsAdapter(engineContractViewProvider.get(), listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EngineModule_ProvideEngineControlsAdapterFactory create(Provider<EngineContract.View> engineContractViewProvider, Provider<List<EngineBean>> listProvider) {  
    return new EngineModule_ProvideEngineControlsAdapterFactory(engineContractViewProvider, listProvider);
  }

  /**
   * This method proxies the call to {@link EngineModule#provideEngineControlsAdapter(EngineContract.View, List)}
   * method, allowing it to be invoked from generated Factories.
   */
  public static BaseQuickAdapter proxyProvideEngineControlsAdapter(EngineContract.View view, List<EngineBean> list) {  
    // Same null check as get(), but the caller passes the view and list directly, so no provider
    // is consulted.
    return Preconditions.checkNotNull(
        EngineModule.provideEngineControlsAdapter(view, list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
