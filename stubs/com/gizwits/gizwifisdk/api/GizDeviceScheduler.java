// Stand-in for the Gizwits SDK (com.gizwits.gizwifisdk), not served by any registry: the members this app calls.
package com.gizwits.gizwifisdk.api;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/** A timed task of a hub: the data points to write (attrs) and its tasks. */
public class GizDeviceScheduler extends GizDeviceSchedulerSuper {
    String name;
    String notes;
    ConcurrentHashMap<String, Object> attrs;
    List<GizDeviceSchedulerTask> tasks;

    public void setAttrs(ConcurrentHashMap<String, Object> attrs) {
        this.attrs = attrs;
    }

    public void editSchedulerInfo(String name, String notes) {
        this.name = name;
        this.notes = notes;
    }
}
