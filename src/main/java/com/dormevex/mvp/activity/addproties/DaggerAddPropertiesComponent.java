/*
 * Concrete Dagger implementation of AddPropertiesComponent. The Builder checks that a view and an
 * AppComponent were given, and the constructor stores them and wraps the model factory in
 * DoubleCheck. inject then builds a new presenter, fills its fields from AppComponent and sets it
 * on the activity. App-wide objects are read from AppComponent at injection time and must not be
 * null.
 */
package com.dormevex.mvp.activity.addproties;

import com.dormevex.base.AppBaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddPropertiesComponent implements AddPropertiesComponent {
  private AppComponent appComponent;

  /**
   * Memoized by DoubleCheck, so every presenter from this component gets the same model instance.
   */
  private Provider<AddPropertiesModel> addPropertiesModelProvider;

  private AddPropertiesContract.View view;

  private DaggerAddPropertiesComponent(Builder builder) {

    initialize(builder);
  }

  public static AddPropertiesComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call builds a fresh presenter, so calling inject twice replaces the
   * activity's presenter with a new one.
   */
  private AddPropertiesPresenter getAddPropertiesPresenter() {
    return injectAddPropertiesPresenter(
        AddPropertiesPresenter_Factory.newAddPropertiesPresenter(
            addPropertiesModelProvider.get(), view));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // RepositoryManagerProvider reads from AppComponent lazily. With DoubleCheck it is asked only
    // once, when the first model is requested.
    this.addPropertiesModelProvider = DoubleCheck.provider(
            AddPropertiesModel_Factory.create(
                new RepositoryManagerProvider(builder.appComponent)));
    this.view = builder.view;
  }

  @Override
  public void inject(AddPropertiesActivity activity) {
    injectAddPropertiesActivity(activity);
  }

  private AddPropertiesPresenter injectAddPropertiesPresenter(
      AddPropertiesPresenter instance) {
    // Each AppComponent result is null-checked, and a null return throws NullPointerException with
    // the given message.
    AddPropertiesPresenter_MembersInjector.injectMErrorHandler(instance,
            Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method"));
    AddPropertiesPresenter_MembersInjector.injectMAppManager(instance,
            Preconditions.checkNotNull(appComponent.appManager(),
                    "Cannot return null from a non-@Nullable component method"));
    AddPropertiesPresenter_MembersInjector.injectMApplication(instance,
            Preconditions.checkNotNull(appComponent.application(),
                    "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AddPropertiesActivity injectAddPropertiesActivity(
      AddPropertiesActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getAddPropertiesPresenter());
    return instance;
  }

  /**
   * The class is private, but it is reachable through builder(), which returns it as the interface
   * type.
   */
  private static final class Builder implements AddPropertiesComponent.Builder {
    private AddPropertiesContract.View view;

    private AppComponent appComponent;

    @Override
    public AddPropertiesComponent build() {
      // Missing dependencies fail here with IllegalStateException, before any component exists.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(AddPropertiesContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddPropertiesComponent(this);
    }

    @Override
    public Builder view(AddPropertiesContract.View view) {
      // Null is rejected at the setter rather than at build.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent method to a Provider so the model factory can take it; each get calls
   * repositoryManager again.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
              "Cannot return null from a non-@Nullable component method");
    }
  }
}
