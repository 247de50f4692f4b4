package com.calvirio.sdk.wifi;

import android.text.TextUtils;
import android.util.Base64;

import com.gizwits.gizwifisdk.api.GizDeviceScheduler;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerSuper;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerTask;
import com.gizwits.gizwifisdk.api.GizWifiDevice;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ClassName:YKSchedulerCenter <br/>
 * Function: 管理定时任务类 <br/>
 */
public class YKSchedulerCenter {

	/**
	 * 获取用户当前设备定时任务列表
	 *
	 * @param device
	 *          设备
	 * @return 返回定时任务列表
	 */
	public static List<GizDeviceScheduler> getSchedulerList(GizWifiDevice device) {

		return GizDeviceSchedulerCenter.getSchedulerListCloud(device);
	}

	/**
	 * 定时任务中心监听设置
	 *
	 * @param listener
	 *          监听设置
	 */
	public static void setListener(YKDeviceSchedulerCenterListener listener) {
		GizDeviceSchedulerCenter.setListener(listener);
	}

	/**
	 * 设置并创建定时任务
	 *
	 * @param name
	 * @param notes
	 * @param device
	 * @param scheduler
	 * @param tasks
	 * @param rcd
	 */
	public static void createScheduler(String name, String notes, GizWifiDevice device,
																		 GizDeviceScheduler scheduler, List<GizDeviceSchedulerTask> tasks, String rcd){

		NativeCrypt nc = new NativeCrypt();
		final byte[] origin = nc.getCmdBytes(rcd);
		String contro = Base64.encodeToString(origin, Base64.DEFAULT);
		ConcurrentHashMap<String, Object> attrMap = new ConcurrentHashMap<>();
		// 用户添加定时属性存为原始cmd
		attrMap.put("cmd_key", contro);
		scheduler.setAttrs(attrMap);
		GizDeviceSchedulerCenter.createScheduler(name, notes, device, scheduler, tasks);
	}

	/**
	 * 编辑定时
	 *
	 * @param name
	 * @param notes
	 * @param scheduler
	 * @param rcd
	 */
	public static void editScheduler(String name, String notes,GizDeviceScheduler scheduler, String rcd){

		if (!TextUtils.isEmpty(rcd)) {
			NativeCrypt nc = new NativeCrypt();
			final byte[] origin = nc.getCmdBytes(rcd);
			String contro = Base64.encodeToString(origin, Base64.DEFAULT);
			ConcurrentHashMap<String, Object> attrMap = new ConcurrentHashMap<>();
			attrMap.put("cmd_key", contro);
			scheduler.setAttrs(attrMap);
			scheduler.editSchedulerInfo(name, notes);
		}
	}

	/**
	 * 删除定时
	 *
	 * @param id
	 * @param wifiKey
	 * @param device
	 * @param scheduler
	 */
	public static void deleteScheduler(String id, String wifiKey, GizWifiDevice device,	GizDeviceSchedulerSuper scheduler ){
		GizDeviceSchedulerCenter.deleteScheduler(id,wifiKey,device,scheduler);
	}
}
