/*
 * Drives a shared DeviceManager for the device control pages: one instance keeps the manager, logs
 * in anonymously when the manager requires it, loads usable devices on a background task and hands
 * them to a CalviRioDataView, and passes unbind results to the view given to unbindDevice.
 * getCanUseGizWifiDevice either loads at once or leaves the load to userLoginCb after a successful
 * login. Successful discovery lists go through update, which sorts lists of two or more by MAC and
 * posts them on EventBus. sendCMD builds a DeviceController per call and first vibrates briefly if
 * the vibrator preference is on.
 */
package com.dormevex.control;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Vibrator;
import android.util.Log;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiDeviceNetStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.dormevex.mvp.activity.holdtype.HouseholdTypeContract;
import com.jason.commonres.utils.LogUtil;
import com.jason.commonres.utils.SPUtils;
import com.calvirio.sdk.utils.Logger;
import com.calvirio.sdk.wifi.DeviceController;
import com.calvirio.sdk.wifi.DeviceManager;
import com.calvirio.sdk.wifi.GizWifiCallBack;
import com.calvirio.sdk.wifi.listener.IDeviceControllerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.simple.eventbus.EventBus;

public class DeviceManagerUtils {
    private static final String TAG= "DeviceManagerUtils";
    /**
     * Created from the first context given and reused afterwards by every caller.
     */
    private static DeviceManager mDeviceManager;
    /**
     * Replaced on each instanceDeviceManagerUtils call.
     */
    private static Context mContext;

    /**
     * 控制中心页面数据
     */
    private HouseholdTypeContract.View mRootView;
    /**
     * Receives device lists from GetDeviceDataTask, and the empty list after a failed login.
     */
    private CalviRioDataView mCalviRioDataView;
    /**
     * Receives the outcome of the last unbindDevice request.
     */
    private CalviRioDataView mUnbindView;

    /**
     * 单例作用域对象
     * @param mContext
     * @return
     */
    public static DeviceManagerUtils instanceDeviceManagerUtils(Context mContext) {
        // The context is overwritten even when the singleton already exists, while the manager
        // keeps the first one.
        DeviceManagerUtils.mContext = mContext;
        if (mDeviceManager==null){
            mDeviceManager =  DeviceManager.instanceDeviceManager(mContext);
        }
        // Checked again inside the class lock so that concurrent first calls create a single
        // instance.
        if (mDeviceManagerUtils==null){
            synchronized (DeviceManagerUtils.class){
                if (mDeviceManagerUtils==null){
                    mDeviceManagerUtils = new DeviceManagerUtils();
                }
            }
        }
        return mDeviceManagerUtils;
    }
    private static DeviceManagerUtils mDeviceManagerUtils = null;
    /**
     * Kept so cancelVibrator can stop the vibration that initVibrator started.
     */
    private Vibrator mVibrator;

    /**
     * 初始化震动器
     */
    public void initVibrator(Context context) {
        // 设置按键时是否震动
        boolean vibrator = (boolean) SPUtils.getParam(context, "vibrator", false);
        // With the preference off nothing vibrates, and mVibrator keeps whatever it held before.
        if (vibrator) {
            mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Waits 8 ms, then vibrates 48 ms; -1 means the pattern is not repeated.
            mVibrator.vibrate(pattern, -1);
        }
    }
    private long[] pattern = {8, 48};

    public void sendCMD(Context context, List<String> keys, GizWifiDevice gizWifiDevice) {
        // A null device is ignored: no vibration and no command.
        if (gizWifiDevice == null) {
            return;
        }
        // A fresh controller per command, reporting status through iDeviceControllerListener.
        DeviceController deviceController = new DeviceController(
                context,
                gizWifiDevice,
                iDeviceControllerListener);
        initVibrator(context);
        deviceController.sendCMD(keys, 500);
    }


    /**
     * 匿名登录
     */
    public void login() {
        mDeviceManager.userLoginAnonymous();
    }

