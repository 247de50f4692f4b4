/*
 * Wires LearnActivity's presenter from an AppComponent and a LearnContract.View. The builder
 * requires both. initialize creates a repository-manager provider backed by the AppComponent and a
 * single cached LearnModel provider. inject builds a new LearnPresenter from that model and the
 * view, fills its error handler, app manager and application from the AppComponent, and assigns it
 * to the activity's presenter field.
 */
package com.dormevex.mvp.activity.learn;

import com.dormevex.base.AppBaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLearnComponent implements LearnComponent {
  private Provider<LearnModel> learnModelProvider;

  private LearnContract.View view;

  private AppComponent appComponent;

  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerLearnComponent(Builder builder) {
    initialize(builder);
  }

  public static LearnComponent.Builder builder() {
    return new DaggerLearnComponent.Builder();
  }

  private LearnPresenter getLearnPresenter() {
    // A new presenter is built on each call; only the model is shared.
    return injectLearnPresenter(LearnPresenter_Factory.newLearnPresenter(learnModelProvider.get(), view));
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck memoizes, so every presenter this component builds shares one LearnModel,
    // created on first use.
    this.learnModelProvider = DoubleCheck.provider(LearnModel_Factory.create(repositoryManagerProvider));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(LearnActivity activity) {
    injectLearnActivity(activity);
  }

  private LearnPresenter injectLearnPresenter(LearnPresenter instance) {
    // Each AppComponent value is checked for null, so a null there fails with an exception at
    // injection time rather than later.
    LearnPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    LearnPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    LearnPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private LearnActivity injectLearnActivity(LearnActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getLearnPresenter());
    return instance;
  }

  private static final class Builder implements LearnComponent.Builder {
    private AppComponent appComponent;

    private LearnContract.View view;

    @Override
    public LearnComponent build() {
      // Both values must be supplied: the setters reject null directly, and build rejects any
      // value that was never set.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(LearnContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerLearnComponent(this);
    }

    @Override
    public Builder view(LearnContract.View view) {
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
   * Defers appComponent.repositoryManager() until a LearnModel is actually created, and checks
   * that the result is non-null.
   */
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
