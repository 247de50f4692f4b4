// Stand-in for the Gizwits SDK (com.gizwits.gizwifisdk), not served by any registry: the members this app calls.
package com.gizwits.gizwifisdk.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.gizwits.gizwifisdk.enumration.GizWifiDeviceNetStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizWifiDeviceListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One IR hub. It keeps (and logs) every data map written to it: getWritten() lists them in order.
 * A parcelled copy turns back into the SDK's hub with the same MAC.
 */
public class GizWifiDevice implements Parcelable {
    private static final String TAG = "GizWifiDevice";

    private final String mMac;
    final String productKey;
    private final String mProductName;
    boolean bound;
    private boolean mSubscribed;
    private GizWifiDeviceListener mListener;
    private final List<ConcurrentHashMap<String, Object>> mWritten = new ArrayList<>();

    GizWifiDevice(String mac, String productKey, String productName) {
        mMac = mac;
        this.productKey = productKey;
        mProductName = productName;
    }

    public String getMacAddress() {
        return mMac;
    }

    /** The cloud's device id: "did" + MAC. */
    public String getDid() {
        return "did" + mMac;
    }

    public String getProductName() {
        return mProductName;
    }

    /** Nothing in the app sets a custom alias or remark, so both stay empty. */
    public String getAlias() {
        return "";
    }

    public String getRemark() {
        return "";
    }

    public boolean isBind() {
        return bound;
    }

    public boolean isSubscribed() {
        return mSubscribed;
    }

    /** A hub is on the network; once subscribed it can be controlled. */
    public GizWifiDeviceNetStatus getNetStatus() {
        return mSubscribed ? GizWifiDeviceNetStatus.GizDeviceControlled : GizWifiDeviceNetStatus.GizDeviceOnline;
    }

    public void setListener(GizWifiDeviceListener listener) {
        mListener = listener;
    }

    public void setSubscribe(final boolean subscribed) {
        mSubscribed = subscribed;
        GizWifiSDK.MAIN.post(() -> {
            if (mListener != null) {
                mListener.didSetSubscribe(GizWifiErrorCode.GIZ_SDK_SUCCESS, this, subscribed);
            }
        });
    }

    public synchronized void write(ConcurrentHashMap<String, Object> data, int sn) {
        if (!mSubscribed) {
            Log.w(TAG, mMac + " is not subscribed, dropped " + data.keySet());
            return;
        }
        mWritten.add(data);
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Object value = entry.getValue();
            StringBuilder text = new StringBuilder();
            if (value instanceof byte[]) {
                for (byte b : (byte[]) value) {
                    text.append(String.format("%02X", b));
                }
            } else {
                text.append(value);
            }
            Log.i(TAG, mMac + " received " + entry.getKey() + "=" + text);
        }
    }

    /** The data maps this hub received, oldest first (an IR frame is the byte[] under "cmd_key"). */
    public synchronized List<ConcurrentHashMap<String, Object>> getWritten() {
        return new ArrayList<>(mWritten);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMac);
        dest.writeString(productKey);
        dest.writeString(mProductName);
    }

    public static final Creator<GizWifiDevice> CREATOR = new Creator<GizWifiDevice>() {
        @Override
        public GizWifiDevice createFromParcel(Parcel source) {
            return GizWifiSDK.sharedInstance().hub(source.readString(), source.readString(), source.readString());
        }

        @Override
        public GizWifiDevice[] newArray(int size) {
            return new GizWifiDevice[size];
        }
    };
}
