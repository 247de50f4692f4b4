/*
 * Builds the dependency graph for the main screen and injects a new MainPresenter into a
 * MainActivity. The Builder must receive both an AppComponent and a view before build().
 * initialize() wraps the app component's repository manager in a provider and memoizes the model
 * through DoubleCheck, so all presenters made by one component share a single MainModel. Each
 * inject call creates a fresh presenter. That presenter then gets its error handler, app manager
 * and application from the AppComponent, and each of these is null-checked.
 */
package com.dormevex.mvp.activity.main;

import com.dormevex.base.AppBaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
    private Provider<MainModel> mainModelProvider;
    private MainContract.View view;
    private AppComponent appComponent;
    private RepositoryManagerProvider repositoryManagerProvider;

    private DaggerMainComponent(Builder builder) {
        initialize(builder);
    }

    public static MainComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    private MainPresenter getMainPresenter() {
        // A new presenter is built on every call and is not cached. Only the model underneath it
        // is shared.
        return injectMainPresenter(
                MainPresenter_Factory.newMainPresenter(mainModelProvider.get(), view));
    }

    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // DoubleCheck makes every get() return the same MainModel instance, created on the first
        // call.
        this.mainModelProvider = DoubleCheck.provider(
                MainModel_Factory.create(repositoryManagerProvider));
        this.view = builder.view;
        this.appComponent = builder.appComponent;
    }

    private MainPresenter injectMainPresenter(MainPresenter instance) {
        // Field injection runs after construction, so these three members are not yet set inside
        // the presenter's constructor.
        MainPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(
                appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        MainPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(
                appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
        MainPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(
                appComponent.application(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
        // The presenter is fully built and member-injected before it is handed to the activity's
        // mPresenter field.
        AppBaseActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
        return instance;
    }

    private static final class Builder implements MainComponent.Builder {
        private AppComponent appComponent;
        private MainContract.View view;

        @Override
        public Builder view(MainContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public MainComponent build() {
            // The setters already reject null, so these checks only catch a setter that was never
            // called, which makes build() fail fast.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(MainContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerMainComponent(this);
        }
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // The repository manager is read from the app component on each get() rather than
            // captured when the provider is constructed.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }


}
