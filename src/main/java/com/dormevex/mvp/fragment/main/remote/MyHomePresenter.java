/*
 * Home screen presenter: it holds the injected error handler, app manager and application, and
 * routes device requests to the DeviceManagerUtils instance obtained for the given context.
 * onDestroy drops those references after the base cleanup.
 */
package com.dormevex.mvp.fragment.main.remote;

import android.app.Application;
import android.content.Context;

import com.dormevex.control.DeviceManagerUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyHomePresenter extends BasePresenter<MyHomeContract.Model, MyHomeContract.View> {

    private static final String TAG = "MyHomePresenter";
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;

    @Inject
    public MyHomePresenter(MyHomeContract.Model model, MyHomeContract.View rootView) {
        super(model, rootView);
    }

    //获取远控设备列表
    public void getDeviceList(Context context) {
        // Passes the view itself to the device manager; setDeviceListData is the fragment's view
        // method that accepts a device list.
        DeviceManagerUtils.instanceDeviceManagerUtils(context).getCanUseGizWifiDevice(mRootView);
    }


    /**
     * 绑定远控设备
     *
     * @param mac
     */
    public void bindRemoteDevice(Context context, String mac) {
        DeviceManagerUtils.instanceDeviceManagerUtils(context).bindDevice(mac);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the injected references after super.onDestroy stops the presenter from holding
        // them past its lifecycle.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
