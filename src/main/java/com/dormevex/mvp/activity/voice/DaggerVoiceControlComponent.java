/*
 * Wires the voice control screen. A Builder collects the AppComponent and the screen's view and
 * refuses to build without either; initialize then sets up a repository manager provider and a
 * cached VoiceControlModel provider. Each inject call creates a new NewVoiceControlPresenter from
 * that model and the stored view, fills its three fields straight from AppComponent, and hands it
 * to the activity.
 */
package com.dormevex.mvp.activity.voice;

import com.dormevex.base.AppBaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVoiceControlComponent implements VoiceControlComponent {
  private AppComponent appComponent;

  private AppComponentRepositoryManagerProvider repositoryManagerProvider;

  /**
   * Wrapped in DoubleCheck, so one model is shared by every presenter this component creates,
   * while a new presenter is made on each inject call.
   */
  private Provider<VoiceControlModel> voiceControlModelProvider;

  private VoiceControlContract.View view;

  private DaggerVoiceControlComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.view = builder.view;
    initialize(builder);
  }

  public static VoiceControlComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Adapts AppComponent into a Provider, so the model factory fetches the repository manager
    // only when the model is first requested.
    this.repositoryManagerProvider =
        new AppComponentRepositoryManagerProvider(builder.appComponent);

    this.voiceControlModelProvider =
        DoubleCheck.provider(
            VoiceControlModel_Factory.create(repositoryManagerProvider));
  }

  @Override
  public void inject(VoiceControlActivity demoTwoActivity) {
    injectVoiceControlActivity(demoTwoActivity);
  }

  /**
   * Private, so it can only be obtained through builder(); view and appComponent must both be set
   * before build.
   */
  private static final class Builder implements VoiceControlComponent.Builder{
    private VoiceControlContract.View view;

    private AppComponent appComponent;

    @Override
    public VoiceControlComponent build() {
      // The setters reject only null arguments, so a setter that was never called is caught here,
      // before initialize reads builder.appComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            VoiceControlContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerVoiceControlComponent(this);
    }

    @Override
    public DaggerVoiceControlComponent.Builder view(VoiceControlContract.View view){
      this.view= Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DaggerVoiceControlComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentRepositoryManagerProvider
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // AppComponent's method is not marked nullable, so a null return throws here with this
      // message instead of putting null into the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Takes the constructor-only path and then injects the fields, because the view is a plain field
   * from the builder rather than a Provider.
   */
  private NewVoiceControlPresenter getNewVoiceControlPresenter() {
    return injectNewVoiceControlPresenter(
        NewVoiceControlPresenter_Factory.newNewVoiceControlPresenter(
            voiceControlModelProvider.get(), view));
  }

  private VoiceControlActivity injectVoiceControlActivity(
      VoiceControlActivity instance) {
    // The new presenter is handed to the activity through AppBaseActivity_MembersInjector; it is
    // the only member this component sets on the activity.
    AppBaseActivity_MembersInjector.injectMPresenter(instance,getNewVoiceControlPresenter());
    return instance;
  }

  private NewVoiceControlPresenter injectNewVoiceControlPresenter(
      NewVoiceControlPresenter instance) {
    // Each value is read from AppComponent at injection time and checked for null, in the same way
    // as the repository manager provider.
    NewVoiceControlPresenter_MembersInjector.injectMErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    NewVoiceControlPresenter_MembersInjector.injectMAppManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    NewVoiceControlPresenter_MembersInjector.injectMApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }
}
