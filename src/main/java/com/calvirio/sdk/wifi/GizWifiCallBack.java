package com.calvirio.sdk.wifi;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;

import java.util.List;

/**
 * GizWifi的回调类
 */
public class GizWifiCallBack {

    /**
     * 发现设备列表的回调
     *
     * @param result     错误码
     * @param deviceList 设备列表
     */
    public void discoveredrCb(GizWifiErrorCode result,
                              List<GizWifiDevice> deviceList) {
    }

    /**
     * 解除绑定的回调
     *
     * @param result 错误码
     * @param did    设备did
     */
    public void didUnbindDeviceCb(GizWifiErrorCode result, String did) {
    }

    /**
     * 设置模组Onboarding的回调
     *
     * @param result     错误码
     * @param mac        模组mac地址
     * @param did        模组did
     * @param productKey 产品标示ProductKey
     */
    public void setDeviceOnboardingCb(GizWifiErrorCode result, String mac,
                                      String did, String productKey) {
    }


    /**
     * 注册用户的回调
     *
     * @param result 错误码
     * @param uid    用户id
     * @param token  令牌
     */
    public void registerUserCb(GizWifiErrorCode result, String uid, String token) {
    }


    /**
     * 用户登录的回调
     *
     * @param result 错误码
     * @param uid    用户id
     * @param token  令牌
     */
    public void userLoginCb(GizWifiErrorCode result, String uid, String token) {
    }


    /**
     * 获取短信验证码回调
     *
     * @param result
     */
    public void didRequestSendPhoneSMSCodeCb(
            GizWifiErrorCode result) {
    }


    /**
     * 修改密码的回调
     */
    public void didChangeUserPasswordCd(GizWifiErrorCode result) {
    }

}
