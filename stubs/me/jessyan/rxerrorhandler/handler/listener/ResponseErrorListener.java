// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), not served by any registry.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/** Told of every request that failed. */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
