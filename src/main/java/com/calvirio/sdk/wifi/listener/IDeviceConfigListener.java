package com.calvirio.sdk.wifi.listener;

import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;

/**
 * ClassName:IDeviceConfigListener <br/>
 * Function: 设备一键配置监听 <br/>
 */
public interface IDeviceConfigListener {

	/**
	 * 设备一键配置回调
	 *
	 * @param error
	 *            错误码
	 * @param did
	 *            设备did
	 * @param mac
	 *            设备mac
	 * @param productKey
	 *            设备productKey
	 */
	void didSetDeviceOnboarding(GizWifiErrorCode error, String did, String mac, String productKey);
}
