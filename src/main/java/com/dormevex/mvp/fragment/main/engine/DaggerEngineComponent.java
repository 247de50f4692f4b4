/*
 * Wires the engine-control screen by giving an EngineFragment its presenter, layout manager and
 * adapter. It builds them from an AppComponent plus the fragment itself, which serves as the view.
 * initialize() runs once from the constructor and builds a provider graph. DoubleCheck wrappers
 * make the model, list, adapter and layout manager single instances per component. As a result the
 * fragment and its presenter receive the same adapter, and that adapter was built from the same
 * list provider the presenter's list comes from. The presenter is not cached: each inject() call
 * builds a new one and fills its fields.
 */
package com.dormevex.mvp.fragment.main.engine;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.base.AppBaseFragment_MembersInjector;
import com.dormevex.mvp.entity.EngineBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerEngineComponent implements EngineComponent {

    private EngineContract.View view;
    private AppComponent appComponent;
    /**
     * Bridges AppComponent.repositoryManager() into a Provider, so EngineModel_Factory can request
     * it lazily.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<EngineModel> engineModelProvider;
    private Provider<List<EngineBean>> provideListProvider;
    private Provider<EngineContract.View> viewProvider;
    private Provider<BaseQuickAdapter> provideEngineControlsAdapterProvider;
    private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

    private DaggerEngineComponent(Builder builder) {
        initialize(builder);
    }

    public static EngineComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Builds a fresh presenter on every call, from the cached model and the raw view, then fills
     * its remaining fields.
     */
    private EnginePresenter getEnginePresenter() {
        return injectEnginePresenter(
                EnginePresenter_Factory.newEnginePresenter(engineModelProvider.get(), view));
    }

    private void initialize(final Builder builder) {
        // The repository provider is created before the model provider that depends on it. Because
        // the model is DoubleCheck-wrapped, the repository manager is fetched at most once per
        // component, and only for that model.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.engineModelProvider =
                DoubleCheck.provider(EngineModel_Factory.create(repositoryManagerProvider));
        this.view = builder.view;
        this.appComponent = builder.appComponent;
        this.provideListProvider = DoubleCheck.provider(EngineModule_ProvideListFactory.create());
        // Wraps the fragment instance as a provider so the module factories can take the view as a
        // dependency.
        this.viewProvider = InstanceFactory.create(builder.view);
        // The adapter depends on both the view and the cached list, so those two providers must
        // exist before this line runs.
        this.provideEngineControlsAdapterProvider =
                DoubleCheck.provider(
                        EngineModule_ProvideEngineControlsAdapterFactory.create(
                                viewProvider, provideListProvider));
        this.provideLayoutManagerProvider =
                DoubleCheck.provider(EngineModule_ProvideLayoutManagerFactory.create(viewProvider));
    }

    @Override
    public void inject(EngineFragment engineFragment) {
        injectEngineFragment(engineFragment);
    }

    /**
     * Values from AppComponent are checked for null. A null from rxErrorHandler(), appManager() or
     * application() therefore fails with a NullPointerException at inject time rather than later.
     */
    private EnginePresenter injectEnginePresenter(EnginePresenter instance) {
        EnginePresenter_MembersInjector.injectMErrorHandler(
                instance,
                Preconditions.checkNotNull(
                        appComponent.rxErrorHandler(),
                        "Cannot return null from a non-@Nullable component method"));
        EnginePresenter_MembersInjector.injectMAppManager(
                instance,
                Preconditions.checkNotNull(
                        appComponent.appManager(),
                        "Cannot return null from a non-@Nullable component method"));
        EnginePresenter_MembersInjector.injectMApplication(
                instance,
                Preconditions.checkNotNull(
                        appComponent.application(),
                        "Cannot return null from a non-@Nullable component method"));
        // These are the same cached list and adapter instances that injectEngineFragment() hands
        // to the fragment.
        EnginePresenter_MembersInjector.injectMList(instance, provideListProvider.get());
        EnginePresenter_MembersInjector.injectMAdapter(
                instance, provideEngineControlsAdapterProvider.get());
        return instance;
    }

    /**
     * The presenter is set first through the base-class injector, then the layout manager and
     * adapter. The adapter is the same instance the presenter has just received.
     */
    private EngineFragment injectEngineFragment(EngineFragment instance) {
        AppBaseFragment_MembersInjector.injectMPresenter(instance, getEnginePresenter());
        EngineFragment_MembersInjector.injectMLayoutManager(
                instance, provideLayoutManagerProvider.get());
        EngineFragment_MembersInjector.injectMAdapter(
                instance, provideEngineControlsAdapterProvider.get());
        return instance;
    }

    /**
     * Each setter rejects null immediately. build() throws IllegalStateException naming the
     * missing type if appComponent or view was never set, checking appComponent first.
     */
    private static final class Builder implements EngineComponent.Builder {
        private EngineContract.View view;

        private AppComponent appComponent;

        @Override
        public EngineComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(
                        EngineContract.View.class.getCanonicalName() + " must be set");
            }
            return new DaggerEngineComponent(this);
        }

        @Override
        public Builder view(EngineContract.View view) {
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
     * Calls AppComponent on every get(). Any reuse comes only from the DoubleCheck around the
     * model that consumes it.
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
