// Stand-in for the Gizwits SDK (com.gizwits.gizwifisdk), not served by any registry: the members this app calls.
package com.gizwits.gizwifisdk.listener;

import com.gizwits.gizwifisdk.api.GizDeviceScheduler;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;

import java.util.List;

/** Told on the main thread when a hub's timed tasks change. */
public class GizDeviceSchedulerCenterListener {
    public void didUpdateSchedulers(GizWifiErrorCode result, GizWifiDevice device, List<GizDeviceScheduler> schedulerList) {
    }
}
