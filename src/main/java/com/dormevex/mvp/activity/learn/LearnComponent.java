/*
 * Activity-scoped component that depends on AppComponent and uses LearnModule. Its builder takes
 * the view as a bound instance and the AppComponent as the dependency before build, and inject
 * fills LearnActivity.
 */
package com.dormevex.mvp.activity.learn;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = LearnModule.class)
public interface LearnComponent {
    void inject(LearnActivity activity);

    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder view(LearnContract.View view);
        Builder appComponent(AppComponent appComponent);
        LearnComponent build();
    }
}
