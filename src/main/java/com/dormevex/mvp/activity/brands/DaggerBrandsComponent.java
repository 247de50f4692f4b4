/*
 * Builds the brands screen's object graph. The Builder collects an AppComponent and a
 * BrandsContract.View, initialize turns them into providers, and inject gives BrandsActivity a
 * newly assembled BrandsPresenter. The repository manager is pulled from the AppComponent on
 * demand and feeds one BrandsModel per component instance. After the presenter is constructed, its
 * error handler, app manager and application are copied in from the AppComponent. build must
 * succeed before inject can be called, because initialize runs only from the private constructor.
 */
package com.dormevex.mvp.activity.brands;

import com.dormevex.base.AppBaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerBrandsComponent implements BrandsComponent {
    private Provider<BrandsModel> brandsModelProvider;

    private AppComponentRepositoryManagerProvider repositoryManagerProvider;

    private BrandsContract.View view;

    private AppComponent appComponent;

    private DaggerBrandsComponent(Builder builder) {
        initialize(builder);
    }

    public static BrandsComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Creates a new presenter on each call; only the model is shared between presenters from the
     * same component.
     */
    private BrandsPresenter getBrandsPresenter() {
        return injectBrandsPresenter(
                BrandsPresenter_Factory.newBrandsPresenter(brandsModelProvider.get(), view));
    }

    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new AppComponentRepositoryManagerProvider(builder.appComponent);
        // DoubleCheck memoizes the factory, so every presenter built by this component shares one
        // BrandsModel, created lazily on the first get.
        this.brandsModelProvider =
                DoubleCheck.provider(
                        BrandsModel_Factory.create(
                                repositoryManagerProvider));
        this.view = builder.view;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(BrandsActivity activity) {
        injectBrandsActivity(activity);
    }

    /**
     * Field injection runs after construction, so the presenter's constructor cannot use these
     * fields. Each getter result is checked, and a null one throws NullPointerException with the
     * given message.
     */
    private BrandsPresenter injectBrandsPresenter(BrandsPresenter instance) {
        BrandsPresenter_MembersInjector.injectMErrorHandler(instance,
                Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        BrandsPresenter_MembersInjector.injectMAppManager(instance,
                Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
        BrandsPresenter_MembersInjector.injectMApplication(instance,
                Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private BrandsActivity injectBrandsActivity(BrandsActivity instance) {
        AppBaseActivity_MembersInjector.injectMPresenter(instance, getBrandsPresenter());
        return instance;
    }

    private static final class Builder implements BrandsComponent.Builder {
        private AppComponent appComponent;

        private BrandsContract.View view;

        @Override
        public Builder view(BrandsContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public BrandsComponent build() {
            // The setters already reject null, so these checks only catch a setter that was never
            // called.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(BrandsContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerBrandsComponent(this);
        }


    }

    private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppComponentRepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Asks the AppComponent on every get; caching is done by the DoubleCheck wrapper
            // around the model factory, not here.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
