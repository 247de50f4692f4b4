/*
 * Scene list answer holding DataBean entries, each with a scene's id, name, image, time and
 * weekdays plus a local isAdd flag. DataBean is Parcelable so a scene can be passed between
 * Android components. Its no-argument constructor allows an empty entry, such as one marked with
 * setAdd(true). The Parcel must be written and read in one order: id, name, image, time, weeks,
 * isAdd.
 */
package com.dormevex.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's scenes. scene_weeks is a comma-separated list of days (0 = Sunday), scene_time "H:mm".
 */
public class ScenesBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private int scene_id;
        private String scene_name;
        private String scene_img;
        private String scene_time;
        private String scene_weeks;
        /**
         * Local only: marks the trailing "添加场景" entry.
         */
        private boolean isAdd;

        /**
         * Creates an entry with id 0, null strings and isAdd false.
         */
        public DataBean() {
        }

        public int getScene_id() {
            return scene_id;
        }

        public String getScene_name() {
            return scene_name;
        }

        /**
         * Only the name and the isAdd flag can be changed after creation.
         */
        public void setScene_name(String scene_name) {
            this.scene_name = scene_name;
        }

        public String getScene_img() {
            return scene_img;
        }

        public String getScene_time() {
            return scene_time;
        }

        /**
         * Returned as stored, for example "1,3,5" for Monday, Wednesday and Friday; splitting it
         * is up to the caller.
         */
        public String getScene_weeks() {
            return scene_weeks;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.scene_id);
            dest.writeString(this.scene_name);
            dest.writeString(this.scene_img);
            dest.writeString(this.scene_time);
            dest.writeString(this.scene_weeks);
            // isAdd is sent as one byte, 1 or 0, so the local flag survives the Parcel.
            dest.writeByte(this.isAdd ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads the fields in the exact order writeToParcel wrote them; reordering one side
         * without the other misreads every later field.
         */
        protected DataBean(Parcel in) {
            this.scene_id = in.readInt();
            this.scene_name = in.readString();
            this.scene_img = in.readString();
            this.scene_time = in.readString();
            this.scene_weeks = in.readString();
            this.isAdd = in.readByte() != 0;
        }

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
