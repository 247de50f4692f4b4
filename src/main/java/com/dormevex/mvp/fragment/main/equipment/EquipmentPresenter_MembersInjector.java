/*
 * Fills the three @Inject fields of an EquipmentPresenter after it has been constructed. An
 * instance holds one provider per field, and injectMembers pulls one value from each. The static
 * inject methods do the actual assignment and are also called directly by
 * EquipmentPresenter_Factory, so those presenter fields must stay visible within the package.
 */
package com.dormevex.mvp.fragment.main.equipment;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EquipmentPresenter_MembersInjector
    implements MembersInjector<EquipmentPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public EquipmentPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EquipmentPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new EquipmentPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Each setter writes a separate field, and all three providers are asked on every call; a
   * provider that returns null leaves that field null.
   */
  @Override
  public void injectMembers(EquipmentPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-visible field directly, without reflection.
   */
  public static void injectMErrorHandler(
      EquipmentPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(EquipmentPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(EquipmentPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
