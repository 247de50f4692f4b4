/*
 * Wires the scene screen. Builder collects the AppComponent and the scene view, initialize turns
 * them into providers, and inject fills a SceneActivity with a new ScenePresenter, a layout
 * manager and an adapter. The model, list, adapter and layout manager are memoized with
 * DoubleCheck, so one component gives the same instance of each to every consumer, while the
 * presenter is rebuilt on each inject call. Objects taken from AppComponent are null-checked each
 * time they are read.
 */
package com.dormevex.mvp.activity.scene;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.base.AppBaseActivity_MembersInjector;
import com.dormevex.mvp.entity.SceneControlBean;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DaggerSceneComponent implements SceneComponent {
  private AppComponent appComponent;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<SceneModel> sceneModelProvider;

  /**
   * Kept as a plain field as well as viewProvider, because getScenePresenter passes the view
   * straight to the presenter constructor.
   */
  private SceneContract.View view;

  private Provider<SceneContract.View> viewProvider;

  private Provider<List<SceneControlBean.DataBean>> provideListProvider;

  private Provider<BaseQuickAdapter> provideEditSceneAdapterProvider;

  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  private DaggerSceneComponent(Builder builder) {
    initialize(builder);
  }

  public static SceneComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Not memoized: each call builds a fresh presenter from the shared model and the view, then
   * fills its fields.
   */
  private ScenePresenter getScenePresenter() {
    return injectScenePresenter(
        ScenePresenter_Factory.newScenePresenter(sceneModelProvider.get(), view));
  }

  /**
   * Order matters here. repositoryManagerProvider must exist before the model factory that wraps
   * it, and viewProvider and provideListProvider must exist before the adapter and layout manager
   * factories that take them.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new AppComponentRepositoryManagerProvider(builder.appComponent);
    this.sceneModelProvider =
        DoubleCheck.provider(SceneModel_Factory.create(repositoryManagerProvider));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
    this.provideListProvider =
        DoubleCheck.provider(SceneModule_ProvideListFactory.create());
    // InstanceFactory returns builder.view itself on every get, and Builder has already made sure
    // it is not null.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.provideEditSceneAdapterProvider =
        DoubleCheck.provider(
            SceneModule_ProvideEditSceneAdapterFactory.create(viewProvider, provideListProvider));
    this.provideLayoutManagerProvider =
        DoubleCheck.provider(SceneModule_ProvideLayoutManagerFactory.create(viewProvider));
  }

  @Override
  public void inject(SceneActivity activity) {
    injectSceneActivity(activity);
  }

  /**
   * A null from any AppComponent accessor fails here with a NullPointerException carrying the
   * given message, instead of leaving a null field in the presenter.
   */
  private ScenePresenter injectScenePresenter(ScenePresenter instance) {
    ScenePresenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    ScenePresenter_MembersInjector.injectMAppManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.appManager(),
            "Cannot return null from a non-@Nullable component method"));
    ScenePresenter_MembersInjector.injectMApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(),
            "Cannot return null from a non-@Nullable component method"));
    ScenePresenter_MembersInjector.injectMList(instance, provideListProvider.get());
    // This is the same memoized adapter that injectSceneActivity gives the activity, so the
    // presenter and the activity share one adapter object.
    ScenePresenter_MembersInjector.injectMAdapter(instance, provideEditSceneAdapterProvider.get());
    return instance;
  }

  private SceneActivity injectSceneActivity(SceneActivity instance) {
    // The presenter is built and injected before the activity's own fields are set.
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getScenePresenter());
    SceneActivity_MembersInjector.injectMLayoutManager(instance, provideLayoutManagerProvider.get());
    SceneActivity_MembersInjector.injectMAdapter(instance, provideEditSceneAdapterProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once with a NullPointerException, and build throws
   * IllegalStateException if either setter was never called.
   */
  private static final class Builder implements SceneComponent.Builder {
    private AppComponent appComponent;

    private SceneContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(SceneContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SceneComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(SceneContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSceneComponent(this);
    }
  }

  /**
   * Reads repositoryManager from AppComponent on each get. Since sceneModelProvider is wrapped in
   * DoubleCheck, that happens once per component, when the model is first needed.
   */
  private static class AppComponentRepositoryManagerProvider implements Provider<IRepositoryManager> {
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
