/*
 * Room list answer holding a status code and DataBean entries, each with a room id, a name and a
 * checked flag kept only on the device. DataBean is Parcelable so rooms can be passed between
 * Android components. writeToParcel and the Parcel constructor must use the same field order (id,
 * name, checked), or values read back shift into the wrong fields.
 */
package com.dormevex.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The rooms a device or control can be placed in.
 */
public class HomePropertiesBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private int house_id;
        private String house_name;
        /**
         * Local only: the room is picked on screen.
         */
        private boolean checked;

        /**
         * Builds a room from a flag and a name only, so house_id stays 0.
         */
        public DataBean(boolean checked, String house_name) {
            this.checked = checked;
            this.house_name = house_name;
        }

        public int getHouse_id() {
            return house_id;
        }

        public String getHouse_name() {
            return house_name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.house_id);
            dest.writeString(this.house_name);
            // The boolean is stored as one byte, 1 for true and 0 for false; the constructor turns
            // any non-zero byte back into true.
            dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        }

        protected DataBean(Parcel in) {
            this.house_id = in.readInt();
            this.house_name = in.readString();
            this.checked = in.readByte() != 0;
        }

        /**
         * Android uses this to rebuild DataBean objects and arrays from a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
