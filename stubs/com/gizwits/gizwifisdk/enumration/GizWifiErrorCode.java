// Stand-in for the Gizwits SDK (com.gizwits.gizwifisdk), not served by any registry: the members this app calls.
package com.gizwits.gizwifisdk.enumration;

public enum GizWifiErrorCode {
    GIZ_SDK_SUCCESS,
    GIZ_SDK_DEVICE_CONFIG_IS_RUNNING,
    GIZ_OPENAPI_TOKEN_INVALID,
    GIZ_OPENAPI_TOKEN_EXPIRED,
    GIZ_OPENAPI_DEVICE_NOT_FOUND,
    GIZ_OPENAPI_USERNAME_UNAVAILABLE,
    GIZ_OPENAPI_USERNAME_PASSWORD_ERROR,
    GIZ_OPENAPI_CODE_INVALID;

    public int getResult() {
        return ordinal();
    }
}
