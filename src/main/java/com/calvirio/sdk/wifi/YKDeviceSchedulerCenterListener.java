/*
 * Adds nothing to GizDeviceSchedulerCenterListener; it only gives that type a name in this
 * package.
 */
package com.calvirio.sdk.wifi;

import com.gizwits.gizwifisdk.listener.GizDeviceSchedulerCenterListener;

public class YKDeviceSchedulerCenterListener extends GizDeviceSchedulerCenterListener {
}
