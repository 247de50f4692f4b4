// Stand-in for the Gizwits SDK (com.gizwits.gizwifisdk), not served by any registry: the members this app calls.
package com.gizwits.gizwifisdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.gizwits.gizwifisdk.enumration.GizUserAccountType;
import com.gizwits.gizwifisdk.enumration.GizWifiConfigureMode;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.enumration.GizWifiGAgentType;
import com.gizwits.gizwifisdk.listener.GizWifiSDKListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Gizwits cloud and the hubs, kept in memory. Answers reach the listener on the main thread.
 * Settings (Java system properties), each hub written as MAC[:productKey[:productName]] with the MAC
 * as 12 hex digits; the product key defaults to the first one given to startWithAppID, the name to
 * "遥控中心":
 * giz.hubs    comma-separated hubs bound to the user when the SDK starts;
 * giz.airlink the hub waiting to be paired; setDeviceOnboarding binds it to the user.
 * A hub's did is "did" + MAC. What a hub received: GizWifiDevice.getWritten(). A bind or an unbind
 * is followed by didDiscovered with the user's hubs, as the SDK reports a changed device list.
 */
public class GizWifiSDK {
    private static final String TAG = "GizWifiSDK";
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static GizWifiSDK sInstance;

    private final Map<String, GizWifiDevice> mHubs = new LinkedHashMap<>();
    private final Map<String, String> mPasswords = new HashMap<>();
    private final Map<String, String> mCodes = new HashMap<>();
    private final Map<String, String> mTokens = new HashMap<>();
    private List<String> mProductKeys;
    private GizWifiSDKListener mListener;

    private interface Answer {
        void to(GizWifiSDKListener listener);
    }

    public static synchronized GizWifiSDK sharedInstance() {
        if (sInstance == null) {
            sInstance = new GizWifiSDK();
        }
        return sInstance;
    }

    public void setListener(GizWifiSDKListener listener) {
        mListener = listener;
    }

    private void answer(final Answer answer) {
        MAIN.post(() -> {
            if (mListener != null) {
                answer.to(mListener);
            }
        });
    }

    public synchronized void startWithAppID(Context context, String appId, List<String> productKeys,
                                            ConcurrentHashMap<String, String> serverInfo) {
        Log.i(TAG, "start app " + appId + ", products " + productKeys + ", servers " + serverInfo);
        // No start event reaches the listener here, where the SDK reports its start through
        // didNotifyEvent; appId and serverInfo only go to the log.
        mProductKeys = productKeys;
        for (String spec : System.getProperty("giz.hubs", "").split(",")) {
            GizWifiDevice hub = hub(spec);
            if (hub != null) {
                hub.bound = true;
            }
        }
    }

    public void startWithAppID(Context context, String appId) {
        startWithAppID(context, appId, null, null);
    }

    private GizWifiDevice hub(String spec) {
        if (TextUtils.isEmpty(spec)) {
            return null;
        }
        String[] f = spec.trim().split(":");
        return hub(f[0], f.length > 1 ? f[1] : mProductKeys == null || mProductKeys.isEmpty() ? null : mProductKeys.get(0),
                f.length > 2 ? f[2] : "遥控中心");
    }

    /** The hub with this MAC, made known to the cloud first if it is new. */
    synchronized GizWifiDevice hub(String mac, String productKey, String productName) {
        GizWifiDevice hub = mHubs.get(mac);
        if (hub == null) {
            hub = new GizWifiDevice(mac, productKey, productName);
            mHubs.put(mac, hub);
        }
        return hub;
    }

    /** The user's hubs. */
    public synchronized List<GizWifiDevice> getDeviceList() {
        List<GizWifiDevice> list = new ArrayList<>();
        for (GizWifiDevice hub : mHubs.values()) {
            if (hub.bound) {
                list.add(hub);
            }
        }
        return list;
    }

    public synchronized void getBoundDevices(String uid, String token, List<String> productKeys) {
        boolean valid = valid(uid, token);
        final List<GizWifiDevice> list = new ArrayList<>();
        for (GizWifiDevice hub : getDeviceList()) {
            if (valid && (productKeys == null || productKeys.isEmpty() || productKeys.contains(hub.productKey))) {
                list.add(hub);
            }
        }
        final GizWifiErrorCode result = valid ? GizWifiErrorCode.GIZ_SDK_SUCCESS : GizWifiErrorCode.GIZ_OPENAPI_TOKEN_INVALID;
        answer(l -> l.didDiscovered(result, list));
    }

    /**
     * productSecret is never checked here, unlike the SDK; the hub binds when the token is valid
     * and its MAC is known with the same product key.
     */
    public synchronized void bindRemoteDevice(String uid, String token, String mac, String productKey, String productSecret) {
        final GizWifiDevice hub = mHubs.get(mac);
        GizWifiErrorCode result = GizWifiErrorCode.GIZ_SDK_SUCCESS;
        if (!valid(uid, token)) {
            result = GizWifiErrorCode.GIZ_OPENAPI_TOKEN_INVALID;
        } else if (hub == null || !TextUtils.equals(hub.productKey, productKey)) {
            result = GizWifiErrorCode.GIZ_OPENAPI_DEVICE_NOT_FOUND;
        } else {
            hub.bound = true;
        }
        final GizWifiErrorCode code = result;
        answer(l -> l.didBindDevice(code, hub == null ? null : hub.getDid()));
        reportHubs(code, uid, token);
    }

