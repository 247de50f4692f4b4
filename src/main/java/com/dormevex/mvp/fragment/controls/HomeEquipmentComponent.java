/*
 * Declares the object graph for the equipment fragment: the builder binds the view as an instance,
 * the AppComponent dependency supplies app-wide objects, and inject fills a fragment's fields.
 */
package com.dormevex.mvp.fragment.controls;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 构建Home_EquipmentFragment的Component,这里需要一个AppComponent,和一个View
 */
@ActivityScope
@Component(modules = HomeEquipmentModule.class, dependencies = AppComponent.class)
public interface HomeEquipmentComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HomeEquipmentContract.View view);

        Builder appComponent(AppComponent component);

        HomeEquipmentComponent build();
    }

    void inject(HomeEquipmentFragment fragment);
}
