/*
 * Handles Wi-Fi onboarding: it keeps Wi-Fi passwords per SSID in the private preferences file
 * "set", starts AirLink or SoftAP onboarding through the GizWifiSDK singleton, and passes
 * onboarding results to an IDeviceConfigListener. Passwords live as one JSON object string under
 * the key "mypass", mapping each SSID to its password. The constructor registers a callback on the
 * shared DeviceManager, which reads configListener only when a result arrives. So a listener given
 * later through setConfigListener still receives results.
 */
package com.calvirio.sdk.wifi;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.gizwits.gizwifisdk.api.GizWifiSDK;
import com.gizwits.gizwifisdk.enumration.GizWifiConfigureMode;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.enumration.GizWifiGAgentType;
import com.calvirio.sdk.wifi.listener.IDeviceConfigListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * WIFI配置管理
 */
public class DeviceConfig {

    private Context ctx;
    /**
     * Opened in private mode on the file named "set"; both password methods read and write through
     * it.
     */
    private SharedPreferences spf;
    /**
     * May be null; results arriving while it is null are dropped.
     */
    private IDeviceConfigListener configListener;

    public DeviceConfig(Context context, IDeviceConfigListener listener) {
        this(context);
        this.configListener = listener;
    }

    private DeviceConfig(Context context) {
        // The public constructor assigns the listener after this runs, which works because the
        // callback reads the field at call time.
        this.ctx = context;
        spf = ctx.getSharedPreferences("set", Context.MODE_PRIVATE);

        // The single-entry list of GizGAgentESP is passed as the module-type list to both
        // onboarding calls.
        modeList = new ArrayList<>();
        modeList.add(GizWifiGAgentType.GizGAgentESP);

        DeviceManager.instanceDeviceManager(ctx).setGizWifiCallBack(new GizWifiCallBack() {
            @Override
            public void setDeviceOnboardingCb(GizWifiErrorCode result, String mac, String did, String productKey) {
                if (configListener != null) {
                    configListener.didSetDeviceOnboarding(result, mac, did, productKey);
                }
            }
        });
    }

    public IDeviceConfigListener getConfigListener() {
        return configListener;
    }

    public void setConfigListener(IDeviceConfigListener configListener) {
        this.configListener = configListener;
    }

    public String getPwdBySSID(String ssid) {
        // Returns "" when ssid is empty, nothing is stored, the SSID is not a key, or the stored
        // text is not valid JSON (that exception is printed and swallowed).
        String pwd = "";
        String allpws = spf.getString("mypass", "");
        try {
            if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(allpws)) {
                JSONObject ssidAndPassword = new JSONObject(allpws);
                if (ssidAndPassword.has(ssid)) {
                    pwd = ssidAndPassword.getString(ssid);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pwd;
    }

    public void setPwdSSID(String ssid, String pwd) {
        try {
            // This is a read-modify-write of the whole map: other SSIDs are kept, and saving an
            // existing SSID overwrites its old password.
            String ssids = spf.getString("mypass", "");
            if (TextUtils.isEmpty(ssids)) {
                JSONObject password = new JSONObject();
                password.put(ssid, pwd);
                // commit writes synchronously and waits for the write to finish.
                spf.edit().putString("mypass", password.toString()).commit();
            } else {
                JSONObject password = new JSONObject(ssids);
                password.put(ssid, pwd);
                spf.edit().putString("mypass", password.toString()).commit();
            }

        } catch (JSONException e) {
            // If the stored text fails to parse, the password is not saved, yet workSSID below is
            // still written.
            e.printStackTrace();
        }
        // Records the SSID most recently passed in, whether or not the JSON step succeeded.
        spf.edit().putString("workSSID", ssid).commit();
        spf.edit().putString("", pwd).commit();
    }

    private List<GizWifiGAgentType> modeList;

    /**
     * airlink 配网模式
     *
     * @param ssid
     * @param password
     */
    public void startAirlink(String ssid, String password) {
        // Returns without a result. Completion reaches configListener only through the callback
        // registered in the constructor. The arguments null and 60 are passed through unchanged.
        GizWifiSDK.sharedInstance().setDeviceOnboarding(ssid, password, GizWifiConfigureMode.GizWifiAirLink, null, 60, modeList);
    }

    /**
     * SoftAP 配网模式
     *
     * @param ssid
     * @param password
     */
    public void startSoftAP(String ssid, String password) {
        // Same call as startAirlink, differing only in the GizWifiSoftAP mode.
        GizWifiSDK.sharedInstance().setDeviceOnboarding(ssid, password, GizWifiConfigureMode.GizWifiSoftAP, null, 60, modeList);
    }
}
