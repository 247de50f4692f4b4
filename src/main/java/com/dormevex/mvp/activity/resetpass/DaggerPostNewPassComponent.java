/*
 * Wires PostNewPassActivity to its presenter for one activity instance. The builder requires both
 * an AppComponent and the view. initialize then makes a repository-manager provider that reads
 * from the AppComponent, and wraps the model factory in DoubleCheck so the component keeps one
 * PostNewPassModel. Each inject call builds a new presenter from that model and the stored view,
 * fills in its error handler, app manager and application from the AppComponent, and stores it as
 * the activity's mPresenter.
 */
package com.dormevex.mvp.activity.resetpass;

import com.dormevex.base.AppBaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPostNewPassComponent implements PostNewPassComponent {
  private Provider<PostNewPassModel> postNewPassModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private PostNewPassContract.View view;

  private AppComponent appComponent;

  private DaggerPostNewPassComponent(Builder builder) {
    initialize(builder);
  }

  public static PostNewPassComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // DoubleCheck caches the first model it creates, so repeated inject calls on this component
    // share one model while each call gets its own presenter.
    this.postNewPassModelProvider =
        DoubleCheck.provider(
            PostNewPassModel_Factory.create(repositoryManagerProvider));

    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(PostNewPassActivity postNewPassActivity) {
    injectPostNewPassActivity(postNewPassActivity);
  }

  private PostNewPassPresenter getPostNewPassPresenter() {
    return injectPostNewPassPresenter(PostNewPassPresenter_Factory
        .newPostNewPassPresenter(postNewPassModelProvider.get(), view));
  }

  private PostNewPassPresenter injectPostNewPassPresenter(PostNewPassPresenter instance) {
    // Every AppComponent getter is checked; a null result throws a NullPointerException with this
    // message rather than leaving a field unset.
    PostNewPassPresenter_MembersInjector.injectMErrorHandler(instance,
        Preconditions.checkNotNull(appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    PostNewPassPresenter_MembersInjector.injectMAppManager(instance,
        Preconditions.checkNotNull(appComponent.appManager(),
            "Cannot return null from a non-@Nullable component method"));
    PostNewPassPresenter_MembersInjector.injectMApplication(instance,
        Preconditions.checkNotNull(appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PostNewPassActivity injectPostNewPassActivity(PostNewPassActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getPostNewPassPresenter());
    return instance;
  }

  private static final class Builder implements PostNewPassComponent.Builder {
    private PostNewPassContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(PostNewPassContract.View view) {
      // Null is rejected here, so the null checks in build only catch setters that were never
      // called.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public PostNewPassComponent build() {
      // Both dependencies are required, and build throws IllegalStateException naming whichever
      // type is missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(PostNewPassContract.View.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerPostNewPassComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // The repository manager is fetched from the AppComponent on each get and is not cached by
      // this class.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
