/*
 * Device type id and name, able to travel between Android components as a Parcel.
 */
package com.calvirio.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceType implements Parcelable {
    private int tid;
    private String name;

    public int getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes tid and then name; the Parcel constructor must read them in that same order, or
        // the fields decode wrongly.
        dest.writeInt(this.tid);
        dest.writeString(this.name);
    }

    protected DeviceType(Parcel in) {
        this.tid = in.readInt();
        this.name = in.readString();
    }

    /**
     * Required by Parcelable; rebuilds each instance through the protected constructor.
     */
    public static final Parcelable.Creator<DeviceType> CREATOR = new Parcelable.Creator<DeviceType>() {
        @Override
        public DeviceType createFromParcel(Parcel source) {
            return new DeviceType(source);
        }

        @Override
        public DeviceType[] newArray(int size) {
            return new DeviceType[size];
        }
    };
}
