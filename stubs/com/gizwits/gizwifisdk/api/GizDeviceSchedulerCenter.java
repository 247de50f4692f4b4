// Stand-in for the Gizwits SDK (com.gizwits.gizwifisdk), not served by any registry: the members this app calls.
package com.gizwits.gizwifisdk.api;

import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizDeviceSchedulerCenterListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Keeps each hub's timed tasks (by MAC) in the stand-in cloud. */
public class GizDeviceSchedulerCenter {
    /**
     * Tasks live only in this map, so they are gone when the process ends, unlike those kept in
     * the Gizwits cloud.
     */
    private static final Map<String, List<GizDeviceScheduler>> sSchedulers = new HashMap<>();
    private static GizDeviceSchedulerCenterListener sListener;

    public static void setListener(GizDeviceSchedulerCenterListener listener) {
        sListener = listener;
    }

    public static synchronized List<GizDeviceScheduler> getSchedulerListCloud(GizWifiDevice device) {
        return new ArrayList<>(of(device));
    }

    public static synchronized void createScheduler(String name, String notes, GizWifiDevice device,
                                                    GizDeviceScheduler scheduler, List<GizDeviceSchedulerTask> tasks) {
        scheduler.id = UUID.randomUUID().toString();
        scheduler.editSchedulerInfo(name, notes);
        scheduler.tasks = tasks;
        of(device).add(scheduler);
        updated(device);
    }

    /**
     * wifiKey and scheduler are ignored; the id alone selects what is removed.
     */
    public static synchronized void deleteScheduler(String id, String wifiKey, GizWifiDevice device, GizDeviceSchedulerSuper scheduler) {
        for (Iterator<GizDeviceScheduler> it = of(device).iterator(); it.hasNext(); ) {
            if (it.next().id.equals(id)) {
                it.remove();
            }
        }
        updated(device);
    }

    private static List<GizDeviceScheduler> of(GizWifiDevice device) {
        List<GizDeviceScheduler> list = sSchedulers.get(device.getMacAddress());
        if (list == null) {
            list = new ArrayList<>();
            sSchedulers.put(device.getMacAddress(), list);
        }
        return list;
    }

    private static void updated(final GizWifiDevice device) {
        final List<GizDeviceScheduler> list = new ArrayList<>(of(device));
        GizWifiSDK.MAIN.post(() -> {
            if (sListener != null) {
                sListener.didUpdateSchedulers(GizWifiErrorCode.GIZ_SDK_SUCCESS, device, list);
            }
        });
    }
}
