/*
 * Declares the equipment screen's Dagger component: it depends on AppComponent, uses
 * EquipmentModule, and its builder binds the fragment's view instance directly so the view can be
 * injected.
 */
package com.dormevex.mvp.fragment.main.equipment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = EquipmentModule.class)
public interface EquipmentComponent {

  void inject(EquipmentFragment fragment);

  @Component.Builder
  interface Builder {

    @BindsInstance
    Builder view(EquipmentContract.View view);

    Builder appComponent(AppComponent appComponent);

    EquipmentComponent build();
  }
}
