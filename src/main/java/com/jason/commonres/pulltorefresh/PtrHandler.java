package com.jason.commonres.pulltorefresh;

public interface PtrHandler {

    /** The user pulled far enough (or autoRefresh was called); end it with frame.refreshComplete(). */
    void onRefreshBegin(PtrFrameLayout frame);
}
