package com.calvirio.sdk.ir;

/**
 * 红外Interface 接口
 */
public interface YkanIRInterface {

    /**
     * 初始化请求
     * @return :服务端返回值
     */
    public String init();

    /**
     * 获取类型列表
     */
    void getDeviceType(String sessionID,YKanHttpListener listener);

    /**
     *  通过类型获取品牌
     * @param type :类型ID
     */
    void getBrandsByType(String sessionID ,int type,YKanHttpListener listener);

    /**
     *  获取匹配遥控器
     * @param brandId:品牌id
     * @param type          :遥控器类型ID
     */
    void getRemoteMatched(String sessionID ,int brandId, int type,YKanHttpListener listener);

    /**
     *  获取遥控器详情
     * @param remote 遥控器Id
     */
    void getRemoteDetails(String sessionID ,String remote,YKanHttpListener listener);
}
