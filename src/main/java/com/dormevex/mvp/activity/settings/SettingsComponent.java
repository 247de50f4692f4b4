/*
 * Activity-scoped settings component. It depends on AppComponent for shared services, receives the
 * view as a bound instance through its builder, and injects SettingsActivity using SettingsModule.
 */
package com.dormevex.mvp.activity.settings;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = SettingsModule.class, dependencies = AppComponent.class)
public interface SettingsComponent {
    void inject(SettingsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SettingsContract.View view);

        Builder appComponent(AppComponent appComponent);

        SettingsComponent build();
    }
}
