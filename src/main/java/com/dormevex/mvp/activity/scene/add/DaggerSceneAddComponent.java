/*
 * Wires the scene add screen: the builder collects the app component and the activity as its view,
 * initialize turns them into providers, and inject fills the activity and a freshly built
 * presenter. The model, item list, adapter and layout manager are wrapped in DoubleCheck, so each
 * component instance creates them once and hands the same objects to both the activity and the
 * presenter. The app-wide services are fetched from the app component on each injection.
 */
package com.dormevex.mvp.activity.scene.add;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dormevex.base.AppBaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerSceneAddComponent implements SceneAddComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<SceneAddModel> sceneAddModelProvider;

  private Provider<List<MultiItemEntity>> provideListProvider;

  private Provider<SceneAddContract.View> viewProvider;

  private Provider<BaseQuickAdapter> provideSceneAddAdapterProvider;

  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  private AppComponent appComponent;

  private SceneAddContract.View view;

  /**
   * Only reachable through Builder.build, which has already checked that both inputs are set.
   */
  private DaggerSceneAddComponent(Builder builder) {

    initialize(builder);
  }

  public static SceneAddComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on every call, using the scoped model and the stored view, and then
   * fills its fields.
   */
  private SceneAddPresenter getSceneAddPresenter() {
    return injectSceneAddPresenter(
        SceneAddPresenter_Factory.newSceneAddPresenter(sceneAddModelProvider.get(), view));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This must come before the model provider, which takes it as its only dependency.
    this.repositoryManagerProvider =
        new AppComponentRepositoryManagerProvider(builder.appComponent);
    this.sceneAddModelProvider =
        DoubleCheck.provider(SceneAddModel_Factory.create(repositoryManagerProvider));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
    // The list and view providers are created before the adapter provider because its factory
    // takes both of them.
    this.provideListProvider = DoubleCheck.provider(SceneAddModule_ProvideListFactory.create());
    this.viewProvider = InstanceFactory.create(builder.view);
    this.provideSceneAddAdapterProvider =
        DoubleCheck.provider(
            SceneAddModule_ProvideSceneAddAdapterFactory.create(viewProvider, provideListProvider));
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(SceneAddModule_ProvideLayoutManagerFactory.create(viewProvider));
  }

  @Override
  public void inject(SceneAddActivity activity) {
    injectSceneAddActivity(activity);
  }

  /**
   * Each app component value is checked for null, so a null from the app component throws
   * NullPointerException with this message instead of leaving the field empty.
   */
  private SceneAddPresenter injectSceneAddPresenter(SceneAddPresenter instance) {
    SceneAddPresenter_MembersInjector.injectMErrorHandler(
        instance, Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    SceneAddPresenter_MembersInjector.injectMAppManager(
        instance, Preconditions.checkNotNull(
            appComponent.appManager(),
            "Cannot return null from a non-@Nullable component method"));
    SceneAddPresenter_MembersInjector.injectMApplication(
        instance, Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    SceneAddPresenter_MembersInjector.injectMList(instance, provideListProvider.get());
    // This is the same cached adapter that injectSceneAddActivity gives the activity, so the
    // presenter and the screen share one adapter.
    SceneAddPresenter_MembersInjector.injectMAdapter(instance, provideSceneAddAdapterProvider.get());
    return instance;
  }

  private SceneAddActivity injectSceneAddActivity(SceneAddActivity instance) {
    // The presenter is built and injected before the layout manager and adapter fields are set.
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getSceneAddPresenter());
    SceneAddActivity_MembersInjector.injectMLayoutManager(
        instance, provideLayoutManagerProvider.get());
    SceneAddActivity_MembersInjector.injectMAdapter(instance, provideSceneAddAdapterProvider.get());
    return instance;
  }

  private static final class Builder implements SceneAddComponent.Builder {
    private AppComponent appComponent;

    private SceneAddContract.View view;

    @Override
    public SceneAddComponent build() {
      // Both inputs are required, and a missing one fails here with IllegalStateException; a null
      // passed to a setter fails earlier with NullPointerException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SceneAddContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSceneAddComponent(this);
    }

    @Override
    public Builder view(SceneAddContract.View view) {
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
   * Puts off the repositoryManager lookup until get is called, and repeats the lookup and its null
   * check on each call.
   */
  private static class AppComponentRepositoryManagerProvider
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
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
