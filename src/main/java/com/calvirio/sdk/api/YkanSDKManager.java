/*
 * Single entry point that configures and starts the Gizwits Wi-Fi SDK, keeping one instance in a
 * static volatile field that the first init or custInit call creates under double-checked locking.
 * Each constructor reads the app id from manifest meta-data. It then starts the SDK from
 * configuration already stored by GosDeploy or, when none is stored and the network is up, fetches
 * it on a worker thread through YkanIRInterfaceImpl. The fetched JSON goes through mHandler to the
 * thread that built the instance, where it is stored and used to start the SDK, MessageCenter and
 * DeviceManager. An optional InitYkanListener hears code 1 on success and 0 on failure.
 */
package com.calvirio.sdk.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.gizwits.gizwifisdk.api.GizWifiSDK;
import com.calvirio.sdk.giz.GosDeploy;
import com.calvirio.sdk.giz.MessageCenter;
import com.calvirio.sdk.ir.InitYkanListener;
import com.calvirio.sdk.ir.YkanIRInterfaceImpl;
import com.calvirio.sdk.model.Giz;
import com.calvirio.sdk.utils.Logger;
import com.calvirio.sdk.utils.Utility;
import com.calvirio.sdk.wifi.DeviceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 此类作为 sdk 入口
 * 可以实现单例
 *
 */
public class YkanSDKManager {
    /**
     * Static although each constructor assigns it through this; it always holds the application
     * context, which mHandler and initGiz read after construction.
     */
    private static Context ctx;
    private static String TAG = "YkanSDKManager";
    /**
     * 唯一实例 这里只要定义 唯一实例 就可以了
     */
    public static volatile YkanSDKManager yKanSDKManager;

    // androidmanifest.xml 中 meta-data 的名称，其值去掉前两位即为 appID
    private static final String APP_KEY = "yk_key";
    /**
     * Every constructor overwrites this with getYKAppID, which yields an empty string when the
     * meta-data is missing or unreadable.
     */
    private String appId = "YOUR_YK_APP_ID";
    private String deviceId = "";
    /**
     * Set only by the instance startGizSDK and never by the static overload, so it stays false
     * while a fetch is pending, after a failure, or when Gizwits start is skipped.
     */
    private boolean initFinished = false;
    private boolean isInitGiz = true;
    /**
     * Null on the custInit and credential paths, so those paths report nothing through a listener.
     */
    private InitYkanListener initYkanListener;

    /**
     * Listener path: onInitStart fires before any check. Stored config starts the SDK at once and
     * reports 1. No stored config with network defers to initGiz. No network reports 0 and leaves
     * the SDK unstarted.
     */
    private YkanSDKManager(Context ctx, final InitYkanListener initYkanListener) {
        this.ctx = ctx.getApplicationContext();
        this.initYkanListener = initYkanListener;

        appId = getYKAppID(this.ctx);
        GosDeploy gosDeploy = new GosDeploy(this.ctx);
        if (initYkanListener != null) {
            initYkanListener.onInitStart();
            Logger.e(TAG, "init-->start");
        }
        // An empty stored Gizwits app id is taken to mean configuration must be fetched before the
        // SDK can start.
        if (Utility.isEmpty(gosDeploy.getGIZAppID())) {
            if (Utility.isNetworkAvailable(this.ctx)) { // 有网络连接 从服务器获取 appID
                initGiz();
            } else {// 没有网络连接，提示用户  打开网络
                if (initYkanListener != null) {
                    initYkanListener.onInitFinish(0, "没有连接网络");
                }
                Logger.e(TAG, "请打开网络，否则sdk无法初始化");
            }
        } else {
            // onInitFinish(1) fires inside startGizSDK, before the DeviceManager call on the next
            // line runs.
            startGizSDK(this.ctx, gosDeploy);
            DeviceManager.instanceDeviceManager(this.ctx);
        }
    }


    /**
     * Credential path: the arguments are serialized into Giz JSON and stored only when no Gizwits
     * app id is stored yet, so an existing stored id wins over them. This path calls neither
     * startGizSDK nor a listener.
     */
    private YkanSDKManager(Context ctx, String appID, String appSecret, List<String> ProductKeyList, String ProductSecret) {
        this.ctx = ctx.getApplicationContext();
        appId = getYKAppID(this.ctx);
        GosDeploy gosDeploy = new GosDeploy(this.ctx);
        if (Utility.isEmpty(gosDeploy.getGIZAppID())) {
            Logger.q(TAG, "gosDeploy:" + gosDeploy);
            Giz giz = new Giz();
            giz.setApp_id(appID);
            giz.setApp_secret(appSecret);
            giz.setProduct_key(ProductKeyList);
            giz.setProduct_secret(ProductSecret);
            JsonParser gosParser = new JsonParser();
            String strJson = gosParser.parseToObjecta(giz, Giz.class);
            gosDeploy.setGiz(strJson);
        }
        MessageCenter.getInstance(this.ctx);
        // Product keys and secret are read back from gosDeploy, not from the arguments, so they
        // reflect whatever configuration it holds after the store above.
        DeviceManager.instanceDeviceManager(this.ctx).setProductKeyList(gosDeploy.getProductKeyList(), gosDeploy.getPrductSecret());
    }

