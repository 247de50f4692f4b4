/*
 * Mutable static slot for the Gizwits app id, null until something assigns it.
 */
package com.calvirio.sdk.wifi;

public class YKConstant {
    public static String GIZ_APP_ID;
}
