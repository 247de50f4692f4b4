/*
 * Builds the household-type screen's object graph from an AppComponent and the screen's view, then
 * fills an activity's presenter. initialize wires a repository-manager provider into a memoized
 * model provider, once per component. Each inject call then constructs a new presenter from that
 * shared model and the bound view. It sets the presenter's error handler, app manager and
 * application from the AppComponent, and hands the presenter to the activity. Instances come only
 * from the Builder, which refuses to build until both inputs are set.
 */
package com.dormevex.mvp.activity.holdtype;

import com.dormevex.base.AppBaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHouseholdTypeComponent implements HouseholdTypeComponent {
    /**
     * Supplies the presenter's error handler, app manager and application, and is read again every
     * time a presenter is injected.
     */
    private AppComponent appComponent;

    private Provider<HouseholdTypeModel> householdTypeModelProvider;

    private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    private HouseholdTypeContract.View view;

    private DaggerHouseholdTypeComponent(Builder builder) {
        this.initialize(builder);
    }

    public static HouseholdTypeComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Creates a new presenter on every call; only the model inside it is shared.
     */
    private HouseholdTypePresenter getHouseholdTypePresenter() {
        return injectHouseholdTypePresenter(HouseholdTypePresenter_Factory.newHouseholdTypePresenter(
                householdTypeModelProvider.get(), view));
    }

    private void initialize(final Builder builder) {
        this.repositoryManagerProvider =
                new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);

        // DoubleCheck caches the first model it builds, so all presenters from this component
        // share one model, and the repository manager is fetched only when that first model is
        // made.
        this.householdTypeModelProvider =
                DoubleCheck.provider(HouseholdTypeModel_Factory.create(repositoryManagerProvider));

        this.view = builder.view;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(HouseholdTypeActivity householdTypeActivity) {
        injectHouseholdTypeActivity(householdTypeActivity);
    }

    private HouseholdTypePresenter injectHouseholdTypePresenter(
            HouseholdTypePresenter instance) {
        // Each checkNotNull throws a NullPointerException carrying the given message if the
        // AppComponent returns null for that dependency.
        HouseholdTypePresenter_MembersInjector.injectMErrorHandler(
                instance,
                Preconditions.checkNotNull(
                        appComponent.rxErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));
        HouseholdTypePresenter_MembersInjector.injectMAppManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.appManager(),
                        "Cannot return null from a non-@Nullable component method"));
        HouseholdTypePresenter_MembersInjector.injectMApplication(
                instance,
                Preconditions.checkNotNull(
                        appComponent.application(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private HouseholdTypeActivity injectHouseholdTypeActivity(HouseholdTypeActivity instance) {
        // The presenter is fully constructed and member-injected before it is assigned to the
        // activity.
        AppBaseActivity_MembersInjector.injectMPresenter(instance, getHouseholdTypePresenter());
        return instance;
    }

    /**
     * Reads the repository manager from the AppComponent only when get is called, not when the
     * component is built.
     */
    private static class com_jess_arms_di_component_AppComponent_repositoryManager
            implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class Builder implements HouseholdTypeComponent.Builder {
        private AppComponent appComponent;

        private HouseholdTypeContract.View view;

        @Override
        public HouseholdTypeComponent build() {
            // Both inputs are mandatory, and the exception names the type of the one that is
            // missing.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(HouseholdTypeContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerHouseholdTypeComponent(this);
        }

        @Override
        public Builder view(HouseholdTypeContract.View view) {
            // Null is rejected here at once, so the checks in build catch only setters that were
            // never called.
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
