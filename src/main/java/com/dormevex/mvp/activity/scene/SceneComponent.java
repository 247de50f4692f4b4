/*
 * Dagger component that injects SceneActivity from SceneModule and from what AppComponent exposes.
 * The view is bound as an instance through the builder, and both view and appComponent must be
 * supplied before build.
 */
package com.dormevex.mvp.activity.scene;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@Component(dependencies = AppComponent.class, modules = SceneModule.class)
@ActivityScope
public interface SceneComponent {
    void inject(SceneActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SceneContract.View view);

        Builder appComponent(AppComponent appComponent);

        SceneComponent build();
    }
}
