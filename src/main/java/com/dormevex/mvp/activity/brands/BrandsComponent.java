/*
 * Component that builds the brands screen's activity-scoped graph from AppComponent and
 * BrandsModule. Its builder takes the screen as the View that BrandsPresenter receives.
 */
package com.dormevex.mvp.activity.brands;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BrandsModule.class)
public interface BrandsComponent {
    void inject(BrandsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BrandsContract.View view);

        Builder appComponent(AppComponent appComponent);

        BrandsComponent build();
    }
}
