/*
 * Holds a scheduler id, which can only be set; the class has no getter.
 */
package com.calvirio.sdk.wifi;

public class SchedulerUpdateResult {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
