/*
 * Turns category steps into IR key names and looks them up in the remote's code map. Each category
 * keeps its current index in one shared array. setCurrStatus loads all six indexes from an Air,
 * and step moves one index, rebuilds keyValue from all current names and returns the matching
 * KeyCode. getCurrStatus reports every index and name with the last keyValue. Call setCurrStatus
 * first when stepping must start from a saved state, since the array starts all zero, which reads
 * as power off.
 */
package com.calvirio.sdk.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 空调遥控 v3版: AirV1Command plus speed and up/down, left/right swing. Power off is key "off";
 * every other state is mode + temperature (r and h only) + "_" + speed + "_" + up/down + "_" +
 * left/right, e.g. "r26_s0_u0_l0" or "a_s2_u1_l0".
 */
public class AirV3Command implements AirEvent, Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Name fragments for the categories beyond AirV1Constants; the current entry of each is joined
     * into the key string.
     */
    private static final String[] SPEED = {"s0", "s1", "s2", "s3"};
    private static final String[] WIND_UP = {"u0", "u1"};
    private static final String[] WIND_LEFT = {"l0", "l1"};
    // 当前下标, by AirConCatogery ordinal
    private int[] index = new int[AirConCatogery.values().length];
    /**
     * The key built by the last step, reported by getCurrStatus; empty before any step.
     */
    private String keyValue = "";
    /**
     * Key name to code; this class only reads it.
     */
    private HashMap<String, KeyCode> srcCode;

    public AirV3Command(HashMap<String, KeyCode> srcCode) {
        this.srcCode = srcCode;
    }

    /**
     * Maps a category to its list of key names; WindLeft is reached through the default branch.
     */
    private static String[] keys(AirConCatogery catogery) {
        switch (catogery) {
            case Power:
                return AirV1Constants.POWER;
            case Mode:
                return AirV1Constants.MODE;
            case Temp:
                return AirV1Constants.TEMP;
            case Speed:
                return SPEED;
            case WindUp:
                return WIND_UP;
            default:
                return WIND_LEFT;
        }
    }

    @Override
    public boolean isOff() {
        // Index 0 is POWER[0], "off".
        return index[AirConCatogery.Power.ordinal()] == 0;
    }

    @Override
    public void setCurrStatus(Air air) {
        // Indexes are stored as given; a value outside its list makes getCurrValue throw
        // ArrayIndexOutOfBoundsException.
        index[AirConCatogery.Power.ordinal()] = air.getAirSwitch();
        index[AirConCatogery.Mode.ordinal()] = air.getCurrMode();
        index[AirConCatogery.Temp.ordinal()] = air.getTemp();
        index[AirConCatogery.Speed.ordinal()] = air.getSpeed();
        index[AirConCatogery.WindUp.ordinal()] = air.getWindu();
        index[AirConCatogery.WindLeft.ordinal()] = air.getWindl();
    }

    @Override
    public AirStatus getCurrStatus() {
        AirStatus airStatus = new AirStatus();
        airStatus.setPower(getAirKey(AirConCatogery.Power));
        airStatus.setMode(getAirKey(AirConCatogery.Mode));
        airStatus.setTemp(getAirKey(AirConCatogery.Temp));
        airStatus.setSpeed(getAirKey(AirConCatogery.Speed));
        airStatus.setWindUp(getAirKey(AirConCatogery.WindUp));
        airStatus.setWindLeft(getAirKey(AirConCatogery.WindLeft));
        airStatus.setKeyValue(keyValue);
        return airStatus;
    }

    private AirKey getAirKey(AirConCatogery catogery) {
        return new AirKey(index[catogery.ordinal()], getCurrValue(catogery));
    }

    @Override
    public KeyCode getForwardValueByCatogery(AirConCatogery catogery) {
        // Moves one entry back, with the same clamping and wrapping as the forward step.
        return step(catogery, -1);
    }

    @Override
    public KeyCode getNextValueByCatogery(AirConCatogery catogery) {
        return step(catogery, 1);
    }

    /**
     * As AirV1Command: temperature stops at its ends, the others wrap around; a mode change resets
     * the temperature. Power off gives the "off" code; a missing state code on power on falls back
     * to "on".
     */
    private KeyCode step(AirConCatogery catogery, int delta) {
        int size = keys(catogery).length;
        int i = index[catogery.ordinal()] + delta;
        // Temperature clamps while the rest wrap, and adding size keeps the remainder non-negative
        // for delta -1. Example: Temp at 14 ("30") plus 1 stays 14; Speed at 3 plus 1 gives
        // (4+4)%4 = 0; Mode at 0 minus 1 gives (-1+5)%5 = 4, "w".
        i = catogery == AirConCatogery.Temp ? Math.max(0, Math.min(size - 1, i)) : (i + size) % size;
        index[catogery.ordinal()] = i;
        if (catogery == AirConCatogery.Mode) {
            // Switching to h (index 1) sets temperature index 6, "22"; switching to r (index 0)
            // sets index 10, "26"; other modes get 0, which their key leaves out.
            index[AirConCatogery.Temp.ordinal()] = i == 1 ? 6 : i == 0 ? 10 : 0;
        }
        // Example: mode r, temperature index 10 and speed, up and left all 0 give "r26_s0_u0_l0";
        // mode a gives "a_s0_u0_l0" because modeHasTemp is false. Stepping Power to off gives
        // "off" whatever the other indexes are.
        keyValue = catogery == AirConCatogery.Power && isOff() ? AirV1Constants.POWER[0]
                : getCurrValue(AirConCatogery.Mode) + (modeHasTemp() ? getCurrValue(AirConCatogery.Temp) : "") + "_"
                + getCurrValue(AirConCatogery.Speed) + "_" + getCurrValue(AirConCatogery.WindUp) + "_" + getCurrValue(AirConCatogery.WindLeft);
        // Null when the remote has no code for this combination; only a Power step gets a second
        // lookup.
        KeyCode template = srcCode.get(keyValue);
        if (template == null && catogery == AirConCatogery.Power) {
            // Looks up the bare power name, "on" after switching on.
            template = srcCode.get(getCurrValue(AirConCatogery.Power));
        }
        return template;
    }

    @Override
    public String getCurrValue(AirConCatogery catogery) {
        // Throws if the stored index lies outside the category's list.
        return keys(catogery)[index[catogery.ordinal()]];
    }

    @Override
    public boolean modeHasTemp() {
        // 只有MODE[0]与MODE[1]有温度
        return index[AirConCatogery.Mode.ordinal()] < 2;
    }
}
