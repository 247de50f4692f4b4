/*
 * Scene picture list answer holding a status code and ScenePicBean entries, each an id and an
 * image URL. ScenePicBean is Parcelable so a picture can be handed between Android components.
 * Writing and reading keep the same order, id first and then URL.
 */
package com.dormevex.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The pictures a scene can use; img_id is sent back when the scene is saved.
 */
public class ScenePicsResponse {

    private int code;
    private List<ScenePicBean> data;

    public int getCode() {
        return code;
    }

    public List<ScenePicBean> getData() {
        return data;
    }

    public static class ScenePicBean implements Parcelable {
        private int img_id;
        private String img_url;

        /**
         * Lets an entry be built directly from an id and a URL.
         */
        public ScenePicBean(int img_id, String img_url) {
            this.img_id = img_id;
            this.img_url = img_url;
        }

        public int getImg_id() {
            return img_id;
        }

        public String getImg_url() {
            return img_url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.img_id);
            dest.writeString(this.img_url);
        }

        /**
         * Reads back in the order writeToParcel wrote, the int first and then the string; a change
         * on one side must be mirrored here or the Parcel is misread.
         */
        protected ScenePicBean(Parcel in) {
            this.img_id = in.readInt();
            this.img_url = in.readString();
        }

        /**
         * Android uses this to rebuild entries and arrays from a Parcel.
         */
        public static final Creator<ScenePicBean> CREATOR = new Creator<ScenePicBean>() {
            @Override
            public ScenePicBean createFromParcel(Parcel source) {
                return new ScenePicBean(source);
            }

            @Override
            public ScenePicBean[] newArray(int size) {
                return new ScenePicBean[size];
            }
        };
    }
}
