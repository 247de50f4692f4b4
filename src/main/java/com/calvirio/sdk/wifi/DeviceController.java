/*
 * Sends commands to one GizWifiDevice and passes its events on. Outgoing commands become byte
 * arrays through NativeCrypt, optionally AES-encrypted and prefixed "02" or packed from a list of
 * compressed codes, and are written to the device under the key "cmd_key". Device callbacks arrive
 * at gizWifiDeviceListener. It keeps connStatus current and forwards hardware, custom-info and
 * net-status results to IDeviceControllerListener, while binary payloads go to WifiHandler.
 * WifiHandler runs learning: initLearn must come before startLearn, which posts LEARN_START and
 * then polls every 10 ms until a learned frame arrives, learnStop is called, or 10000 ms pass, and
 * each outcome goes to the LearnCodeListener.
 */
package com.calvirio.sdk.wifi;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiDeviceNetStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizWifiDeviceListener;
import com.calvirio.sdk.model.DeviceDataStatus;
import com.calvirio.sdk.utils.Logger;
import com.calvirio.sdk.utils.Utility;
import com.calvirio.sdk.wifi.listener.IDeviceControllerListener;
import com.calvirio.sdk.wifi.listener.LearnCodeListener;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;

public class DeviceController {

    private static String TAG = "DeviceController";

    private Context ctx;

    private LearnCodeListener learnCodeListener;

    private GizWifiDevice mDevice;

    /**
     * 1 means online or controlled, 0 means offline or unavailable. It is public and also written
     * through setConnStatus.
     */
    public int connStatus = 0;
    /**
     * Built with the no-argument Handler constructor, so the controller must be created on a
     * thread that has a Looper, and messages run on that thread.
     */
    private WifiHandler mHandler;
    private NativeCrypt crypt;


    private IDeviceControllerListener iDeviceControllerListener;

    public IDeviceControllerListener getiDeviceControllerListener() {
        return iDeviceControllerListener;
    }

    public void setiDeviceControllerListener(IDeviceControllerListener iDeviceControllerListener) {
        this.iDeviceControllerListener = iDeviceControllerListener;
    }

    private DeviceController() {
        // Both public constructors chain here, so every instance has a crypt and a handler before
        // a device is attached.
        crypt = new NativeCrypt();
        mHandler = new WifiHandler();
    }

    public DeviceController(Context context) {
        this();
        this.ctx = context;
    }

    public DeviceController(Context context, GizWifiDevice device, IDeviceControllerListener deviceControllerListener) {
        this(context);
        this.setDevice(device);
        this.iDeviceControllerListener = deviceControllerListener;
    }

    public GizWifiDevice getDevice() {
        return mDevice;
    }

    public void setDevice(GizWifiDevice device) {
        // device must not be null, since setListener is called on it first. Subscribing here lets
        // device events reach gizWifiDeviceListener.
        this.mDevice = device;
        this.mDevice.setListener(gizWifiDeviceListener);
        if (!this.mDevice.isSubscribed()) {
            this.mDevice.setSubscribe(true);
        }

        if (null != mDevice) {
            GizWifiDeviceNetStatus netStatus = mDevice.getNetStatus();
            // Seeds connStatus from the current state: Controlled or Online gives 1, Offline or
            // Unavailable gives 0, and any other status leaves it unchanged.
            switch (netStatus) {
                case GizDeviceControlled:
                case GizDeviceOnline: {
                    setConnStatus(1);
                }
                break;
                case GizDeviceOffline:
                case GizDeviceUnavailable: {
                    setConnStatus(0);
                }
                break;
            }
        }
    }

    public boolean bCanUse() {
        return true;
    }

