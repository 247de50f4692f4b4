/*
 * Holds a remote control together with six integer indexes named for mode, speed, two wind
 * directions, temperature and power. It is Parcelable: the remote is written first, then the six
 * ints in a fixed order that the Parcel constructor reads back in the same order. A change to one
 * side must be matched on the other.
 */
package com.dormevex.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvirio.sdk.model.RemoteControl;

public class MyAirStatus implements Parcelable {

    private RemoteControl remoteControl;

    /**
     * Each index starts at 0 until it is set. Nothing here bounds the values, so their valid range
     * is whatever the code reading them expects.
     */
    private int modeIndex;

    private int speedIndex;

    private int windUpIndex;

    private int windLeftIndex;

    private int tempIndex;

    private int powerIndex;


    public RemoteControl getRemoteControl() {
        return remoteControl;
    }

    public void setRemoteControl(RemoteControl remoteControl) {
        this.remoteControl = remoteControl;
    }

    public int getModeIndex() {
        return modeIndex;
    }

    public void setModeIndex(int modeIndex) {
        this.modeIndex = modeIndex;
    }

    public int getSpeedIndex() {
        return speedIndex;
    }

    public void setSpeedIndex(int speedIndex) {
        this.speedIndex = speedIndex;
    }

    public int getWindUpIndex() {
        return windUpIndex;
    }

    public void setWindUpIndex(int windUpIndex) {
        this.windUpIndex = windUpIndex;
    }

    public int getWindLeftIndex() {
        return windLeftIndex;
    }

    public void setWindLeftIndex(int windLeftIndex) {
        this.windLeftIndex = windLeftIndex;
    }

    public int getTempIndex() {
        return tempIndex;
    }

    public void setTempIndex(int tempIndex) {
        this.tempIndex = tempIndex;
    }

    public int getPowerIndex() {
        return powerIndex;
    }

    public void setPowerIndex(int powerIndex) {
        this.powerIndex = powerIndex;
    }

    /**
     * Returns the same static CREATOR instance declared below.
     */
    public static Creator<MyAirStatus> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the remote's class name along with its data, so readParcelable
        // needs a class loader that can load RemoteControl. A null remote is written as null and
        // read back as null.
        dest.writeParcelable(this.remoteControl, flags);
        dest.writeInt(this.modeIndex);
        dest.writeInt(this.speedIndex);
        dest.writeInt(this.windUpIndex);
        dest.writeInt(this.windLeftIndex);
        dest.writeInt(this.tempIndex);
        dest.writeInt(this.powerIndex);
    }

    public MyAirStatus() {
    }

    protected MyAirStatus(Parcel in) {
        this.remoteControl = in.readParcelable(RemoteControl.class.getClassLoader());
        this.modeIndex = in.readInt();
        this.speedIndex = in.readInt();
        this.windUpIndex = in.readInt();
        this.windLeftIndex = in.readInt();
        this.tempIndex = in.readInt();
        this.powerIndex = in.readInt();
    }

    public static final Creator<MyAirStatus> CREATOR = new Creator<MyAirStatus>() {
        @Override
        public MyAirStatus createFromParcel(Parcel source) {
            return new MyAirStatus(source);
        }

        @Override
        public MyAirStatus[] newArray(int size) {
            return new MyAirStatus[size];
        }
    };
}
