/*
 * Device type list answer; rs holds the types from the response.
 */
package com.calvirio.sdk.model;

import java.util.List;

public class DeviceTypeResult extends BaseResult {
    private List<DeviceType> rs;

    public List<DeviceType> getRs() {
        return rs;
    }
}
