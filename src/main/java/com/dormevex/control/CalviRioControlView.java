package com.dormevex.control;

import com.calvirio.sdk.model.RemoteControl;
import com.gizwits.gizwifisdk.api.GizWifiDevice;

/**
 * A view that DeviceControllerUtils reports sent commands to (the voice screen).
 */
public interface CalviRioControlView extends CalviRioDataView {
    void setMessage(String result, String command);

    void go2RemoteControlPage(RemoteControl remoteControl, GizWifiDevice device);

    void didSetCustomInfo(boolean success, GizWifiDevice device);
}
