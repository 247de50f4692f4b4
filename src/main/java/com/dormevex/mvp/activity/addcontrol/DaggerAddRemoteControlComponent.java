/*
 * Wires the add-remote-control screen. The builder collects the app-wide component and the view,
 * and initialize turns them into a model provider that caches its result. inject gives the
 * activity a new presenter, built from that cached model and the stored view. Its error handler,
 * app manager and application come from the app component, and a null value is rejected. The
 * repository manager is reached through a small provider that asks the app component each time its
 * get runs.
 */
package com.dormevex.mvp.activity.addcontrol;

import com.dormevex.base.AppBaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAddRemoteControlComponent implements AddRemoteControlComponent {
  private AppComponent appComponent;

  // Wrapped by DoubleCheck, so the model is built once and the same instance is returned
  // afterwards; every presenter made by this component shares it.
  private Provider<AddRemoteControlModel> addRemoteControlModelProvider;

  private AddRemoteControlContract.View view;

  private DaggerAddRemoteControlComponent(Builder builder) {

    initialize(builder);
  }

  public static AddRemoteControlComponent.Builder builder() {
    return new Builder();
  }

  // Makes a new presenter on each call. Only the model is reused between calls, while the view is
  // the same stored reference each time.
  private AddRemoteControlPresenter getAddRemoteControlPresenter() {
    return injectAddRemoteControlPresenter(
        AddRemoteControlPresenter_Factory.newAddRemoteControlPresenter(
            addRemoteControlModelProvider.get(), view));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The repository manager is not fetched here: it is wrapped in a provider, so the app
    // component is only asked for it when that provider's get runs.
    this.addRemoteControlModelProvider =
        DoubleCheck.provider(
            AddRemoteControlModel_Factory.create(
                new RepositoryManagerProvider(builder.appComponent)));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(AddRemoteControlActivity addRemoteControlActivity) {
    injectAddRemoteControlActivity(addRemoteControlActivity);
  }

  private AddRemoteControlPresenter injectAddRemoteControlPresenter(
      AddRemoteControlPresenter instance) {
    // checkNotNull throws a NullPointerException with this message if the app component returns
    // null, so a null value never reaches the presenter's fields.
    AddRemoteControlPresenter_MembersInjector.injectMErrorHandler(
        instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    AddRemoteControlPresenter_MembersInjector.injectMAppManager(
        instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    AddRemoteControlPresenter_MembersInjector.injectMApplication(
        instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AddRemoteControlActivity injectAddRemoteControlActivity(
      AddRemoteControlActivity instance) {
    // The presenter is handed over through the base activity's injector. Each inject call creates
    // another presenter.
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getAddRemoteControlPresenter());
    return instance;
  }

  // Both setters reject null at once. build then throws an IllegalStateException that names the
  // type if either setter was never called, so a component is never built with a missing field.
  private static final class Builder implements AddRemoteControlComponent.Builder {
    private AppComponent appComponent;

    private AddRemoteControlContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(AddRemoteControlContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AddRemoteControlComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      if (view == null) {
        throw new IllegalStateException(AddRemoteControlContract.View.class.getCanonicalName() + " must be set");
      }

      return new DaggerAddRemoteControlComponent(this);
    }
  }

  // Asks the app component again on every get call and throws if it returns null.
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
