/*
 * Bundles a remote control with its display name and model string, a home name, an integer tId and
 * the Wi-Fi device object from the device SDK into one value. All six fields are set once by the
 * constructor. There are getters but no setters, so changing any field means building a new
 * instance.
 */
package com.dormevex.mvp.entity;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.calvirio.sdk.model.RemoteControl;

public class CusRemoteControlBean {

    private String homeName;
    private int tId;

    public String getHomeName() {
        return homeName;
    }

    public int gettId() {
        return tId;
    }

    public RemoteControl getRemoteControl() {
        return remoteControl;
    }

    public String getRemoteControlName() {
        return remoteControlName;
    }

    public String getRemoteControlRmodel() {
        return remoteControlRmodel;
    }


    public GizWifiDevice getGizWifiDevice() {
        return gizWifiDevice;
    }

    private RemoteControl remoteControl;
    private String remoteControlName;
    private String remoteControlRmodel;
    private GizWifiDevice gizWifiDevice;

    /**
     * Stores each argument as given, nulls included. Nothing is checked or copied, so the remote
     * and device objects are shared with the caller.
     */
    public CusRemoteControlBean(String homeName, int tId, RemoteControl remoteControl,
                                String remoteControlName,
                                String remoteControlRmodel,
                                GizWifiDevice gizWifiDevice) {
        this.homeName = homeName;
        this.tId = tId;
        this.remoteControl = remoteControl;
        this.remoteControlName = remoteControlName;
        this.remoteControlRmodel = remoteControlRmodel;
        this.gizWifiDevice = gizWifiDevice;
    }
}
