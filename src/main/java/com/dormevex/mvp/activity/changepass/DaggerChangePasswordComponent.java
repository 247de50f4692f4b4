/*
 * Builds the dependency graph for the change-password screen. The builder needs both an
 * AppComponent and a ChangePasswordContract.View. initialize wires the AppComponent's repository
 * manager into a model provider that keeps one model per component. Each inject call then creates
 * a presenter from that model and the stored view, fills its error handler, app manager and
 * application from the AppComponent, and sets it on the activity through the base-activity
 * injector.
 */
package com.dormevex.mvp.activity.changepass;

import com.dormevex.base.AppBaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangePasswordComponent implements ChangePasswordComponent {

    /**
     * Adapter that turns the AppComponent's repositoryManager() into a Provider, so the model
     * factory fetches the manager only when it asks for it.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<ChangePasswordModel> changePasswordModelProvider;
    private ChangePasswordContract.View view;
    private AppComponent appComponent;

    private DaggerChangePasswordComponent(Builder builder) {
        initialize(builder);
    }

    public static ChangePasswordComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Returns a new presenter on each call: it is built with the shared model and the bound view,
     * and then its fields are injected.
     */
    private ChangePasswordPresenter getChangePasswordPresenter() {
        return injectChangePasswordPresenter(
                ChangePasswordPresenter_Factory.newChangePasswordPresenter(
                        changePasswordModelProvider.get(), view));
    }

    private void initialize(Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // DoubleCheck memoizes the model: the first get() builds it and later calls return the
        // same instance, so every presenter from this component shares one model.
        this.changePasswordModelProvider =
                DoubleCheck.provider(ChangePasswordModel_Factory.create(repositoryManagerProvider));
        this.view = builder.view;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(ChangePasswordActivity activity) {
        injectChangePasswordActivity(activity);
    }

    private ChangePasswordPresenter injectChangePasswordPresenter(
            ChangePasswordPresenter instance) {
        // Each checkNotNull throws NullPointerException with this message if the AppComponent
        // returns null, so a presenter is never left with a missing field.
        ChangePasswordPresenter_MembersInjector.injectMErrorHandler(
                instance,
                Preconditions.checkNotNull(
                        appComponent.rxErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));
        ChangePasswordPresenter_MembersInjector.injectMAppManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.appManager(),
                        "Cannot return null from a non-@Nullable component method"));
        ChangePasswordPresenter_MembersInjector.injectMApplication(
                instance,
                Preconditions.checkNotNull(
                        appComponent.application(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The presenter is built here on each inject, so injecting two activities gives two presenters
     * that share one model.
     */
    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
        AppBaseActivity_MembersInjector.injectMPresenter(
                instance, getChangePasswordPresenter());
        return instance;
    }

    private static final class Builder implements ChangePasswordComponent.Builder {
        private ChangePasswordContract.View view;

        private AppComponent appComponent;

        @Override
        public ChangePasswordComponent build() {
            // appComponent is checked before view, and a missing one throws IllegalStateException
            // naming the type that was not set.
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(
                        ChangePasswordContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerChangePasswordComponent(this);
        }

        @Override
        public Builder view(ChangePasswordContract.View view) {
            // A null argument fails here with NullPointerException, before build() is called.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // The repository manager is fetched again on every get() and is checked for null each
            // time.
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
