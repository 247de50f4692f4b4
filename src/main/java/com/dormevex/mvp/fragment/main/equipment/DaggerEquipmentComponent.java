/*
 * Wires the equipment screen. The builder collects the app component and the fragment's view,
 * initialize() prepares a single shared model provider, and inject() builds a fresh presenter and
 * stores it in the fragment. The model is created lazily, through a repository-manager provider
 * that asks the app component only when it is first needed. The error handler, app manager and
 * application are read from the app component each time a presenter is built.
 */
package com.dormevex.mvp.fragment.main.equipment;

import com.dormevex.base.AppBaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEquipmentComponent implements EquipmentComponent {
  private AppComponent appComponent;

  private Provider<EquipmentModel> equipmentModelProvider;

  private EquipmentContract.View view;

  private DaggerEquipmentComponent(Builder builder) {

    initialize(builder);
  }

  public static EquipmentComponent.Builder builder() {
    return new Builder();
  }

  private EquipmentPresenter getEquipmentPresenter() {
    return injectEquipmentPresenter(
        EquipmentPresenter_Factory.newEquipmentPresenter(equipmentModelProvider.get(), view));
  }

  private void initialize(final Builder builder) {
    // DoubleCheck caches the first EquipmentModel, so every presenter built by this component
    // shares one model and one repository-manager lookup.
    this.equipmentModelProvider =
        DoubleCheck.provider(
            EquipmentModel_Factory.create(new RepositoryManagerProvider(builder.appComponent)));
    this.view = builder.view;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(EquipmentFragment equipmentFragment) {
    injectEquipmentFragment(equipmentFragment);
  }

  /**
   * Only these three fields are set here. Each app component getter must return non-null, or
   * Preconditions throws a NullPointerException with the given message.
   */
  private EquipmentPresenter injectEquipmentPresenter(EquipmentPresenter instance) {
    EquipmentPresenter_MembersInjector.injectMErrorHandler(instance,
        Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    EquipmentPresenter_MembersInjector.injectMAppManager(instance,
        Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    EquipmentPresenter_MembersInjector.injectMApplication(instance,
        Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private EquipmentFragment injectEquipmentFragment(EquipmentFragment instance) {
    AppBaseFragment_MembersInjector.injectMPresenter(instance, getEquipmentPresenter());
    return instance;
  }

  private static final class Builder implements EquipmentComponent.Builder {
    private AppComponent appComponent;

    private EquipmentContract.View view;

    @Override
    public EquipmentComponent build() {
      // Both values are mandatory; build() fails with an IllegalStateException naming the missing
      // type instead of producing a component that would break later.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(EquipmentContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerEquipmentComponent(this);
    }

    @Override
    public Builder view(EquipmentContract.View view) {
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

    /**
     * Called whenever the provider is asked, which the DoubleCheck wrapper limits to the first
     * model creation.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