    public void getCanUseGizWifiDevice(CalviRioDataView mCalviRioDataView){
        this.mCalviRioDataView = mCalviRioDataView;
        // 判断是否需要申请匿名登录
        if(mDeviceManager.isneedLogin()){
            Log.d(TAG,"mDeviceManager.isneedLogin()");
            mDeviceManager.userLoginAnonymous();
            // The callback is set here so userLoginCb can start the device load once login
            // answers.
            mDeviceManager.setGizWifiCallBack(mGizWifiCallBack);
        }else {
            Log.d(TAG,"mDeviceManager not  needLogin()");
            mDeviceManager.setGizWifiCallBack(mGizWifiCallBack);
            // No login is needed, so the device load starts straight away.
            new GetDeviceDataTask().execute();

        }
    }
    /**
     * Milliseconds since the epoch when a device list last reached the view.
     */
    private long dataTime;

    /**
     * Loads getCanUseGizWifiDevice off the main thread; onPostExecute runs on the main thread and
     * delivers the list.
     */
    private class GetDeviceDataTask extends AsyncTask<Void,Void,List<GizWifiDevice>> {

        @Override
        protected List<GizWifiDevice> doInBackground(Void... voids) {
            return mDeviceManager.getCanUseGizWifiDevice();
        }

        @Override
        protected void onPostExecute(List<GizWifiDevice> gizWifiDevices) {
            // Without a registered view the list is dropped and dataTime is not updated.
            if (mCalviRioDataView != null){
                dataTime = System.currentTimeMillis();
                mCalviRioDataView.setDeviceListData(gizWifiDevices);
            }
        }
    }

    GizWifiCallBack mGizWifiCallBack = new GizWifiCallBack() {

        @Override
        public void userLoginCb(GizWifiErrorCode result, String uid, String token) {
            // The token is saved before fetching devices; a failed login is logged and the view
            // gets an empty list.
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                mDeviceManager.saveUserToken(uid, token);
                Log.d(TAG, "登录成功="+Thread.currentThread().getName());
                new GetDeviceDataTask().execute();
            } else {
                Log.d(TAG, "登录失败");
                if (mCalviRioDataView != null) {
                    mCalviRioDataView.setDeviceListData(new ArrayList<GizWifiDevice>());
                }
            }
        }

        @Override
        public void didUnbindDeviceCb(GizWifiErrorCode result, String did) {
            // The result is dropped if unbindDevice was never called.
            if (mUnbindView != null) {
                mUnbindView.setUnbindResponse(result == GizWifiErrorCode.GIZ_SDK_SUCCESS);
            }
        }

