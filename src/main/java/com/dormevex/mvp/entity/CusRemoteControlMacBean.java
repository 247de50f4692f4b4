package com.dormevex.mvp.entity;

import com.calvirio.sdk.model.RemoteControl;

/**
 * A newly added remote and the MAC of the hub it belongs to.
 */
public class CusRemoteControlMacBean {

    private RemoteControl remoteControl;
    private String mac;

    public CusRemoteControlMacBean(RemoteControl remoteControl, String mac) {
        this.remoteControl = remoteControl;
        this.mac = mac;
    }

    public RemoteControl getRemoteControl() {
        return remoteControl;
    }

    public String getMac() {
        return mac;
    }
}
