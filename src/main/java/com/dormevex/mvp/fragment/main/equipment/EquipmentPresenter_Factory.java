/*
 * Supplies EquipmentPresenter instances to Dagger by combining constructor and field injection. It
 * keeps one provider per dependency. get builds the presenter from the model and view providers,
 * then fills its three injected fields through EquipmentPresenter_MembersInjector's static setters
 * before returning it. create and newEquipmentPresenter are static entry points for wiring code.
 */
package com.dormevex.mvp.fragment.main.equipment;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EquipmentPresenter_Factory implements Factory<EquipmentPresenter> {
  private final Provider<EquipmentContract.Model> modelProvider;

  private final Provider<EquipmentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public EquipmentPresenter_Factory(
      Provider<EquipmentContract.Model> modelProvider,
      Provider<EquipmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EquipmentPresenter get() {
    // The presenter must exist before its fields can be set, so the constructor arguments are
    // resolved first. Each call builds a new presenter and asks every provider again, so a scoped
    // provider may still hand back shared dependencies.
    EquipmentPresenter instance =
        newEquipmentPresenter(modelProvider.get(), rootViewProvider.get());
    EquipmentPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    EquipmentPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    EquipmentPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the five providers; none is called until get runs.
   */
  public static EquipmentPresenter_Factory create(
      Provider<EquipmentContract.Model> modelProvider,
      Provider<EquipmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new EquipmentPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider);
  }

  /**
   * Uses only the model and view, so the three injected fields stay null until the setters run, as
   * they do in get.
   */
  public static EquipmentPresenter newEquipmentPresenter(
      EquipmentContract.Model model, EquipmentContract.View rootView) {
    return new EquipmentPresenter(model, rootView);
  }
}
