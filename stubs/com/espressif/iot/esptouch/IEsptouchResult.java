// Stand-in for EspTouch (com.espressif.iot.esptouch), not served by any registry: the members this app calls.
package com.espressif.iot.esptouch;

import java.net.InetAddress;

public interface IEsptouchResult {
    boolean isSuc();

    /** The device's MAC. */
    String getBssid();

    boolean isCancelled();

    InetAddress getInetAddress();
}
