/*
 * Declares the login screen's injector. It depends on the app-wide component for shared services,
 * takes the view as a bound instance, and can fill only LoginActivity.
 */
package com.dormevex.mvp.activity.login;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The passed view becomes injectable as LoginContract.View, which is how the presenter
         * receives it.
         */
        @BindsInstance
        LoginComponent.Builder view(LoginContract.View view);

        LoginComponent.Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
