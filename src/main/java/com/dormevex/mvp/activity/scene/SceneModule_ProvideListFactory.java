/*
 * Supplies the scene control item list for Dagger by calling SceneModule.provideList, so every get
 * returns whatever that method builds, and a null result fails with a NullPointerException
 * carrying the message below.
 */
package com.dormevex.mvp.activity.scene;

import com.dormevex.mvp.entity.SceneControlBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SceneModule_ProvideListFactory implements Factory<List<SceneControlBean.DataBean>> {
  /**
   * The factory holds no state, so one shared instance serves every create call.
   */
  private static final SceneModule_ProvideListFactory INSTANCE = new SceneModule_ProvideListFactory();

  @Override
  public List<SceneControlBean.DataBean> get() {
    return Preconditions.checkNotNull(
        SceneModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SceneModule_ProvideListFactory create() {
    return INSTANCE;
  }

  /**
   * Does the same lookup as get, for callers that want the list without holding a factory.
   */
  public static List<SceneControlBean.DataBean> proxyProvideList() {
    return Preconditions.checkNotNull(
        SceneModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
