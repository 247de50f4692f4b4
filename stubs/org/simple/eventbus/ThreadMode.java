// Stand-in for AndroidEventBus (org.simple.eventbus), not served by any registry.
package org.simple.eventbus;

public enum ThreadMode {
    /** Delivered later on the main thread. */
    MAIN,
    /** Delivered at once on the posting thread. */
    POST,
    /** Delivered on a background thread. */
    ASYNC
}
