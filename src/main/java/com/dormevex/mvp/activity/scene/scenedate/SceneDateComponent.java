/*
 * Declares the activity-scoped injector for the scene-date screen. It depends on AppComponent for
 * app-wide objects and on SceneDateModule for the screen's own objects. Its builder binds the view
 * instance directly and requires the AppComponent before build().
 */
package com.dormevex.mvp.activity.scene.scenedate;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,
        modules = SceneDateModule.class)
public interface SceneDateComponent {
    /**
     * Fills the activity's injected fields; call it after build() and before those fields are
     * used.
     */
    void inject(SceneDateActivity activity);

    @Component.Builder
    interface Builder{
        /**
         * 将View设置
         */
        @BindsInstance
        Builder view(SceneDateContract.View view);
        /*
        设置依赖的AppComponent
         */
        Builder appComponent(AppComponent appComponent);
        /*
        构建具体组件
         */
        SceneDateComponent build();


    }

}
