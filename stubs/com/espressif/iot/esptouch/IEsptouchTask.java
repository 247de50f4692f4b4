// Stand-in for EspTouch (com.espressif.iot.esptouch), not served by any registry: the members this app calls.
package com.espressif.iot.esptouch;

import java.util.List;

public interface IEsptouchTask {
    /** Blocks until the devices answered; the first result is never missing. */
    List<IEsptouchResult> executeForResults(int expectTaskResultCount);
}
