/*
 * Categories whose ordinals index AirV3Command's per-category state array.
 */
package com.calvirio.sdk.model;

public enum AirConCatogery {
    Power, Mode, Temp, Speed, WindUp, WindLeft
}
