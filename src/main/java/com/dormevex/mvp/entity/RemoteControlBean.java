/*
 * Pairs an SDK error with the single remote control fetched by the same call, so one object
 * carries either result. Both fields are stored as passed and can be replaced through setters.
 */
package com.dormevex.mvp.entity;

import com.calvirio.sdk.model.RemoteControl;
import com.calvirio.sdk.model.YKError;

public class RemoteControlBean {

    private YKError ykError;
    private RemoteControl remoteControl;

    public RemoteControlBean(YKError ykError, RemoteControl remoteControl) {
        this.ykError = ykError;
        this.remoteControl = remoteControl;
    }

    public YKError getYkError() {
        return ykError;
    }

    public void setYkError(YKError ykError) {
        this.ykError = ykError;
    }

    public RemoteControl getRemoteControl() {
        return remoteControl;
    }

    public void setRemoteControl(RemoteControl remoteControl) {
        this.remoteControl = remoteControl;
    }
}
