/*
 * Pairs an SDK error with the device type list from the same lookup, so a single object can be
 * passed on whichever way the call ended. Both fields are stored exactly as given and can be
 * replaced through setters.
 */
package com.dormevex.mvp.entity;

import com.calvirio.sdk.model.DeviceType;
import com.calvirio.sdk.model.YKError;

import java.util.List;

public class DeviceTypesBean {

    private YKError ykError;
    private List<DeviceType> deviceTypes;

    public DeviceTypesBean(YKError ykError, List<DeviceType> deviceTypes) {
        this.ykError = ykError;
        this.deviceTypes = deviceTypes;
    }

    public YKError getYkError() {
        return ykError;
    }

    public void setYkError(YKError ykError) {
        this.ykError = ykError;
    }

    public List<DeviceType> getDeviceTypes() {
        return deviceTypes;
    }

    public void setDeviceTypes(List<DeviceType> deviceTypes) {
        this.deviceTypes = deviceTypes;
    }

}
