/*
 * Lazily creates one shared MessageCenter on first request; getInstance is synchronized, so
 * concurrent first calls all receive the same object.
 */
package com.calvirio.sdk.giz;

import android.content.Context;

public class MessageCenter {
    private static MessageCenter messageCenter;

    private MessageCenter() {
    }

    public static synchronized MessageCenter getInstance(Context ctx) {
        if (messageCenter == null) {
            messageCenter = new MessageCenter();
        }
        return messageCenter;
    }
}
