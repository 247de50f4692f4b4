/*
 * Presenter linking the settings model and view; its own behaviour is limited to receiving three
 * app-wide objects by field injection and clearing them when destroyed.
 */
package com.dormevex.mvp.activity.settings;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter 层, 继承 {@link BasePresenter}, 做Model层和View层的纽带,
 */
public class SettingsPresenter extends BasePresenter<SettingsContract.Model, SettingsContract.View> {
    private static final String TAG = "SettingsPresenter";
    /**
     * These fields are assigned after the constructor returns, as SettingsPresenter_Factory shows,
     * so they are still null inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public SettingsPresenter(SettingsContract.Model model, SettingsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so any later use of these fields fails with a null
        // reference instead of reaching app-wide objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
