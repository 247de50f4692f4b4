/*
 * Holds six integer indexes, one per air-conditioner category, which a caller fills through the
 * setters before passing the object on.
 */
package com.calvirio.sdk.model;

import android.content.Context;

/**
 * A saved air-conditioner state, as indexes into the key lists, handed to AirEvent.setCurrStatus.
 */
public class Air {
    private int airSwitch;
    private int currMode;
    private int temp;
    private int speed;
    private int windu;
    private int windl;

    /**
     * Every index starts at 0, which AirV3Command.setCurrStatus reads as power "off", mode "r",
     * temperature "16", "s0", "u0" and "l0".
     */
    public Air(Context context, RemoteControl remoteControl) {
    }

    public int getAirSwitch() {
        return airSwitch;
    }

    public void setAirSwitch(int airSwitch) {
        this.airSwitch = airSwitch;
    }

    public int getCurrMode() {
        return currMode;
    }

    public void setCurrMode(int currMode) {
        this.currMode = currMode;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getWindu() {
        return windu;
    }

    public void setWindu(int windu) {
        this.windu = windu;
    }

    public int getWindl() {
        return windl;
    }

    public void setWindl(int windl) {
        this.windl = windl;
    }
}
