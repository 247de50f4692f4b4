/*
 * Wires the remote home screen. The builder collects the app component and the view, initialize
 * turns them into providers, and inject gives a MyHomeFragment a fully built MyHomePresenter. The
 * model is cached once per component through DoubleCheck, while each injection builds a new
 * presenter. The presenter's other fields come straight from the app component.
 */
package com.dormevex.mvp.fragment.main.remote;

import com.dormevex.base.AppBaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerMyHomeComponent implements MyHomeComponent {
  private AppComponent appComponent;

  private MyHomeContract.View view;

  // Adapts the app component's repositoryManager method to a Provider so MyHomeModel_Factory can
  // use it.
  private com_dormevex_mvp_fragment_main_remote_MyHomeComponent_appComponent_repositoryManager
      repositoryManagerProvider;

  private Provider<MyHomeModel> myHomeModelProvider;

  private DaggerMyHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static MyHomeComponent.Builder builder() {
    return new Builder();
  }

  // Returns a new presenter on each call. Only the model underneath is shared, because
  // myHomeModelProvider is wrapped once in DoubleCheck.
  private MyHomePresenter getMyHomePresenter() {
    return injectMyHomePresenter(
        MyHomePresenter_Factory.newMyHomePresenter(myHomeModelProvider.get(), view));
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_dormevex_mvp_fragment_main_remote_MyHomeComponent_appComponent_repositoryManager(
            builder.appComponent);

    // With DoubleCheck, the first get creates the model and later gets return that same instance
    // for this component, thread-safely.
    this.myHomeModelProvider = DoubleCheck.provider(
            MyHomeModel_Factory.create(repositoryManagerProvider));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MyHomeFragment fragment) {
    injectMyHomeFragment(fragment);
  }

  // Each Preconditions check turns a null from the app component into a NullPointerException with
  // the given message, so null is never stored in the presenter.
  private MyHomePresenter injectMyHomePresenter(MyHomePresenter instance) {
    MyHomePresenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    MyHomePresenter_MembersInjector.injectMAppManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    MyHomePresenter_MembersInjector.injectMApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Sets the presenter through the AppBaseFragment injector; the fragment receives a presenter
  // newly built by getMyHomePresenter.
  private MyHomeFragment injectMyHomeFragment(MyHomeFragment instance) {
    AppBaseFragment_MembersInjector.injectMPresenter(instance, getMyHomePresenter());
    return instance;
  }

  private static final class Builder implements MyHomeComponent.Builder {
    private AppComponent appComponent;

    private MyHomeContract.View view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(MyHomeContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyHomeComponent build() {
      // Both setters already reject null, so these checks only catch a setter that was never
      // called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(MyHomeContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyHomeComponent(this);
    }
  }

  private static class com_dormevex_mvp_fragment_main_remote_MyHomeComponent_appComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_dormevex_mvp_fragment_main_remote_MyHomeComponent_appComponent_repositoryManager(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Runs on each get. Because DoubleCheck keeps the model, the repository manager is fetched
      // only when the model is first built.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
