/*
 * Declares the activity-scoped component for the connect screen. It depends on AppComponent, takes
 * the view as a bound instance, and build needs both set before inject can fill ConnectActivity.
 */
package com.dormevex.mvp.activity.connect;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ConnectModule.class, dependencies = AppComponent.class)
public interface ConnectComponent {
    void inject(ConnectActivity activity);
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ConnectContract.View view);

        Builder appComponent(AppComponent appComponent);
        ConnectComponent build();
    }
}
