/*
 * Defines stepping an air conditioner's power, mode or temperature forward or back to get the key
 * code to send, plus reading and restoring its current status.
 */
package com.calvirio.sdk.model;

public interface AirEvent {
    boolean isOff();

    /**
     * 根据当前状态赋值
     */
    void setCurrStatus(Air air);

    /**
     * 当前状态
     */
    AirStatus getCurrStatus();

    /**
     * 指定集合反向的值
     */
    KeyCode getForwardValueByCatogery(AirConCatogery catogery);

    /**
     * 指定集合下一个的值
     */
    KeyCode getNextValueByCatogery(AirConCatogery catogery);

    /**
     * 获得指定集合的当前值
     */
    String getCurrValue(AirConCatogery catogery);

    /**
     * 判断空调当前是否有温度
     */
    boolean modeHasTemp();
}
