/*
 * Builds and holds the object graph for the scene picture list screen. A Builder checks that both
 * the app-wide component and the screen's view are supplied, `initialize` wires providers for the
 * model, the shared item list, the adapter and the grid layout manager, and `inject` fills an
 * activity. Every provider field except `viewProvider` is wrapped in DoubleCheck, so each of those
 * objects is created once per component and then reused. Injection builds the presenter first and
 * then gives the activity the same adapter instance the presenter received, so both sides work on
 * one adapter.
 */
package com.dormevex.mvp.activity.scene.pics;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.base.AppBaseActivity_MembersInjector;
import com.dormevex.mvp.entity.ScenePicsResponse;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "StaticQualifiedUsingExpression"})
public final class DaggerScenePicsComponent implements ScenePicsComponent {
    private Provider<ScenePicsModel> scenePicsModelProvider;
    private Provider<List<ScenePicsResponse.ScenePicBean>> provideListProvider;
    private Provider<ScenePicsContract.View> viewProvider;
    private Provider<BaseQuickAdapter> provideScenePicsAdapterProvider;
    private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;
    // Kept apart from `viewProvider` because the presenter is constructed with the raw view rather
    // than through a provider.
    private ScenePicsContract.View view;

    private DaggerScenePicsComponent(Builder builder) {

        initialize(builder);
    }

    public static ScenePicsComponent.Builder builder() {
        return new Builder();
    }

    // Creates a new presenter on each call, but with the cached model, and then fills its fields;
    // `injectScenePicsActivity` makes exactly one such call per inject.
    private ScenePicsPresenter getScenePicsPresenter() {
        return injectScenePicsPresenter(ScenePicsPresenter_Factory.newScenePicsPresenter(scenePicsModelProvider.get(), view));
    }

    private void initialize(final Builder builder) {
        // The repository manager is looked up lazily through `RepositoryManagerProvider`, so the
        // app component is not asked for it until the model is first created.
        this.scenePicsModelProvider = DoubleCheck.provider(ScenePicsModel_Factory.create(new RepositoryManagerProvider(builder.appComponent)));

        this.view = builder.view;
        // Must be set here, before any injection, because `injectScenePicsPresenter` reads it for
        // the error handler, app manager and application.
        this.appComponent = builder.appComponent;

        // The list and view providers are created before the adapter and layout manager factories,
        // which capture them; reordering these lines would hand null providers to those factories.
        this.provideListProvider = DoubleCheck.provider(ScenePicsModule_ProvideListFactory.create());
        this.viewProvider = InstanceFactory.create(builder.view);
        this.provideScenePicsAdapterProvider = DoubleCheck.provider(ScenePicsModule_ProvideScenePicsAdapterFactory.create(viewProvider, provideListProvider));
        this.provideLayoutManagerProvider = DoubleCheck.provider(ScenePicsModule_ProvideLayoutManagerFactory.create(viewProvider));
    }

    @Override
    public void inject(ScenePicsActivity activity) {
        injectScenePicsActivity(activity);
    }

    private ScenePicsPresenter injectScenePicsPresenter(ScenePicsPresenter instance) {
        // Each app-level dependency is null-checked here, so a null from the app component fails
        // with a NullPointerException at injection time.
        ScenePicsPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        ScenePicsPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
        ScenePicsPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
        // Both values come from cached providers, so `mList` is the same list object the adapter
        // was built with.
        ScenePicsPresenter_MembersInjector.injectMList(instance, provideListProvider.get());
        ScenePicsPresenter_MembersInjector.injectMAdapter(instance, provideScenePicsAdapterProvider.get());
        return instance;
    }

    private ScenePicsActivity injectScenePicsActivity(ScenePicsActivity instance) {
        // The presenter is built first, which creates the shared adapter; the `get` on the next
        // lines returns that cached instance rather than a new one.
        AppBaseActivity_MembersInjector.injectMPresenter(instance, getScenePicsPresenter());
        ScenePicsActivity_MembersInjector.injectMLayoutManager(instance, provideLayoutManagerProvider.get());
        ScenePicsActivity_MembersInjector.injectMAdapter(instance, provideScenePicsAdapterProvider.get());
        return instance;
    }

    private AppComponent appComponent;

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

    private static final class Builder implements ScenePicsComponent.Builder {

        private AppComponent appComponent;

        private ScenePicsContract.View view;

        @Override
        public ScenePicsComponent build() {
            // Both setters reject null, so these checks fire only when a setter was never called;
            // build then throws IllegalStateException naming the missing type.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(ScenePicsContract.View.class.getCanonicalName() + " must be set");
            }

            return new DaggerScenePicsComponent(this);
        }

        @Override
        public Builder view(ScenePicsContract.View view) {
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
