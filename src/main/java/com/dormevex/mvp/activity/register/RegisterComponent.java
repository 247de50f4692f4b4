package com.dormevex.mvp.activity.register;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 通过 {@link RegisterModule} 给 {@link RegisterPresenter} 提供业务逻辑层操作类 {@link RegisterModel} 实例,
 * 通过 {@link RegisterComponent} 完成
 */
@ActivityScope
@Component(modules = RegisterModule.class, dependencies = AppComponent.class)
public interface RegisterComponent {
    /**
     * Only RegisterActivity can be injected. Any other target needs its own method.
     */
    void inject(RegisterActivity activity);
    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance, which lets the presenter take RegisterContract.View in
         * its constructor.
         */
        @BindsInstance
        Builder view(RegisterContract.View view);

        /**
         * Supplies the error handler, app manager, application and repository manager.
         */
        Builder appComponent(AppComponent appComponent);
        RegisterComponent build();
    }
}
