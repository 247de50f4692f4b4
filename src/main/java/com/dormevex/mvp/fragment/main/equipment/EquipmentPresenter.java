/*
 * Presenter for the equipment screen that passes its two actions, listing devices and unbinding
 * one by id, to the DeviceManagerUtils instance for the given context. It hands over the root view
 * so results go straight to the view. The model and view come in through the constructor; the
 * other three fields are injected afterwards and cleared in onDestroy.
 */
package com.dormevex.mvp.fragment.main.equipment;

import android.app.Application;
import android.content.Context;

import com.dormevex.control.DeviceManagerUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class EquipmentPresenter extends BasePresenter<EquipmentContract.Model, EquipmentContract.View> {

    private static final String TAG = "EquipmentPresenter";

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;


    @Inject
    public EquipmentPresenter(EquipmentContract.Model model, EquipmentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取设备列表
     * @param context
     */
    public void getDeviceList(Context context){
        DeviceManagerUtils.instanceDeviceManagerUtils(context).getCanUseGizWifiDevice(mRootView);
    }

    /**
     * 解绑设备
     * @param context
     * @param did
     */
    public void unbindDevice(Context context,String did ) {
        DeviceManagerUtils.instanceDeviceManagerUtils(context).
                unbindDevice(did, mRootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup so the destroyed presenter no longer holds these shared
        // objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