    public synchronized void unbindDevice(String uid, String token, final String did) {
        GizWifiErrorCode result = GizWifiErrorCode.GIZ_OPENAPI_TOKEN_INVALID;
        if (valid(uid, token)) {
            result = GizWifiErrorCode.GIZ_OPENAPI_DEVICE_NOT_FOUND;
            for (GizWifiDevice hub : getDeviceList()) {
                if (hub.getDid().equals(did)) {
                    hub.bound = false;
                    result = GizWifiErrorCode.GIZ_SDK_SUCCESS;
                }
            }
        }
        final GizWifiErrorCode code = result;
        answer(l -> l.didUnbindDevice(code, did));
        reportHubs(code, uid, token);
    }

    /** After a bind or an unbind, the user's hubs are reported again, as to getBoundDevices. */
    private void reportHubs(GizWifiErrorCode result, String uid, String token) {
        if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
            getBoundDevices(uid, token, mProductKeys);
        }
    }

    public synchronized void setDeviceOnboarding(String ssid, String key, GizWifiConfigureMode mode, String softAPSSIDPrefix,
                                                 int timeout, List<GizWifiGAgentType> types) {
        final GizWifiDevice hub = hub(System.getProperty("giz.airlink"));
        // With no waiting hub or no SSID nothing is ever posted, while the SDK answers
        // didSetDeviceOnboarding with a timeout error; key, timeout and types are ignored.
        if (hub == null || TextUtils.isEmpty(ssid)) {
            Log.i(TAG, "no hub joined " + ssid + " by " + mode);
            return;
        }
        Log.i(TAG, hub.getMacAddress() + " joined " + ssid + " by " + mode);
        hub.bound = true;
        answer(l -> l.didSetDeviceOnboarding(GizWifiErrorCode.GIZ_SDK_SUCCESS, hub.getMacAddress(), hub.getDid(), hub.productKey));
    }

    private boolean valid(String uid, String token) {
        return token != null && token.equals(mTokens.get(uid));
    }

    /** uid and token of the account; "" is this phone's anonymous account. */
    private String[] session(String account) {
        // The uid is a name-based UUID of the account, the same on every call; its random token is
        // made once and never expires here.
        String uid = UUID.nameUUIDFromBytes(account.getBytes()).toString();
        if (!mTokens.containsKey(uid)) {
            mTokens.put(uid, UUID.randomUUID().toString());
        }
        return new String[]{uid, mTokens.get(uid)};
    }

    public synchronized void userLoginAnonymous() {
        final String[] s = session("");
        answer(l -> l.didUserLogin(GizWifiErrorCode.GIZ_SDK_SUCCESS, s[0], s[1]));
    }

    public synchronized void userLogin(String name, String pwd) {
        // Passwords exist only for accounts registered through registerUser since this process
        // started.
        if (pwd != null && pwd.equals(mPasswords.get(name))) {
            final String[] s = session(name);
            answer(l -> l.didUserLogin(GizWifiErrorCode.GIZ_SDK_SUCCESS, s[0], s[1]));
        } else {
            answer(l -> l.didUserLogin(GizWifiErrorCode.GIZ_OPENAPI_USERNAME_PASSWORD_ERROR, null, null));
        }
    }

    public synchronized void requestSendPhoneSMSCode(String appSecret, String phone) {
        String code = String.valueOf(100000 + new Random().nextInt(900000));
        mCodes.put(phone, code);
        // No SMS is sent; the code is only written to the log, and it stays valid for later calls.
        Log.i(TAG, "SMS to " + phone + ": " + code);
        answer(l -> l.didRequestSendPhoneSMSCode(GizWifiErrorCode.GIZ_SDK_SUCCESS, null));
    }

    public synchronized void registerUser(String name, String pwd, String verifyCode, GizUserAccountType type) {
        GizWifiErrorCode result = GizWifiErrorCode.GIZ_SDK_SUCCESS;
        if (mPasswords.containsKey(name)) {
            result = GizWifiErrorCode.GIZ_OPENAPI_USERNAME_UNAVAILABLE;
        } else if (type == GizUserAccountType.GizUserPhone && !TextUtils.equals(verifyCode, mCodes.get(name))) {
            result = GizWifiErrorCode.GIZ_OPENAPI_CODE_INVALID;
        }
        final GizWifiErrorCode code = result;
        if (code == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
            mPasswords.put(name, pwd);
            final String[] s = session(name);
            answer(l -> l.didRegisterUser(code, s[0], s[1]));
        } else {
            answer(l -> l.didRegisterUser(code, null, null));
        }
    }

    /**
     * An SMS code is required for every account type here, while the SDK sends a reset mail to an
     * email account instead.
     */
    public synchronized void resetPassword(String account, String verifyKey, String newPwd, GizUserAccountType type) {
        GizWifiErrorCode result = GizWifiErrorCode.GIZ_SDK_SUCCESS;
        if (!mPasswords.containsKey(account)) {
            result = GizWifiErrorCode.GIZ_OPENAPI_USERNAME_PASSWORD_ERROR;
        } else if (verifyKey == null || !verifyKey.equals(mCodes.get(account))) {
            result = GizWifiErrorCode.GIZ_OPENAPI_CODE_INVALID;
        } else {
            mPasswords.put(account, newPwd);
        }
        final GizWifiErrorCode code = result;
        answer(l -> l.didChangeUserPassword(code));
    }
}
