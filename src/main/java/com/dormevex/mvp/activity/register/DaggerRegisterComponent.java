/*
 * Wires the register screen together. The builder takes an AppComponent and the view, and build()
 * checks that both were set. initialize() then turns the app component's repository manager into a
 * provider that feeds a single cached RegisterModel. inject() builds a fresh RegisterPresenter
 * from that model and the view, fills its error handler, app manager and application fields from
 * the app component, and stores it on the activity. One component instance keeps one
 * RegisterModel, but every inject call creates a new presenter.
 */
package com.dormevex.mvp.activity.register;

import com.dormevex.base.AppBaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerRegisterComponent implements RegisterComponent {
  private AppComponent appComponent;

  /**
   * Wrapped in DoubleCheck, so the first get() creates the model and later calls on this component
   * return that same instance.
   */
  private Provider<RegisterModel> registerModelProvider;

  private RegisterContract.View view;

  private AppComponentRepositoryManagerProvider repositoryManagerProvider;

  private DaggerRegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static RegisterComponent.Builder builder() {
    return new Builder();
  }

  private RegisterPresenter getRegisterPresenter() {
    return injectRegisterPresenter(
        RegisterPresenter_Factory.newRegisterPresenter(registerModelProvider.get(), view));
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new AppComponentRepositoryManagerProvider(builder.appComponent);
    this.registerModelProvider =
        DoubleCheck.provider(RegisterModel_Factory.create(repositoryManagerProvider));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  private RegisterPresenter injectRegisterPresenter(RegisterPresenter instance) {
    // Each value taken from the app component is null-checked here, so a null from
    // rxErrorHandler(), appManager() or application() fails at injection time rather than later
    // inside the presenter.
    RegisterPresenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    RegisterPresenter_MembersInjector.injectMAppManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    RegisterPresenter_MembersInjector.injectMApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getRegisterPresenter());
    return instance;
  }

  /**
   * Defers the repositoryManager() lookup until the model factory asks for it, so the app
   * component is queried only when the model is first created.
   */
  private static class AppComponentRepositoryManagerProvider
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements RegisterComponent.Builder {
    private AppComponent appComponent;

    private RegisterContract.View view;

    @Override
    public RegisterComponent build() {
      // Both setters already reject null, so these checks only catch a setter that was never
      // called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(RegisterContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    @Override
    public Builder view(RegisterContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