    /**
     * Used by custInit. With isInitGiz false, only appId is resolved. Otherwise it follows the
     * listener path without a listener, so a missing network is only logged.
     */
    private YkanSDKManager(Context ctx, boolean isInitGiz) {
        this.ctx = ctx.getApplicationContext();
        this.isInitGiz = isInitGiz;
        appId = getYKAppID(this.ctx);
        if (this.isInitGiz) {
            GosDeploy gosDeploy = new GosDeploy(this.ctx);
            if (Utility.isEmpty(gosDeploy.getGIZAppID())) {
                if (Utility.isNetworkAvailable(this.ctx)) { // 有网络连接 从服务器获取 appID
                    initGiz();
                } else {// 没有网络连接，提示用户  打开网络
                    Logger.d(TAG, "请打开网络，否则sdk无法初始化");
                }
            } else {
                startGizSDK(this.ctx, gosDeploy);
                DeviceManager.instanceDeviceManager(this.ctx);

            }
        }
    }

    /**
     * Java runs field initializers before any constructor body, so this exists before initGiz
     * posts to it. The no-argument Handler binds to the Looper of the constructing thread, so
     * construction fails on a thread without a Looper, and handleMessage runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the Giz JSON built by initGiz. setGiz stores it and readJSON loads it, so
            // the app id and product keys are filled before startGizSDK reads them.
            String json = (String) msg.obj;
            Logger.q(TAG, "handleMessage  json:" + json);
            GosDeploy gosDeploy = new GosDeploy(ctx);
            gosDeploy.setGiz(json);
            gosDeploy.readJSON(json);
            startGizSDK(ctx, gosDeploy);
            MessageCenter.getInstance(ctx);
            DeviceManager.instanceDeviceManager(ctx).setProductKeyList(gosDeploy.getProductKeyList(), gosDeploy.getPrductSecret());
        }
    };

    /**
     * Once an instance exists, the arguments are ignored, including a different isInitGiz.
     */
    public static YkanSDKManager custInit(Context ctx, boolean isInitGiz) {
        if (yKanSDKManager == null) {
            synchronized (YkanSDKManager.class) {
                if (yKanSDKManager == null) {
                    yKanSDKManager = new YkanSDKManager(ctx, isInitGiz);// 初始化
                    return yKanSDKManager;
                }
            }
        }
        return yKanSDKManager;
    }

    /**
     * Starts the SDK with the stored app id, product keys and server map, then sets initFinished
     * and reports code 1.
     */
    public void startGizSDK(Context ctx, GosDeploy gosDeploy) {
        ConcurrentHashMap<String, String> serverInfo = new ConcurrentHashMap<String, String>();
        // Falls back to the default Gizwits hosts when the *_URL entries are empty. Otherwise the
        // *_URL entries are used.
        serverInfo.put("openAPIInfo", TextUtils.isEmpty((String) GosDeploy.infoMap.get("openAPI_URL")) ? "api.gizwits.com" : (String) GosDeploy.infoMap.get("openAPI_URL"));
        serverInfo.put("siteInfo", TextUtils.isEmpty((String) GosDeploy.infoMap.get("site_URL")) ? "site.gizwits.com" : (String) GosDeploy.infoMap.get("site_URL"));

        Logger.e(TAG, "sdk初始化:" + System.currentTimeMillis());
        // Nothing from this call is checked; initFinished and code 1 follow as soon as it returns.
        GizWifiSDK.sharedInstance().startWithAppID(ctx, gosDeploy.getGIZAppID(), gosDeploy.getProductKeyList(), serverInfo);
        initFinished = true;
        Logger.e(TAG, "sdk已启动:" + System.currentTimeMillis());
        if (initYkanListener != null) {
            initYkanListener.onInitFinish(1, "");
            Logger.e(TAG, "init-->finish");

        }
    }

    /**
     * Minimal start with only an app id: no product keys or server map, and initFinished and the
     * listener are left untouched.
     */
    public static void startGizSDK(Context ctx, String appId) {
        GizWifiSDK.sharedInstance().startWithAppID(ctx, appId);
        Logger.e(TAG, "sdk已启动:" + System.currentTimeMillis());

    }

