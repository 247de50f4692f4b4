/*
 * Wires up the equipment fragment's presenter. The Builder collects an AppComponent and a View.
 * initialize turns the AppComponent into a repository-manager provider that feeds a single cached
 * HomeEquipmentModel. Each inject builds a fresh presenter from that model and the view, fills its
 * error handler, app manager and application from the AppComponent, and hands it to the fragment.
 * build must see both inputs set, or it throws before any of this is created.
 */
package com.dormevex.mvp.fragment.controls;

import com.dormevex.base.AppBaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeEquipmentComponent implements HomeEquipmentComponent {
  /**
   * Wrapped in DoubleCheck, so the first get() creates the model and every later get() on this
   * component returns that same instance.
   */
  private Provider<HomeEquipmentModel> homeEquipmentModelProvider;

  private HomeEquipmentContract.View view;

  private AppComponent appComponent;

  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerHomeEquipmentComponent(Builder builder) {
    initialize(builder);
  }

  public static HomeEquipmentComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.homeEquipmentModelProvider =
        DoubleCheck.provider(
            HomeEquipmentModel_Factory.create(repositoryManagerProvider));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(HomeEquipmentFragment homeEquipmentFragment) {
    injectHomeEquipmentFragment(homeEquipmentFragment);
  }

  /**
   * Each call creates a new presenter; only the model underneath is shared between calls.
   */
  private HomeEquipmentPresenter getHomeEquipmentPresenter() {
    return injectHomeEquipmentPresenter(
        HomeEquipmentPresenter_Factory.newHomeEquipmentPresenter(
            homeEquipmentModelProvider.get(), view));
  }

  /**
   * If any of the three AppComponent accessors returns null, this throws a NullPointerException
   * with the given message instead of injecting null.
   */
  private HomeEquipmentPresenter injectHomeEquipmentPresenter(
      HomeEquipmentPresenter instance) {
    HomeEquipmentPresenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    HomeEquipmentPresenter_MembersInjector.injectMAppManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.appManager(),
            "Cannot return null from a non-@Nullable component method"));
    HomeEquipmentPresenter_MembersInjector.injectMApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private HomeEquipmentFragment injectHomeEquipmentFragment(
      HomeEquipmentFragment instance) {
    AppBaseFragment_MembersInjector.injectMPresenter(instance, getHomeEquipmentPresenter());
    return instance;
  }

  private static final class Builder implements HomeEquipmentComponent.Builder {
    private HomeEquipmentContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public HomeEquipmentComponent build() {
      // Both checks run at build time, and appComponent is checked first, so a missing
      // appComponent is reported before a missing view.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            HomeEquipmentContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeEquipmentComponent(this);
    }

    @Override
    public Builder view(HomeEquipmentContract.View view) {
      // Rejects null at once, so a null view fails here rather than at build().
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
   * Asks the AppComponent for the repository manager on every get(). The DoubleCheck-wrapped model
   * provider is what limits this to one lookup per component.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
