/*
 * Wires the scene-date screen. From the app-wide AppComponent and the activity as its view, it
 * builds the model, day list, adapter and layout manager, then injects them into SceneDateActivity
 * and a new SceneDatePresenter. Builder collects both inputs, build() rejects a missing one, and
 * the constructor runs initialize() once to create the provider graph. Providers wrapped in
 * DoubleCheck hand out one instance per component. As a result, the presenter and the activity get
 * the same adapter, and the adapter and the presenter get the same list. Values from AppComponent
 * are fetched on demand and checked for null.
 */
package com.dormevex.mvp.activity.scene.scenedate;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.base.AppBaseActivity_MembersInjector;
import com.dormevex.mvp.entity.SceneDatesBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerSceneDateComponent implements SceneDateComponent {
  private Provider<SceneDateModel> sceneDateModelProvider;

  private SceneDateContract.View view;

  private AppComponent appComponent;

  private Provider<List<SceneDatesBean>> provideListProvider;

  private Provider<SceneDateContract.View> viewProvider;

  private Provider<BaseQuickAdapter> provideSceneDateAdapterProvider;

  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  private DaggerSceneDateComponent(Builder builder) {

    initialize(builder);
  }

  public static SceneDateComponent.Builder builder() {
    return new Builder();
  }


  private void initialize(final Builder builder) {
    // The model is cached per component. Its repository manager comes lazily from AppComponent
    // through the adapter class at the bottom, so AppComponent is not asked for it until the model
    // is first needed.
    this.sceneDateModelProvider =
        DoubleCheck.provider(
            SceneDateModel_Factory.create(
                new com_jess_arms_di_component_AppComponent_repositoryManager(
                    builder.appComponent)));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
    this.provideListProvider = DoubleCheck.provider(SceneDateModule_ProvideListFactory.create());
    // Wraps the view, already null-checked by the builder, as a provider so the module's factory
    // methods can take it as a dependency.
    this.viewProvider = InstanceFactory.create(builder.view);
    // The adapter factory receives provideListProvider itself. The adapter is therefore built over
    // the same cached list that injectSceneDatePresenter later gives to the presenter.
    this.provideSceneDateAdapterProvider =
        DoubleCheck.provider(
            SceneDateModule_ProvideSceneDateAdapterFactory.create(
                viewProvider, provideListProvider));
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(SceneDateModule_ProvideLayoutManagerFactory.create(viewProvider));
  }

  @Override
  public void inject(SceneDateActivity activity) {
    injectSceneDateActivity(activity);
  }

  /**
   * Nothing is cached here: each call builds a new presenter from the cached model and the stored
   * view, then fills its fields. inject() calls it once per activity injection.
   */
  private SceneDatePresenter getSceneDatePresenter() {
    return injectSceneDatePresenter(
        SceneDatePresenter_Factory.newSceneDatePresenter(sceneDateModelProvider.get(), view));
  }

  private SceneDatePresenter injectSceneDatePresenter(SceneDatePresenter instance) {
    // Each AppComponent getter is checked for null here rather than in initialize(), so a null
    // result fails with a NullPointerException at injection time.
    SceneDatePresenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    SceneDatePresenter_MembersInjector.injectMAppManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    SceneDatePresenter_MembersInjector.injectMApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    SceneDatePresenter_MembersInjector.injectMList(instance, provideListProvider.get());
    SceneDatePresenter_MembersInjector.injectMAdapter(instance, provideSceneDateAdapterProvider.get());
    return instance;
  }

  /**
   * The presenter is set first through the base activity's injector, then the layout manager and
   * the adapter. The adapter is the same cached object the presenter received.
   */
  private SceneDateActivity injectSceneDateActivity(SceneDateActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getSceneDatePresenter());
    SceneDateActivity_MembersInjector.injectMLayoutManager(instance, provideLayoutManagerProvider.get());
    SceneDateActivity_MembersInjector.injectMAdapter(instance, provideSceneDateAdapterProvider.get());
    return instance;
  }

  /**
   * The setters reject null at once, and build() then checks that both setters were called.
   */
  private static final class Builder implements SceneDateComponent.Builder {
    private SceneDateContract.View view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public Builder view(SceneDateContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SceneDateComponent build() {
      // For example, calling build() after only view(...) throws an IllegalStateException naming
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SceneDateContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSceneDateComponent(this);
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to the Provider interface and checks the result for
   * null on every get().
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
