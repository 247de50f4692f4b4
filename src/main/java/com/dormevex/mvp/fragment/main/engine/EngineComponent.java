/*
 * Declares the Dagger component that injects EngineFragment from AppComponent and EngineModule.
 * Its ActivityScope means each DoubleCheck-cached binding lives as long as one component instance.
 */
package com.dormevex.mvp.fragment.main.engine;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = EngineModule.class)
public interface EngineComponent {
    void inject(EngineFragment engineFragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        EngineComponent.Builder view(EngineContract.View view);

        /**
         * Unlike view(), this is not a bound instance; it supplies the dependency component that
         * the AppComponent-backed providers read from.
         */
        EngineComponent.Builder appComponent(AppComponent appComponent);

        EngineComponent build();
    }
}
