/*
 * Backs the equipment fragment with file storage: each MAC's remotes are kept as JSON strings in
 * "remote" + MAC + ".json". Loading parses them and passes the list to the view. Deleting removes
 * a remote's status file, rewrites or deletes the MAC file from what remains, and reports the
 * outcome with the position. deleteRemoteDetail writes to the MAC stored by the last
 * getRemoteDetailsList call, so a load must come before any delete.
 */
package com.dormevex.mvp.fragment.controls;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.dormevex.control.DeviceManagerUtils;
import com.dormevex.mvp.entity.RemoteControlTest;
import com.jason.commonres.utils.JsonUtils;
import com.jason.commonres.utils.LogUtil;
import com.jason.commonres.utils.SPUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.calvirio.sdk.model.RemoteControl;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Home_EquipmentPresenter
 */
public class HomeEquipmentPresenter extends BasePresenter<HomeEquipmentContract.Model, HomeEquipmentContract.View> {
    private static final String TAG = "HomeEquipmentPresenter";
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    private String mac;

    @Inject
    public HomeEquipmentPresenter(HomeEquipmentContract.Model model, HomeEquipmentContract.View rootView) {
        super(model, rootView);
    }


    /**
     * 获取设备列表
     *
     * @param context
     */
    public void getDeviceList(Context context) {
        DeviceManagerUtils.instanceDeviceManagerUtils(context).getCanUseGizWifiDevice(mRootView);
    }

    /**
     * 绑定设备
     *
     * @param context
     * @param mac_id  macaddress
     */
    public void bindRemoteDevice(Context context, String mac_id) {
        DeviceManagerUtils.instanceDeviceManagerUtils(context).bindDevice(mac_id);
    }


    /**
     * 查询遥控列表
     *
     * @param context
     * @param mac_id  macaddress
     */
    public void getRemoteDetailsList(Context context, String mac_id) {
        mac = mac_id;
        // A missing or empty file yields an empty list, and the view is still called, so it shows
        // only the add entry.
        List<String> strings = JsonUtils.readJson(context, "remote" + mac_id + ".json");
        List<RemoteControl> remoteList = new ArrayList<>();
        Gson gson = new Gson();
        if(null!=strings&&strings.size()>0){
            for (String json : strings) {
                JsonReader jsonReader = new JsonReader(new StringReader(json));
                // Lenient mode lets Gson accept loosely formed JSON, such as unquoted names,
                // instead of throwing.
                jsonReader.setLenient(true);
                RemoteControl remoteControls = gson.fromJson(jsonReader, RemoteControl.class);
                remoteList.add(remoteControls);
            }
        }
        mRootView.setRemoteDetailList(remoteList);
    }

    /**
     * Prefers the alias stored under MAC + "alias", with a default passed to SPUtils; the product
     * name is used only when the stored value is empty.
     */
    private String getName(Context context, GizWifiDevice mGizWifiDevice) {
        String product_name = mGizWifiDevice.getProductName();
        String name = (String) SPUtils.getParam(context, mGizWifiDevice.getMacAddress() + "alias", "客厅");
        if (!TextUtils.isEmpty(name)) {
            product_name = name;
        }
        return product_name;
    }

    /**
     * 删除遥控
     *
     * @param context    context
     * @param remoteList remoteList
     * @param mPosition  mPosition
     */
    public void deleteRemoteDetail(Context context, GizWifiDevice mGizWifiDevice, List<RemoteControlTest> remoteList, final int mPosition) {
        // Reads the remote at mPosition before removing it, because its rid and the device name
        // make up the status file name; this runs outside the try, so an exception here propagates
        // instead of being reported to the view.
        JsonUtils.deleteFile(context, "airstatus" + remoteList.get(mPosition).getRemoteControl().getRid() + getName(context, mGizWifiDevice) + ".json");
        remoteList.remove(mPosition);
        Gson gson = new Gson();
        try {
            // Only the add entry left means no remotes remain, so the whole MAC file is deleted
            // instead of rewritten.
            if (remoteList.size() == 1 && remoteList.get(0).getRemoteControl() == null) {
                JsonUtils.deleteFile(context, "remote" + mac + ".json");
            } else {
                for (int i = 0; i < remoteList.size(); i++) {
                    if (remoteList.get(i).getRemoteControl() != null) {
                        // Index 0 overwrites the file and later entries append; for example, [A,
                        // B, add] writes A fresh, appends B and skips the add entry because it has
                        // no remote.
                        if (i == 0) {
                            JsonUtils.writeJson(context, gson.toJson(remoteList.get(i).getRemoteControl()), "remote" + mac + ".json", false);
                        } else {
                            JsonUtils.writeJson(context, gson.toJson(remoteList.get(i).getRemoteControl()), "remote" + mac + ".json", true);
                        }
                    }
                }
            }
            // Reports the original position so the view removes the same index from its adapter.
            mRootView.setDeleteRemoteResponse(true, mPosition);
        } catch (Exception e) {
            LogUtil.d(TAG,"e="+e);
            mRootView.setDeleteRemoteResponse(false, mPosition);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references so they are not held after the screen is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
