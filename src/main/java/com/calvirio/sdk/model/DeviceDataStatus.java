/*
 * Outcomes passed to LearnCodeListener: data sent, learning succeeded, or learning failed.
 */
package com.calvirio.sdk.model;

public enum DeviceDataStatus {
    DATA_SEND_OK, DATA_LEARNING_SUCCESS, DATA_LEARNING_FAILED
}
