/*
 * Keeps one process-wide DeviceManager that holds the account state and wraps the GizWifiSDK
 * singleton for login, registration, password reset, binding, unbinding and device listing. The
 * account state is the uid, the token, the last save time and the remembered name and password.
 * The constructor loads uid, token and save time from the "set" SharedPreferences, and the product
 * keys and product secret from GosDeploy. saveUserToken and exitLogin write that state back. SDK
 * results reach gizWifiSDKListener only after setGizWifiCallBack has attached it; the listener
 * saves the token on a successful login, logs in again when discovery reports a bad token, and
 * forwards results to the callback.
 */
package com.calvirio.sdk.wifi;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.api.GizWifiSDK;
import com.gizwits.gizwifisdk.enumration.GizUserAccountType;
import com.gizwits.gizwifisdk.enumration.GizWifiDeviceNetStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizWifiDeviceListener;
import com.gizwits.gizwifisdk.listener.GizWifiSDKListener;
import com.calvirio.sdk.api.YkanSDKManager;
import com.calvirio.sdk.giz.GosDeploy;
import com.calvirio.sdk.model.YKUserAccountType;
import com.calvirio.sdk.utils.Logger;
import com.calvirio.sdk.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置模组 / 应用的账户逻辑入口
 */
public class DeviceManager {

    /**
     * Values for LoginType. userLogin() treats LoginNormal as name-and-password login, and any
     * other value takes the anonymous path.
     */
    public static final int LoginAnonymous = 1; // 匿名登录
    public static final int LoginNormal = 2; // 普通登录


    protected static final String TAG = "DeviceManager";

    /**
     *  SCHEDULER_DURING是一个固定的一周的时间间隔
     */
    private static final long SCHEDULER_DURING = 604800000L;


    /**
     * Replaced, not merged, on each getCanUseGizWifiDevice call.
     */
    private List<GizWifiDevice> listGizWifiDevice = new ArrayList<GizWifiDevice>();
    private String productSecret;
    private String appId;
    private String uid;
    private String token;
    /**
     * Milliseconds of the last saveUserToken call. It is 0 when nothing was ever saved, which
     * makes isneedLogin return true on a first run.
     */
    private long intervalTime;
    /**
     * bindRemoteDevice uses only the first entry. setProductKeyList can replace the list loaded
     * from GosDeploy.
     */
    private List<String> ProductKeyList;


    /**
     * volatile is required by the double-checked locking in instanceDeviceManager, so no thread
     * sees a partly built instance.
     */
    private static volatile DeviceManager wifiConfigManager;


    private Context ctx;
    /**
     * Holds the keys "Uid", "Token" and "intervalTime", read in the constructor and written by
     * saveUserToken and exitLogin.
     */
    private SharedPreferences spf;
    /**
     * 登录的用户名和密码
     */
    private String loginName = "";
    /**
     * Reused by the no-argument userLogin() for automatic re-login. While either value is empty,
     * that re-login does nothing.
     */
    private String loginPWD = "";

    /**
     * 登录的类型: 默认是普通用户登录
     */
    private int LoginType = LoginNormal;


    /**
     * Not validated: any value other than LoginNormal later behaves as anonymous.
     */
    public void setLoginType(int loginType) {
        this.LoginType = loginType;
    }

    /**
     * The second argument is stored as the product secret, which bindRemoteDevice passes to the
     * SDK together with the first key.
     */
    public void setProductKeyList(List<String> keyList, String pk) {
        this.ProductKeyList = keyList;
        this.productSecret = pk;
    }

    private DeviceManager(Context ctx) {
        this.ctx = ctx;
        spf = this.ctx.getSharedPreferences("set", Context.MODE_PRIVATE);
        appId = YkanSDKManager.getYKAppID(ctx);

        GosDeploy gosDeploy = new GosDeploy(this.ctx);
        ProductKeyList = gosDeploy.getProductKeyList();
        productSecret = gosDeploy.getPrductSecret();

        // The defaults "" and 0 keep later isEmpty() checks on non-null strings and mark a missing
        // login.
        uid = spf.getString("Uid", "");
        token = spf.getString("Token", "");
        intervalTime = spf.getLong("intervalTime", 0);
    }

    // 用于回调
    private GizWifiCallBack callback;

    /**
     * GizWifiSDK 逻辑回调
     */
    private GizWifiSDKListener gizWifiSDKListener = new GizWifiSDKListener() {
        /**
         * 解除绑定回调
         */
        @Override
        public void didUnbindDevice(GizWifiErrorCode result, String did) {
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                Logger.d(TAG, "解除绑定成功");
            } else {
                Logger.d(TAG, "解除绑定失败");
            }
            // The result is forwarded only when a callback has been set; unbinding is reported the
            // same way on success and failure.
            if (!Utility.isEmpty(callback)) {
                callback.didUnbindDeviceCb(result, did);
            }
        }