    /**
     * 打开夜灯
     */
    public void sendNightLight() {
        byte[] b = new byte[]{};
        try {
            sendJson(b);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return;
    }

    private boolean sendCMD(byte[] sendValue) {
        // bCanUse always returns true, so this always attempts the write and always reports true,
        // even when sendJson returned early for a null device.
        if (bCanUse()) {
            try {
                sendJson(sendValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    // 初始化 设置学习监听
    public void initLearn(LearnCodeListener learnCodeListener) {
        // Must be called before startLearn; otherwise startLearn only logs and learning never
        // begins.
        this.learnCodeListener = learnCodeListener;
    }

    /* 开始学习*/
    public void startLearn() {
        if (null != learnCodeListener) {
            sendCMD(new byte[]{});
            // The start is handled later on the handler's thread, and a LEARN_START sent while
            // learning is already running is ignored there.
            mHandler.sendEmptyMessage(WifiHandler.LEARN_START);
        } else {
            Logger.d(TAG, "LearnCodeListener is null1 ,请设置学习监听");
        }
    }

    /* 停止学习*/
    public void learnStop() {
        sendCMD(new byte[]{});
        // Clears isStarted and drops pending polls, so binary frames arriving afterwards are
        // ignored.
        mHandler.sendEmptyMessage(WifiHandler.LEARN_STOP);
    }

    public void setConnStatus(int status) {
        connStatus = status;
    }

    public int getConnStatus() {
        if (null == mDevice) {
            // Without a device the status is forced to 0, so a value left over from an earlier
            // device is not reported.
            connStatus = 0;
            return connStatus;
        }
        return connStatus;
    }

    private void sendJson(Object jsonValue) throws JSONException {
        if (mDevice == null) {
            Logger.e(TAG, "GizWifiDevice is null");
            return;
        }
        // Locking on the device serializes writes made through this controller. A fresh map is
        // built for each write, and subscription is requested again if it has lapsed.
        synchronized (mDevice) {

            ConcurrentHashMap<String, Object> hashMap = new ConcurrentHashMap<String, Object>();
            hashMap.put("cmd_key", jsonValue);

            if (!mDevice.isSubscribed()) {
                mDevice.setSubscribe(true);
            }
            mDevice.write(hashMap, 0);
        }
    }

    public boolean sendCMD(String sendValue) {
        Logger.q(TAG, " sendValue1" + sendValue);
        // crypt.getCmdBytes turns the string into the payload. A JSONException is only logged, and
        // true is returned regardless.
        byte[] codeData = crypt.getCmdBytes(sendValue);
        Logger.q(TAG, " sendValue2" + Utility.bytesToHexString(codeData));
        Logger.q(TAG, " sendValue3" + new String(codeData));
        try {
            sendJson(codeData);
        } catch (JSONException e) {
            Logger.d(TAG, "error" + e.getMessage());
        }

        return true;
    }

    public boolean sendCMD2(String sendValue) {
        // The "02" prefix goes on after encryption. This is the same "02"+AES string shape that
        // WifiHandler.didReceiveData reports for a learned code.
        sendValue = crypt.aesEncrypt(sendValue);
        sendValue = "02" + sendValue;
        byte[] codeData = crypt.getCmdBytes(sendValue);
        Logger.q(TAG, " sendValue" + Utility.bytesToHexString(codeData));
        Logger.q(TAG, " sendValue" + new String(codeData));
        try {
            sendJson(codeData);
        } catch (JSONException e) {
            Logger.d(TAG, "error" + e.getMessage());
        }

        return true;
    }


    // 自动选择压缩算法
    public void sendCMD(List<String> pressList, int init) {
        // bPressOne stays true only if every entry starts with "01", and also for an empty list.
        // In that case getZipOne packs every entry; otherwise getZipTwo does, with init.
        boolean bPressOne = true;
        for (int i = 0; i < pressList.size(); i++) {
            if (!pressList.get(i).startsWith("01")) {
                bPressOne = false;
            }
        }

        // A fixed 897-byte frame: bytes 0-1 hold the wait value, byte 2 holds total, and code data
        // starts at index 3.
        byte[] sendTodata = new byte[897];
        byte total = 0;
        int pos = 3;
        for (int i = 0; i < pressList.size(); i++) {
            byte[] pressure;
            byte[] codeData;
            if (bPressOne) {
                // The boolean is true only for the last entry.
                pressure = crypt.getZipOne(pressList.get(i), i >= pressList.size() - 1 ? true : false);
                // getZipOne output loses its first byte here. That byte is read separately as
                // total.
                codeData = new byte[pressure.length - 1];
                System.arraycopy(pressure, 1, codeData, 0, pressure.length - 1);
            } else {
                pressure = crypt.getZipTwo(pressList.get(i), i >= pressList.size() - 1 ? true : false, init);
                if (i == 0) {
                    codeData = new byte[pressure.length - 1];
                    System.arraycopy(pressure, 1, codeData, 0, codeData.length);
                } else {
                    // After the first entry, getZipTwo output loses two leading bytes instead of
                    // one.
                    codeData = new byte[pressure.length - 2];
                    System.arraycopy(pressure, 2, codeData, 0, codeData.length);
                }
            }
            // Overwritten on every pass, so the header carries the last entry's first byte; an
            // empty list leaves it 0.
            total = pressure[0];
            // A chunk is copied only if it ends before index 896. A chunk that does not fit is
            // skipped whole, while later smaller chunks may still be appended.
            if (codeData.length + pos < sendTodata.length - 1) {
                System.arraycopy(codeData, 0, sendTodata, pos, codeData.length);
                pos = pos + codeData.length;
            }
        }

        // Integer arithmetic: total 30 and init 50 give 30*50*100/1000=150. The result is capped
        // at 21000.
        int iWait = total * init * 100 / 1000;
        if (iWait > 21000) {
            iWait = 21000;
        }

        // Stored high byte first: 150 becomes 0,150, and 21000 becomes 82,8.
        sendTodata[0] = (byte) (iWait / 256);
        sendTodata[1] = (byte) (iWait % 256);
        sendTodata[2] = (byte) total;

        // The whole 897-byte frame, zero tail included, goes through the byte[] overload of
        // getCmdBytes and then sendCMD(byte[]).
        byte[] sendValue = crypt.getCmdBytes(sendTodata);
        sendCMD(sendValue);

    }

    private GizWifiDeviceListener gizWifiDeviceListener = new GizWifiDeviceListener() {

        @Override
        public void didSetSubscribe(GizWifiErrorCode result, GizWifiDevice device, boolean isSubscribed) {
            Logger.d(TAG, "didSetSubscribe result:" + result.getResult());
            if (GizWifiErrorCode.GIZ_SDK_SUCCESS == result) {
                // On a successful subscribe, the device object the SDK supplies replaces mDevice.
                mDevice = device;
            }
        }

        @Override
        public void didReceiveData(GizWifiErrorCode result, GizWifiDevice device, ConcurrentHashMap<String, Object> dataMap, int sn) {
            Logger.d(TAG, "didReceiveData  didReceiveData " + mHandler.isStarted);
            // Only successful, non-empty maps that carry a "binary" entry reach the handler; other
            // keys are ignored.
            if (result != GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                return;
            }
            if (dataMap.isEmpty()) {
                return;
            }
            if (dataMap.get("binary") != null) {
                Logger.i(TAG, "binary:" + dataMap.get("binary").toString());
                byte[] result1 = (byte[]) dataMap.get("binary");
                if (mHandler != null) {
                    // Called directly rather than posted as a message, so the handler's learning
                    // state is also changed from this callback.
                    mHandler.didReceiveData(result1);
                }
            }
        }

        @Override
        public void didGetHardwareInfo(GizWifiErrorCode result, GizWifiDevice device, ConcurrentHashMap<String, String> hardwareInfo) {
            Logger.d(TAG, "didGetHardwareInfo");
            if (iDeviceControllerListener != null) {
                // Forwarded only when a listener is set; otherwise the result is just logged.
                iDeviceControllerListener.didGetHardwareInfo(result, device, hardwareInfo);
            } else {
                Logger.d(TAG, "");
            }
        }

        @Override
        public void didSetCustomInfo(GizWifiErrorCode result, GizWifiDevice device) {
            Logger.d(TAG, "didSetCustomInfo");
            if (iDeviceControllerListener != null) {
                iDeviceControllerListener.didSetCustomInfo(result, device);
            } else {
                Logger.d(TAG, "");
            }
        }

        @Override
        public void didUpdateNetStatus(GizWifiDevice device, GizWifiDeviceNetStatus netStatus) {
            Logger.d(TAG, "didUpdateNetStatus :" + device.getMacAddress() + " status:" + netStatus);

            // Events for other devices are filtered out by MAC. mDevice must be set by this point.
            if (device.getMacAddress().equals(mDevice.getMacAddress())) {

                // The switch reads device.getNetStatus(), while the listener below receives the
                // netStatus argument.
                switch (device.getNetStatus()) {
                    case GizDeviceControlled:
                        // 可控，重置次数
                        toastOffline = 0;
                        // A Controlled event resets both counters but does not change connStatus.
                        toastOnline = 0;
                        break;

                    case GizDeviceOnline:
                        // toastOnline is only ever reset to 0, so an Online event always sets
                        // connStatus to 1.
                        if (toastOnline < 1) {
                            setConnStatus(1);
                        }
                        break;
                    case GizDeviceUnavailable:
                    case GizDeviceOffline:
                        // 当前连接失败
                        if (toastOffline < 1) {
                            // Only the first Offline or Unavailable event after a Controlled reset
                            // sets 0; later ones skip this until the counter is reset again.
                            setConnStatus(0);
                            ++toastOffline;
                        }
                        break;
                }

                // Called for every status of the tracked device, including Controlled.
                if (null != iDeviceControllerListener) {
                    iDeviceControllerListener.didUpdateNetStatus(device, netStatus);
                }
            }
        }
    };

    class Status {
        /**
         * The codes 1000, 1001 and 1004 equal WifiHandler's own constants. LISNTER_TIMER is
         * handled in WifiHandler.handleMessage.
         */
        final static int LEARN_START = 1000;
        final static int LEARN_STOP = 1001;
        final static int LEARN_SUCCESS = 1002;
        final static int LEARN_FAIL = 1003;
        final static int LEARNNING = 1004;
        final static int LISNTER_TIMER = 1005;
    }

    /**
     * Counters that limit how often net-status events change connStatus; see didUpdateNetStatus.
     */
    private int toastOnline, toastOffline;


    /**
     * Read by the LISNTER_TIMER case, which reports the device offline only when this is false;
     * didReceiveData sets it true.
     */
    private boolean ASK_SUCCESSED = true;

    /**
     * Holds all learning state; isStarted decides whether incoming binary frames count toward
     * learning.
     */
    class WifiHandler extends Handler {
        final static int LEARN_START = 1000;
        final static int LEARN_STOP = 1001;
        final static int LEARNNING = 1004;


        private boolean isStarted = false;
        /**
         * The learning timeout in milliseconds, measured from startLearningTime.
         */
        private int learningTime = 10000;

        private long startLearningTime = 0;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LEARN_START:
                    Logger.e(TAG, "正在发送设备的红外数据");
                    // The guard stops a repeated start from resetting the timer or starting a
                    // second poll chain.
                    if (!isStarted) {
                        startLearningTime = System.currentTimeMillis();
                        isStarted = true;
                        // Starts the 10 ms poll chain that checks for timeout.
                        this.sendEmptyMessageDelayed(LEARNNING, 10);
                    }
                    break;
                case LEARN_STOP:
                    Logger.e(TAG, "");
                    isStarted = false;
                    // Removing queued polls ends the chain at once.
                    this.removeMessages(LEARNNING);
                    break;
                case LEARNNING:
                    if (!Utility.isEmpty(mDevice)) {
                        // Once more than 10000 ms have passed, learning ends and the listener gets
                        // DATA_LEARNING_FAILED with an empty string.
                        if (System.currentTimeMillis() - startLearningTime > learningTime) { // 超时没学成功
                            isStarted = false;
                            if (null != learnCodeListener) {
                                learnCodeListener.didReceiveData(DeviceDataStatus.DATA_LEARNING_FAILED, new String(new byte[]{}));
                            } else {
                                Logger.d(TAG, "");
                            }

                            this.removeMessages(LEARNNING);
                            return;
                        }
                        // A poll is rescheduled only while isStarted is true, so clearing it in
                        // didReceiveData or LEARN_STOP ends the chain.
                        if (isStarted)
                            this.sendEmptyMessageDelayed(LEARNNING, 10);
                    }
                    break;
                case Status.LISNTER_TIMER: {
                    // iDeviceControllerListener must be set by the time this message is handled.
                    if (ASK_SUCCESSED == false) {
                        // 连接超时了
                        setConnStatus(0);
                        iDeviceControllerListener.didUpdateNetStatus(mDevice, GizWifiDeviceNetStatus.GizDeviceOffline);
                    }
                }
                break;
                default:
                    super.handleMessage(msg);
            }
        }


        public void didReceiveData(byte[] data) {
            // Frames that arrive while learning is not started are ignored entirely.
            DeviceDataStatus status = DeviceDataStatus.DATA_SEND_OK;
            String callDataStr = "";
            if (isStarted) {//在APP端听了
                // A frame longer than 10 bytes that starts with 89, 75 counts as a learned code,
                // whatever byte 2 holds.
                if (data.length > 10 && data[0] == 89 && data[1] == 75) {
                    // For a 12-byte frame, s has 8 bytes: s[0]=2, s[1]=data[3], and data[5..10]
                    // fill s[2..7], so data[2], data[4] and data[11] are dropped.
                    byte[] s = new byte[data.length - 4];
                    System.arraycopy(data, 5, s, 2, data.length - 6);
                    s[0] = 2;
                    s[1] = data[3];
                    String st = Utility.bytesToHexString(s);
                    Logger.q(TAG, "origin: " + st);
                    st = crypt.aesEncrypt(st);
                    st = "02" + st;
                    Logger.q(TAG, "aes: " + st);
                    callDataStr = st;
                    status = DeviceDataStatus.DATA_LEARNING_SUCCESS;
                    this.removeMessages(LEARNNING);
                    // isStarted is true in this branch, so toggling it ends learning.
                    isStarted = !isStarted;
                } else if (data.length > 3 && data[0] == 89 && data[1] == 75 && data[2] == 21) {
                    // do nothing
                } else {
                    // Every other frame ends learning as a failure. Frames of 4 to 10 bytes
                    // starting 89, 75, 21 take the middle branch instead, which keeps learning
                    // running and reports DATA_SEND_OK.
                    status = DeviceDataStatus.DATA_LEARNING_FAILED;
                    this.removeMessages(LEARNNING);
                    isStarted = !isStarted;
                }
                if (Utility.isEmpty(callDataStr)) {
                    // Outside the success case, the raw bytes are decoded with the platform
                    // default charset.
                    callDataStr = new String(data);
                }
                // contains("") holds for every string, so each frame handled while learning sets
                // ASK_SUCCESSED.
                if (null != callDataStr && callDataStr.contains(""))
                    ASK_SUCCESSED = true;

                Logger.q(TAG, "didReceiveData callDataStr:" + callDataStr);

                if (null != learnCodeListener) {
                    // The listener hears about every frame handled while learning, including
                    // DATA_SEND_OK frames that leave learning running.
                    learnCodeListener.didReceiveData(status, callDataStr);
                } else {
                    Logger.d(TAG, "");
                }
            }
        }
    }

}
