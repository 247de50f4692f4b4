/*
 * Dagger component for the add-properties screen: it takes app-wide objects from AppComponent,
 * binds the given contract View instance, and injects AddPropertiesActivity.
 */
package com.dormevex.mvp.activity.addproties;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddPropertiesModule.class)
public interface AddPropertiesComponent {
    void inject(AddPropertiesActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(AddPropertiesContract.View view);

        Builder appComponent(AppComponent appComponent);

        AddPropertiesComponent build();
    }
}
