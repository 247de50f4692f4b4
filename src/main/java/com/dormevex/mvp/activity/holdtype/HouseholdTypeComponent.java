/*
 * Activity-scoped graph that depends on AppComponent. Its builder binds the view instance, which
 * is how the presenter receives it, and inject fills the activity.
 */
package com.dormevex.mvp.activity.holdtype;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = HouseholdTypeModule.class, dependencies = AppComponent.class)
public interface HouseholdTypeComponent {
    void inject(HouseholdTypeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HouseholdTypeContract.View view);

        Builder appComponent(AppComponent appComponent);

        HouseholdTypeComponent build();
    }
}
