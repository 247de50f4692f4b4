/*
 * Activity-scoped Dagger component that injects AddRemoteControlActivity using
 * AddRemoteControlModule and the app-wide AppComponent. Its builder takes the view as a bound
 * instance, which lets the presenter's constructor receive it, and requires appComponent to be set
 * before build.
 */
package com.dormevex.mvp.activity.addcontrol;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AddRemoteControlModule.class, dependencies = AppComponent.class)
public interface AddRemoteControlComponent {
    void inject(AddRemoteControlActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AddRemoteControlContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddRemoteControlComponent build();
    }
}
