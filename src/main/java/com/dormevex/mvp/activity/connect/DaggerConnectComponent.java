/*
 * Wires the connect screen's dependencies. A Builder collects the app-wide AppComponent and the
 * view, and initialize turns them into providers. inject(ConnectActivity) then builds a presenter
 * and stores it in the activity. The model is created lazily and reused for this component's
 * lifetime, while the error handler, app manager and application are fetched from AppComponent
 * each time a presenter is built.
 */
package com.dormevex.mvp.activity.connect;

import com.dormevex.base.AppBaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerConnectComponent implements ConnectComponent {
  private AppComponent appComponent;

  private Provider<ConnectModel> connectModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ConnectContract.View view;

  private DaggerConnectComponent(Builder builder) {
    initialize(builder);
  }

  public static ConnectComponent.Builder builder() {
    return new Builder();
  }

  private ConnectPresenter getConnectPresenter() {
    // Not cached: each call constructs a new presenter with the shared model and the builder's
    // view, then fills its fields.
    return injectConnectPresenter(ConnectPresenter_Factory.newConnectPresenter(connectModelProvider.get(), view));
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck memoizes the factory, so the first get creates the ConnectModel and later gets
    // on this component return that same object.
    this.connectModelProvider = DoubleCheck.provider(ConnectModel_Factory.create(repositoryManagerProvider));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ConnectActivity activity) {
    // Calling inject again, on the same or another activity, gives that activity its own new
    // presenter.
    injectConnectActivity(activity);
  }

  private ConnectPresenter injectConnectPresenter(ConnectPresenter instance) {
    // A null from any AppComponent accessor fails here with a NullPointerException carrying this
    // message, so no field is left null.
    ConnectPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    ConnectPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    ConnectPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ConnectActivity injectConnectActivity(ConnectActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getConnectPresenter());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Looked up on every get, but because of the DoubleCheck wrapper the model factory asks only
      // once.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements ConnectComponent.Builder {
    private AppComponent appComponent;

    private ConnectContract.View view;

    @Override
    public ConnectComponent build() {
      // Both inputs are required: build fails with an IllegalStateException naming the missing
      // type, and the setters below reject null arguments with a NullPointerException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ConnectContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerConnectComponent(this);
    }

    @Override
    public Builder view(ConnectContract.View view) {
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
