package com.calvirio.sdk.ir;

import com.calvirio.sdk.model.BaseResult;
import com.calvirio.sdk.model.YKError;

/**
 * Called on the requesting thread.
 */
public interface YKanHttpListener {
    void onSuccess(BaseResult result);

    void onFail(YKError error);
}
