/*
 * Declares the change-password DI component. Its builder takes the view as a bound instance and
 * the AppComponent as a dependency, and inject fills ChangePasswordActivity's fields. Activity
 * scope ties scoped objects such as ChangePasswordModel to one component.
 */
package com.dormevex.mvp.activity.changepass;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ChangePasswordModule.class, dependencies = AppComponent.class)
public interface ChangePasswordComponent {
    void inject(ChangePasswordActivity activity);
    
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ChangePasswordContract.View view);
        
        Builder appComponent(AppComponent appComponent);
        
        ChangePasswordComponent build();
    }
}
