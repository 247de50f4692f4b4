/*
 * Declares the activity-scoped component that injects PostNewPassActivity. Its builder takes the
 * view as a bound instance and the AppComponent as a dependency, and both must be set before
 * build.
 */
package com.dormevex.mvp.activity.resetpass;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PostNewPassModule.class)
public interface PostNewPassComponent {
    void inject(PostNewPassActivity activity);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder view(PostNewPassContract.View view);

        Builder appComponent(AppComponent appComponent);

        PostNewPassComponent build();
    }
}
