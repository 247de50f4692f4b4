/*
 * Wires the settings screen. The builder requires an AppComponent and a view. initialize sets up a
 * cached SettingsModel provider backed by the AppComponent's repository manager. inject builds a
 * SettingsPresenter, fills its error handler, app manager and application from the AppComponent,
 * and stores the presenter in the activity's inherited presenter field.
 */
package com.dormevex.mvp.activity.settings;

import com.dormevex.base.AppBaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingsComponent implements SettingsComponent {
  private SettingsContract.View view;

  private AppComponent appComponent;

  /**
   * Adapts AppComponent.repositoryManager() to a Provider so that SettingsModel_Factory can use
   * it.
   */
  private AppComponentRepositoryManagerProvider repositoryManagerProvider;

  private Provider<SettingsModel> settingsModelProvider;

  private DaggerSettingsComponent(Builder builder) {
    initialize(builder);
  }

  public static SettingsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The model factory is wrapped in DoubleCheck, so at most one SettingsModel is created per
   * component and every presenter built here reuses it. The view and AppComponent are copied for
   * later use in getSettingsPresenter and injectSettingsPresenter.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new AppComponentRepositoryManagerProvider(builder.appComponent);
    this.settingsModelProvider =
        DoubleCheck.provider(SettingsModel_Factory.create(repositoryManagerProvider));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SettingsActivity activity) {
    injectSettingsActivity(activity);
  }

  /**
   * Each call builds a new presenter, while the model comes from the cached provider.
   */
  private SettingsPresenter getSettingsPresenter() {
    return injectSettingsPresenter(
        SettingsPresenter_Factory.newSettingsPresenter(settingsModelProvider.get(), view));
  }

  /**
   * Fields are set after construction. Each AppComponent accessor is called at inject time, and a
   * null result throws a NullPointerException with the given message.
   */
  private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
    SettingsPresenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    SettingsPresenter_MembersInjector.injectMAppManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    SettingsPresenter_MembersInjector.injectMApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    // Only the presenter field is set here.
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getSettingsPresenter());
    return instance;
  }

  private static final class Builder implements SettingsComponent.Builder {
    private AppComponent appComponent;

    private SettingsContract.View view;

    @Override
    public SettingsComponent build() {
      // These checks make build() fail with an IllegalStateException that names the missing type,
      // rather than failing later on a null.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SettingsContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // The setters reject null right away, so a null argument fails here and not in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SettingsContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Called when the DoubleCheck model provider builds the model, which happens on the first
     * presenter request.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
