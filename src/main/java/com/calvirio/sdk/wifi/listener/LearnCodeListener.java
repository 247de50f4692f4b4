/*
 * Receives device data together with whether sending or learning succeeded.
 */
package com.calvirio.sdk.wifi.listener;

import com.calvirio.sdk.model.DeviceDataStatus;

public interface LearnCodeListener {
    void didReceiveData(DeviceDataStatus status, String data);
}
