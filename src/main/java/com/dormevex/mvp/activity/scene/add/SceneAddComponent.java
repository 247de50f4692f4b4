/*
 * Dagger component for the scene-add screen. The builder takes the screen's view as a bound
 * instance and an AppComponent for app-wide bindings. build() and then inject() fill the
 * activity's injected fields, with activity-scoped bindings from SceneAddModule created once per
 * component.
 */
package com.dormevex.mvp.activity.scene.add;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SceneAddModule.class, dependencies = AppComponent.class)
public interface SceneAddComponent {

    void inject(SceneAddActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SceneAddContract.View view);

        Builder appComponent(AppComponent appComponent);

        SceneAddComponent build();
    }
}
