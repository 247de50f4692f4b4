/*
 * Holds one key definition: a key name, a source code, a short code, an optional type string and
 * an order number, as in the sample above. It is Parcelable, so it can be written to and read back
 * from an Android Parcel.
 */
package com.dormevex.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyCodeBean implements Parcelable {
    /**
     * kn : CH+
     * srcCode : 00ff20df
     * shortCode : 5589
     * order : 0
     */

    private String kn;
    private String srcCode;
    private String shortCode;
    private String type;
    private int order;

    public KeyCodeBean() {
    }

    /**
     * Leaves type null. writeToParcel still writes that null, and the Parcel constructor reads it
     * back as null.
     */
    public KeyCodeBean(String kn, String srcCode, String shortCode, int order) {
        this.kn = kn;
        this.srcCode = srcCode;
        this.shortCode = shortCode;
        this.order = order;
    }

    /**
     * Matches the four-argument form with type added in front. The parameter order differs from
     * the field declaration order.
     */
    public KeyCodeBean(String type, String kn, String srcCode, String shortCode, int order) {
        this.type = type;
        this.kn = kn;
        this.srcCode = srcCode;
        this.shortCode = shortCode;
        this.order = order;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKn() {
        return kn;
    }

    public void setKn(String kn) {
        this.kn = kn;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getShortCode() {
        return shortCode;
    }

    public void setShortCode(String shortCode) {
        this.shortCode = shortCode;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type is written first even though it is declared fourth. The Parcel constructor reads in
        // this write order, so a new field must be added at the same position in both methods.
        dest.writeString(this.type);
        dest.writeString(this.kn);
        dest.writeString(this.srcCode);
        dest.writeString(this.shortCode);
        dest.writeInt(this.order);
    }

    protected KeyCodeBean(Parcel in) {
        this.type = in.readString();
        this.kn = in.readString();
        this.srcCode = in.readString();
        this.shortCode = in.readString();
        this.order = in.readInt();
    }

    public static final Parcelable.Creator<KeyCodeBean> CREATOR = new Parcelable.Creator<KeyCodeBean>() {
        @Override
        public KeyCodeBean createFromParcel(Parcel source) {
            return new KeyCodeBean(source);
        }

        @Override
        public KeyCodeBean[] newArray(int size) {
            return new KeyCodeBean[size];
        }
    };
}
