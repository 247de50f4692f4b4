package com.dormevex.control;

/**
 * Handler outcomes: progress, timeout, and success or failure, including engine id and bind steps.
 */
public enum HandlerKey {
    PROGRESS,//进度
    TIME_OUT,//超时
    SUCCESSFUL,//成功
    SUCCESSFUL_ENGINE,//处理引擎Id成功
    SUCCESSFUL_ENGINE_BIND,//处理引擎绑定成功
    FAILED_ENGINE_BIND,//处理引擎绑定失败
    FAILED//失败
}