        @Override
        public void discoveredrCb(GizWifiErrorCode result, List<GizWifiDevice> deviceList) {
            // Only successful discovery lists reach update; any other result is ignored.
            switch (result) {
                case GIZ_SDK_SUCCESS:
                    update(deviceList);
                    break;

                default:
                    break;
            }
        }

    };

    /**
     * Buffer for the latest list of two or more devices; update clears and refills it before
     * sorting.
     */
    private ArrayList<GizWifiDevice> wifiDevices = new ArrayList<>();

    /**
     * 绑定设备
     * @param mMac
     */
    public void bindDevice(String mMac) {
        mDeviceManager.bindRemoteDevice(mMac);
    }


    /**
     * 解绑设备
     * @param mac
     */
    public void unbindDevice(String mac, CalviRioDataView view) {
        // The view hears the cloud's answer through didUnbindDeviceCb.
        mUnbindView = view;
       mDeviceManager.unbindDevice(mac);
    }


    /**
     * 设备上下线
     * @param status
     * @return
     */
    public String getOnlineInfo(GizWifiDeviceNetStatus status) {
        return mDeviceManager.isOnline(status) ? "在线" : "离线";
    }

    /**
     * 获取设备是否在线的状态
     * @param status
     * @return
     */
    public boolean isOnline(GizWifiDeviceNetStatus status){
        return mDeviceManager.isOnline(status) ? true : false;
    }

    /**
     * 本地数据更新
     *
     * @param wifiDeviceList 最新设备列表
     */
    private void update(List<GizWifiDevice> wifiDeviceList) {
        // Lists of two or more are sorted by MAC before posting, lists of zero or one are posted
        // unchanged, and null posts nothing.
        if (wifiDeviceList != null && wifiDeviceList.size() > 1) {
            wifiDevices.clear();
            wifiDevices.addAll(wifiDeviceList);
            List<GizWifiDevice> sort = sort(wifiDevices);
            EventBus.getDefault().post(sort);
        }else if (wifiDeviceList != null && wifiDeviceList.size() <=1 ){
            EventBus.getDefault().post(wifiDeviceList);
        }

    }

    /**
     * 通过设备硬件Mac进行排序
     * @param wifiDevices
     * @return
     */
    public List<GizWifiDevice> sort(List<GizWifiDevice> wifiDevices) {
        // Every device needs a non-null MAC. Devices sharing a MAC are each added once.
        String macs[] = new String[wifiDevices.size()];
        for (int i = 0; i < wifiDevices.size(); i++) {
            macs[i] = wifiDevices.get(i).getMacAddress();
        }
        //对Mac地址进行排序
        Arrays.sort(macs);
        List<GizWifiDevice> devices = new ArrayList<>();
        for (int i = 0; i < macs.length; i++) {
            // Skips repeated MACs so each shared MAC's devices are added once: MACs [B, A, B] sort
            // to [A, B, B], the first B adds both B devices and the second B adds none.
            if (i > 0 && macs[i].equals(macs[i - 1])) {
                continue;
            }
            // Devices with the same MAC keep their input order.
            for (int j = 0; j < wifiDevices.size(); j++) {
                if (macs[i].equals(wifiDevices.get(j).getMacAddress())) {
                    devices.add(wifiDevices.get(j));
                }
            }
        }
        return devices;
    }

    IDeviceControllerListener iDeviceControllerListener = new IDeviceControllerListener() {
        public void didUpdateNetStatus(GizWifiDevice device,
                                       GizWifiDeviceNetStatus netStatus) {

            // Switches on device.getNetStatus(), not on the netStatus argument; statuses other
            // than offline and online log nothing.
            switch (device.getNetStatus()) {
                case GizDeviceOffline:
                    LogUtil.d(TAG, "设备下线");
                    break;

                case GizDeviceOnline:
                    LogUtil.d(TAG, "设备上线");
                    break;
            }
        }

        public void didGetHardwareInfo(GizWifiErrorCode result,
                                       GizWifiDevice device, ConcurrentHashMap<String, String> hardwareInfo) {
            Logger.d(TAG, "获取设备信息 :");
            // On success the hardware info, alias and remark are logged; otherwise the error code
            // is logged.
            if (GizWifiErrorCode.GIZ_SDK_SUCCESS == result) {
                LogUtil.d(TAG, "获取设备信息 : hardwareInfo :" + hardwareInfo
                );
                LogUtil.d(TAG, "didGetHardwareInfo   Alias=" + device.getAlias() + "--remark=" + device.getRemark());
            } else {
                LogUtil.d(TAG, "didGetHardwareInfo  result=" +result);
            }
        }

        @Override
        public void didSetCustomInfo(GizWifiErrorCode result, GizWifiDevice device) {
            Logger.d(TAG, "自定义设备信息回调");
            if (GizWifiErrorCode.GIZ_SDK_SUCCESS == result) {
                LogUtil.d(TAG, "didSetCustomInfo  Alias=" + device.getAlias() + "--remark=" + device.getRemark());
            } else {
                LogUtil.d(TAG, "didSetCustomInfo  result=" +result);
            }
        }
    };

    /**
     * 取消震动
     */
    public void cancelVibrator() {
        // mVibrator is null until initVibrator has run with the preference on.
        if (mVibrator != null) {
            mVibrator.cancel();
        }
    }

    /**
     * 绑定匹配的信息
     * @param bindSuccess
     * @return
     */
    public String getBindInfo(boolean bindSuccess){
        return bindSuccess ? "已绑定" : "未绑定";
    }

    /**
     * 局域网远程设备信息
     * @param isLan
     * @return
     */
    public String getLANInfo(boolean isLan){
        return isLan ? "局域网内设备" : "远程设备";
    }
}