    /**
     * Drops the first two characters of the yk_key value, e.g. "ab1234" gives "1234". A missing
     * bundle, a missing key or a value shorter than two characters throws, and the catch returns
     * an empty string; exactly two characters also yields empty.
     */
    public static String getYKAppID(Context ctx) {
        String appID = "";
        try {
            ApplicationInfo appInfo = ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(),
                            PackageManager.GET_META_DATA);
            String appKey = appInfo.metaData.getString(APP_KEY);
            appID = appKey.substring(2);
            if (Utility.isEmpty(appID)) {
                Logger.e(TAG, APP_KEY + " 没有在androidmanifest.xml 中配置");
            } else {
                Logger.e(TAG, "appID :" + appID);
            }
        } catch (Exception e) {
            Logger.e(TAG, APP_KEY + " 没有在androidmanifest.xml 中配置");

        }
        return appID;
    }


    /**
     * Double-checked locking with the volatile field constructs at most one instance, even under
     * concurrent first calls; later calls get it and their listener is ignored.
     */
    public static YkanSDKManager init(Context ctx, InitYkanListener initYkanListener) {
        if (yKanSDKManager == null) {
            synchronized (YkanSDKManager.class) {
                if (yKanSDKManager == null) {
                    yKanSDKManager = new YkanSDKManager(ctx, initYkanListener);// 初始化
                    return yKanSDKManager;
                }
            }
        }
        return yKanSDKManager;
    }

    public static YkanSDKManager init(Context ctx, String appID, String appSecret, List<String> ProductKeylist, String ProductSecret) {
        if (yKanSDKManager == null) {
            synchronized (YkanSDKManager.class) {
                if (yKanSDKManager == null) {
                    yKanSDKManager = new YkanSDKManager(ctx, appID, appSecret, ProductKeylist, ProductSecret);// 初始化
                }
            }
        }
        return yKanSDKManager;
    }

    /**
     * Fetches configuration on a new thread, off the calling thread. The reply must carry
     * giz_appid, giz_app_secret, giz_product_key and giz_product_secret. A missing key, non-JSON
     * or null reply, or any other exception reaches the catch, which reports 0 from this worker
     * thread.
     */
    public void initGiz() {
        new Thread() {
            @Override
            public void run() {
                YkanIRInterfaceImpl ykanIR = new YkanIRInterfaceImpl(ctx);
                String json = ykanIR.init();
                Logger.q(TAG, "init: json:" + json);
                try {
                    Giz giz = new Giz();
                    JSONObject jsonObject = new JSONObject(json);
                    giz.setApp_id((String) jsonObject.getString("giz_appid"));
                    Logger.q(TAG, "App_id" + jsonObject.getString("giz_appid"));
                    giz.setApp_secret((String) jsonObject.getString("giz_app_secret"));
                    List<String> productKeys = new ArrayList<String>();
                    // Only one product key is taken, so the list has exactly one entry. get plus a
                    // String cast sends a non-string value to the catch.
                    productKeys.add((String) jsonObject.get("giz_product_key"));
                    giz.setProduct_key(productKeys);
                    giz.setProduct_secret((String) jsonObject.getString("giz_product_secret"));
                    JsonParser gosParser = new JsonParser();
                    String strJson = gosParser.parseToObjecta(giz, Giz.class);

                    // Success is handed to mHandler, so storage, SDK start and the success
                    // callback all happen on the Handler's thread.
                    Message msg = mHandler.obtainMessage();
                    msg.obj = strJson;
                    mHandler.sendMessage(msg);

                } catch (Exception e) {
                    Logger.e(TAG, "error:" + e.getMessage());
                    if (initYkanListener != null) {
                        initYkanListener.onInitFinish(0, "其他错误信息：" + e.getMessage());
                    }
                    Logger.d(TAG, "初始化失败");
                }
            }
        }.start();

    }

    /**
     * Logs a hint and returns null when neither init nor custInit has run.
     */
    public static YkanSDKManager getInstance() {
        if (yKanSDKManager == null) {
            Looper.getMainLooper();
            Logger.e(TAG, "没有调用  YkanSDKManager.init(Context  ctx,String appID)方法，请先执行");
        }
        return yKanSDKManager;
    }

    public String getAppId() {
        return appId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isInitFinished() {
        return this.initFinished;
    }


    /**
     * Writes a static Logger flag, so it changes all logging through Logger.
     */
    public void setLogger(boolean isLogger) {
        Logger.mLogGrade = isLogger;
    }
}
