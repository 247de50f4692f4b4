/*
 * Declares the activity-scoped component for MyHomeFragment, built on the app component and
 * MyHomeModule. Its builder requires the app component and a view bound as an instance before
 * build.
 */
package com.dormevex.mvp.fragment.main.remote;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyHomeModule.class)
public interface MyHomeComponent {

  void inject(MyHomeFragment fragment);

  @Component.Builder
  interface Builder {

    @BindsInstance
    Builder view(MyHomeContract.View view);

    Builder appComponent(AppComponent appComponent);

    MyHomeComponent build();
  }
}
