/*
 * Hands out SceneAddModule.provideList results through one shared factory instance. Each get()
 * call asks the module for a new empty list and rejects a null.
 */
package com.dormevex.mvp.activity.scene.add;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SceneAddModule_ProvideListFactory implements Factory<List<MultiItemEntity>> {
  private static final SceneAddModule_ProvideListFactory INSTANCE = new SceneAddModule_ProvideListFactory();

  @Override
  public List<MultiItemEntity> get() {
    return Preconditions.checkNotNull(
        SceneAddModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SceneAddModule_ProvideListFactory create() {
    // The factory keeps no state, so every caller gets the same instance.
    return INSTANCE;
  }

  public static List<MultiItemEntity> proxyProvideList() {
    return Preconditions.checkNotNull(
        SceneAddModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
