/*
 * Carries a remote's ids, type, version, compression flag and button map, and writes them to a
 * Parcel field by field. The button map goes through Java serialization, so KeyCode must stay
 * Serializable.
 */
package com.calvirio.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * A kept remote: from the IR cloud, then stored as Gson JSON in remote<mac>.json.
 */
public class RemoteControl extends BaseResult implements Parcelable {
    private String rid;
    private String name;
    private String rmodel;
    // 类型id, e.g. 7 空调
    private int tId;
    // 空调: 3 has speed and swing, else v1
    private int version;
    /**
     * The same compression flag as in MatchRemoteControl.
     */
    private int zip;
    private HashMap<String, KeyCode> rcCommand;

    public String getRid() {
        return rid;
    }

    public String getName() {
        return name;
    }

    public String getRmodel() {
        return rmodel;
    }

    public int gettId() {
        return tId;
    }

    public int getVersion() {
        return version;
    }

    public int getZip() {
        return zip;
    }

    public HashMap<String, KeyCode> getRcCommand() {
        return rcCommand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the constructor's reads exactly; the inherited code, error,
        // exception and request fields are not written, so they come back null.
        dest.writeString(this.rid);
        dest.writeString(this.name);
        dest.writeString(this.rmodel);
        dest.writeInt(this.tId);
        dest.writeInt(this.version);
        dest.writeInt(this.zip);
        // writeSerializable copies the whole map with Java serialization.
        dest.writeSerializable(this.rcCommand);
    }

    @SuppressWarnings("unchecked")
    protected RemoteControl(Parcel in) {
        this.rid = in.readString();
        this.name = in.readString();
        this.rmodel = in.readString();
        this.tId = in.readInt();
        this.version = in.readInt();
        this.zip = in.readInt();
        // Unchecked cast; the parcel holds the map that writeToParcel wrote.
        this.rcCommand = (HashMap<String, KeyCode>) in.readSerializable();
    }

    /**
     * Required by Parcelable; rebuilds each instance through the protected constructor.
     */
    public static final Parcelable.Creator<RemoteControl> CREATOR = new Parcelable.Creator<RemoteControl>() {
        @Override
        public RemoteControl createFromParcel(Parcel source) {
            return new RemoteControl(source);
        }

        @Override
        public RemoteControl[] newArray(int size) {
            return new RemoteControl[size];
        }
    };
}
