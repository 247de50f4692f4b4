package com.calvirio.sdk.ir;

public interface InitYkanListener {
    void onInitStart();

    /**
     * @param code 1 success, 0 failure (msg says why)
     */
    void onInitFinish(int code, String msg);
}
