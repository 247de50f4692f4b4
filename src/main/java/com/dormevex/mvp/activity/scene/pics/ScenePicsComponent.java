/*
 * Declares the screen's activity-scoped graph, which depends on the app-wide component and the
 * module. The Builder needs both the view, bound as an instance, and the app component before
 * build, and `inject` then fills a ScenePicsActivity.
 */
package com.dormevex.mvp.activity.scene.pics;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ScenePicsModule.class)
public interface ScenePicsComponent {
    void inject(ScenePicsActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(ScenePicsContract.View view);

        Builder appComponent(AppComponent appComponent);

        ScenePicsComponent build();
    }
}