        /**
         * 设置模组onboarding回调
         */
        @Override
        public void didSetDeviceOnboarding(GizWifiErrorCode result, String mac, String did,
                                           String productKey) {
            // Onboarding results are not logged or acted on here, only passed on.
            if (!Utility.isEmpty(callback)) {
                callback.setDeviceOnboardingCb(result, mac, did, productKey);
            }
        }

        /**
         * 发现设备列表的回调
         */
        @Override
        public void didDiscovered(GizWifiErrorCode result, List<GizWifiDevice> deviceList) {
            Logger.d(TAG, "didDiscovered -> deviceList size:" + deviceList.size());
            // An expired or invalid token triggers a re-login with the remembered credentials or
            // anonymously. The callback still receives the original error code afterwards.
            switch (result) {
                case GIZ_OPENAPI_TOKEN_EXPIRED:
                case GIZ_OPENAPI_TOKEN_INVALID:// token过期或无效
                    // 重新登录[用户名或者uid]
                    userLogin();
                    break;
            }
            if (!Utility.isEmpty(callback)) {
                callback.discoveredrCb(result, deviceList);
            }
        }

        /**
         * 绑定设备
         */
        @Override
        public void didBindDevice(GizWifiErrorCode result, String did) {
            // Bind results are only logged and never reach the callback.
            Logger.d(TAG, "didBindDevice result:" + result + " did:" + did);
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                Logger.d(TAG, "绑定成功");
            } else {
                Logger.d(TAG, "绑定失败");
            }
        }

        /**
         * 注册用户回调
         */
        @Override
        public void didRegisterUser(GizWifiErrorCode result, String uid, String token) {
            Logger.d(TAG, "didRegisterUser result:" + result + " uid:" + uid);
            if (!Utility.isEmpty(callback)) {
                callback.registerUserCb(result, uid, token);
            }
        }


        /**
         * 登录用户的回调
         */
        @Override
        public void didUserLogin(GizWifiErrorCode result, String uid, String token) {
            Logger.d(TAG, "didUserLogin -> deviceList uid:" + uid);
            // The uid and token are saved only on success, so a failed login leaves the previous
            // values and save time in place.
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                // 保存uid和token
                saveUserToken(uid, token);
            }

            // 返回回调
            if (!Utility.isEmpty(callback)) {
                callback.userLoginCb(result, uid, token);
            }
        }


        /**
         * 获取短信验证码的回调
         */
        @Override
        public void didRequestSendPhoneSMSCode(GizWifiErrorCode result, String token) {
            if (null != callback) {
                callback.didRequestSendPhoneSMSCodeCb(result);
            }
        }


        @Override
        public void didChangeUserPassword(GizWifiErrorCode result) {
            if (null != callback) {
                callback.didChangeUserPasswordCd(result);
            }
        }

    };

    /**
     * SDK中GizWifiDeviceListener
     */
    private GizWifiDeviceListener gizWifiDeviceListener = new GizWifiDeviceListener() {
        // Subscription results are only logged; nothing is forwarded.
        @Override
        public void didSetSubscribe(GizWifiErrorCode result, GizWifiDevice device,
                                    boolean isSubscribed) {
            Logger.d(TAG, "didSetSubscribe result:" + result.getResult());
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                Logger.d(TAG, "订阅成功");
            } else {
                Logger.d(TAG, "订阅失败");
            }
        }
    };

    /**
     * 静态方法获取 DeviceManager的实例
     *
     * @param context
     * @return
     */
    public static DeviceManager instanceDeviceManager(Context context) {
        // Only the context of the first call is kept; contexts passed later are ignored.
        Logger.d(TAG, "instanceDeviceManager wifiConfigManager " + wifiConfigManager);
        if (wifiConfigManager == null) {
            synchronized (DeviceManager.class) {
                if (wifiConfigManager == null) {
                    wifiConfigManager = new DeviceManager(context);
                }
            }
        }
        return wifiConfigManager;
    }


    /**
     * 判断设备是否在线
     */
    public boolean isOnline(GizWifiDeviceNetStatus NetStatus) {
        // Both the plain online state and the controlled state count as online.
        return NetStatus == GizWifiDeviceNetStatus.GizDeviceOnline
                || NetStatus == GizWifiDeviceNetStatus.GizDeviceControlled;
    }

    /**
     * 获取当前设备的网络状态
     *
     * @param device
     * @return GizWifiDeviceNetStatus 模组的网络状态
     */
    public GizWifiDeviceNetStatus getGizWifiDevice(GizWifiDevice device) {
        return device.getNetStatus();
    }

    /**
     * 获取当前用户绑定局域网内可用的设备列表
     *
     * @return List<GizWifiDevice>
     */
    public synchronized List<GizWifiDevice> getCanUseGizWifiDevice() {
        Logger.d(TAG, "getCanUseGizWifiDevice: uid:" + uid + "Key List:" + ProductKeyList);
        // With a saved uid and token, it first asks the SDK for the user's bound devices of the
        // configured product keys. In either branch, the result is the SDK's current device list
        // at this moment.
        if (!(uid.isEmpty()) && !(token.isEmpty())) {
            GizWifiSDK.sharedInstance().getBoundDevices(uid, token, ProductKeyList);
            listGizWifiDevice = GizWifiSDK.sharedInstance().getDeviceList();
        } else {
            listGizWifiDevice = GizWifiSDK.sharedInstance().getDeviceList();
        }
        return listGizWifiDevice;
    }

    /**
     * 是否需要重新登录：uid 和 token或者当前时间和上次登录时间的差值处于一周以后，重新登录
     */
    public boolean isneedLogin() {
        // SCHEDULER_DURING is 604800000 ms = 7 × 24 × 3600 × 1000, one week. For example, a token
        // saved eight days ago gives a difference above that and returns true. With intervalTime
        // at 0, it is always true.
        return uid.isEmpty() || token.isEmpty() || System.currentTimeMillis() - intervalTime >= SCHEDULER_DURING;
    }

    /**
     * 解除绑定
     *
     * @param did
     */
    public void unbindDevice(String did) {
        // Any empty uid, token or did ends the call before the SDK is reached.
        if ((uid.isEmpty()) || (token.isEmpty() | did.isEmpty())) {
            Logger.d(TAG, "uid或token为空或,无法解除绑定");
            return;
        }
        if (!did.isEmpty()) {
            GizWifiSDK.sharedInstance().unbindDevice(uid, token, did);
        } else {
            Logger.d(TAG, "did不能为空");
        }
    }

    /**
     * 绑定设备
     *
     * @param mac
     */
    public void bindRemoteDevice(String mac) {
        Logger.d(TAG, "bindRemoteDevice: uid:" + uid + "Key List:" + ProductKeyList);
        // The mac is checked separately, so an empty mac only logs and sends nothing.
        if ((uid.isEmpty()) || (token.isEmpty()) || (ProductKeyList.isEmpty()) || (productSecret.isEmpty())) {
            Logger.d(TAG, "uid或token为空或ProductKeyList为空或productSecret为空或mac为空,无法绑定");
            return;
        }
        if (!mac.isEmpty()) {
            // Only the first product key is sent, paired with productSecret.
            GizWifiSDK.sharedInstance().bindRemoteDevice(uid, token, mac, ProductKeyList.get(0), productSecret);
        } else {
            Logger.d(TAG, "mac不能为空");
        }
    }

    /**
     * 订阅设备，同时设置DeviceListener回调
     */
    public void setSubscribed(GizWifiDevice device) {
        // The listener is attached before subscribing so the result reaches didSetSubscribe. A
        // device that is already subscribed keeps its current listener.
        if (Utility.isEmpty(device)) {
            return;
        }
        if (!device.isSubscribed()) {
            device.setListener(gizWifiDeviceListener);
            device.setSubscribe(true);
        }
    }

    //=======================================================账户逻辑===================================================================


    /**
     * 根据类型登录
     */
    public void userLogin() {
        // Repeats the last login kind. loginName already carries any appId prefix, so it is sent
        // unchanged; a normal login without remembered credentials returns silently.
        if (LoginType == LoginNormal) {
            if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(loginPWD)) {
                return;
            }
            GizWifiSDK.sharedInstance().userLogin(loginName, loginPWD);
        } else {
            userLoginAnonymous();

        }
    }

    /**
     * @param name     用户名
     * @param PWD
     * @param userType
     */
    public void userLogin(String name, String PWD, YKUserAccountType userType) {
        // Only YKUserNormal names get the appId prefix. For example, appId "A1" and name "bob" log
        // in as "A1bob", while email or phone names are sent as given.
        String loginName = name;
        // 普通用户登录,在用户名前面加上app id
        if (userType == YKUserAccountType.YKUserNormal) {
            loginName = appId + name;
        }
        // The remembered name and password let userLogin() repeat this login after a token error.
        this.loginName = loginName;
        this.loginPWD = PWD;
        setLoginType(DeviceManager.LoginNormal);
        GizWifiSDK.sharedInstance().userLogin(loginName, PWD);
        Logger.d(TAG, "loginName: loginName:");
    }

    /**
     * 普通登录,在用户名前面加上app id
     *
     * @param name
     * @param PWD
     */
    @Deprecated
    public void userLogin(String name, String PWD) {
        // Always adds the appId prefix, whatever kind of account the name is.
        loginName = appId + name;
        this.loginPWD = PWD;
        setLoginType(DeviceManager.LoginNormal);
        GizWifiSDK.sharedInstance().userLogin(loginName, PWD);
        Logger.d(TAG, "loginName: loginName:");
    }

    /**
     * 匿名登录
     */
    public void userLoginAnonymous() {
        // Setting the type first makes later automatic re-logins anonymous too.
        setLoginType(DeviceManager.LoginAnonymous);
        GizWifiSDK.sharedInstance().userLoginAnonymous();
    }


    /**
     * 注册用户
     */
    @Deprecated
    public void registerUser(String name, String PWD, String verifyCode, GizUserAccountType userType) {
        // Prefixes the name with appId for every userType, unlike register.
        loginName = appId + name;
        this.loginPWD = PWD;
        GizWifiSDK.sharedInstance().registerUser(loginName, PWD, verifyCode, userType);
    }

    /**
     * 发送短信验证码
     */
    public void sendPhoneSmsCode(Context context, String phone) {
        // The app secret is read from a fresh GosDeploy built on the given context on each call.
        GosDeploy gosDeploy = new GosDeploy(context);
        GizWifiSDK.sharedInstance().requestSendPhoneSMSCode(gosDeploy.getGIZAppSecret(), phone);
    }

    /**
     * @param name     用户名
     * @param PWD      密码
     * @param UserType 用户类型:YKUserNormal普通用户类型，YKUserEmail邮箱用户类型，其余按手机用户类型注册
     */
    public void register(String name, String PWD, String VerifyCode, YKUserAccountType UserType) {
        // As in userLogin, only YKUserNormal names get the appId prefix.
        String loginName = name;
        // 普通用户登录,在用户名前面加上app id
        if (UserType == YKUserAccountType.YKUserNormal) {
            loginName = appId + name;
        }
        this.loginName = loginName;
        this.loginPWD = PWD;
        GizUserAccountType WifiUserType;
        // Normal and email map directly; every other type registers as a phone account.
        if (UserType == YKUserAccountType.YKUserNormal) {
            WifiUserType = GizUserAccountType.GizUserNormal;
        } else if (UserType == YKUserAccountType.YKUserEmail) {
            WifiUserType = GizUserAccountType.GizUserEmail;
        } else {
            WifiUserType = GizUserAccountType.GizUserPhone;
        }
        GizWifiSDK.sharedInstance().registerUser(loginName, PWD, VerifyCode, WifiUserType);
    }

    /**
     * 重置用户密码
     *
     * @param Account   手机号码或者邮箱
     * @param newPwd    新密码
     * @param verifyKey 手机验证码或者邮箱验证标识
     * @param UserType  类型
     */
    public void resetPassword(String Account, String newPwd, String verifyKey, YKUserAccountType UserType) {
        // The account is stored without a prefix and the login type is left unchanged, so a later
        // re-login uses these raw values.
        this.loginName = Account;
        this.loginPWD = newPwd;
        GizUserAccountType WifiUserType;
        if (UserType == YKUserAccountType.YKUserEmail) {
            WifiUserType = GizUserAccountType.GizUserEmail;
        } else {
            WifiUserType = GizUserAccountType.GizUserPhone;
        }
        // The SDK call takes the verify key before the new password, the reverse of this method's
        // parameter order.
        GizWifiSDK.sharedInstance().resetPassword(Account, verifyKey, newPwd, WifiUserType);
    }

    /**
     * 保存uid,token和保存时间
     */
    public void saveUserToken(String uid, String token) {
        // Each value is committed separately; the in-memory fields are updated after all three
        // writes.
        spf.edit().putString("Uid", uid).commit();
        spf.edit().putString("Token", token).commit();

        // 保存时间
        long systemTime = System.currentTimeMillis();
        spf.edit().putLong("intervalTime", systemTime).commit();
        this.uid = uid;
        this.token = token;
        intervalTime = systemTime;
        Logger.d(TAG, "saveUserToken: uid:" + this.uid);
    }

    /**
     * Clears the stored and in-memory uid and token and the remembered login name and password.
     * intervalTime is not reset.
     */
    public void exitLogin() {
        // intervalTime stays as it was, but isneedLogin still returns true because uid and token
        // are now empty.
        spf.edit().putString("Uid", "").commit();
        spf.edit().putString("Token", "").commit();
        this.uid = "";
        this.token = "";
        this.loginName = "";
        this.loginPWD = "";
    }

    /**
     * 设置网络状态变化的回调监听和操作的回调监听
     *
     * @param callback 回调
     */
    public void setGizWifiCallBack(GizWifiCallBack callback) {
        // The SDK listener is attached only here, so no SDK result is handled before this call.
        this.callback = callback;
        GizWifiSDK.sharedInstance().setListener(gizWifiSDKListener);
    }

}
