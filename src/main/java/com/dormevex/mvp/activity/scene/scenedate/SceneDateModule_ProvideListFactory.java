/*
 * Supplies the SceneDatesBean list from SceneDateModule.provideList. That method takes no inputs,
 * so one stateless factory instance can serve every caller.
 */
package com.dormevex.mvp.activity.scene.scenedate;

import com.dormevex.mvp.entity.SceneDatesBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SceneDateModule_ProvideListFactory
    implements Factory<List<SceneDatesBean>> {
  /**
   * Holds no state, so create() returns this single instance instead of allocating a new one.
   */
  private static final SceneDateModule_ProvideListFactory INSTANCE =
      new SceneDateModule_ProvideListFactory();

  @Override
  public List<SceneDatesBean> get() {
    // Calls provideList again on each get(); a null result throws.
    return Preconditions.checkNotNull(
        SceneDateModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SceneDateModule_ProvideListFactory create() {
    return INSTANCE;
  }

  public static List<SceneDatesBean> proxyProvideList() {
    return Preconditions.checkNotNull(
        SceneDateModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
