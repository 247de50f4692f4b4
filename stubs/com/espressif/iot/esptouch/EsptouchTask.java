// Stand-in for EspTouch (com.espressif.iot.esptouch), not served by any registry: the members this app calls.
package com.espressif.iot.esptouch;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;

/**
 * Sends the Wi-Fi name and password to the engine device. The device on hand is the one whose MAC
 * the system property "esptouch.mac" holds (it runs on this machine); with none set, nobody answers.
 */
public class EsptouchTask implements IEsptouchTask {
    private final String mApSsid;
    private final String mApBssid;

    public EsptouchTask(String apSsid, String apBssid, String apPassword, Context context) {
        mApSsid = apSsid;
        mApBssid = apBssid;
    }

    @Override
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) {
        final String mac = System.getProperty("esptouch.mac");
        final boolean suc = !TextUtils.isEmpty(mac) && !TextUtils.isEmpty(mApSsid);
        Log.i("EsptouchTask", (suc ? mac + " joined " : "no device joined ") + mApSsid + " (" + mApBssid + ")");
        return Collections.<IEsptouchResult>singletonList(new IEsptouchResult() {
            @Override
            public boolean isSuc() {
                return suc;
            }

            @Override
            public String getBssid() {
                return suc ? mac : null;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public InetAddress getInetAddress() {
                return suc ? InetAddress.getLoopbackAddress() : null;
            }
        });
    }
}
