/*
 * Describes a household device category so it can pass between Android components. It holds a type
 * name and a list of subtypes. Each subtype has a name, a picture path and a list of brands, and
 * each brand has a brand name and a section name. All three levels implement Parcelable. Each one
 * writes its fields in a fixed order that its Parcel constructor reads back in the same order, and
 * nested lists are rebuilt using the element class's class loader.
 */
package com.dormevex.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HouseholdBean implements Parcelable {

    /**
     * typeName : 电视盒子
     * content : [{"brands":[{"brandName":"NEW_人体感应","sectionName":"NEW"},{"brandName":"NEW_人体感应","sectionName":"NEW"},{"brandName":"NEW_人体感应","sectionName":"NEW"},{"brandName":"NEW_人体感应","sectionName":"NEW"}],"householdTypeName":"浇花","householdTypePic":"/upload/device_brand_image/商标/dyhz.png"},{"brands":[{"brandName":"HOT_人体感应","sectionName":"HOT"},{"brandName":"HOT_人体感应","sectionName":"HOT"},{"brandName":"HOT_人体感应","sectionName":"HOT"},{"brandName":"HOT_人体感应","sectionName":"HOT"}],"householdTypeName":"浇水","householdTypePic":"/upload/device_brand_image/商标/dyhz.png"},{"brands":[{"brandName":"NEW_人体感应","sectionName":"NEW"},{"brandName":"NEW_人体感应","sectionName":"NEW"},{"brandName":"NEW_人体感应","sectionName":"NEW"},{"brandName":"NEW_人体感应","sectionName":"NEW"}],"householdTypeName":"FFF","householdTypePic":"/upload/device_brand_image/商标/dyhz.png"}]
     */

    public String typeName;
    /**
     * Public and mutable. After unparcelling it is always a freshly created ArrayList.
     */
    public ArrayList<ContentBean> content;

    public static class ContentBean implements Parcelable {
        /**
         * brands : [{"brandName":"NEW_人体感应","sectionName":"NEW"},{"brandName":"NEW_人体感应","sectionName":"NEW"},{"brandName":"NEW_人体感应","sectionName":"NEW"},{"brandName":"NEW_人体感应","sectionName":"NEW"}]
         * householdTypeName : 浇花
         * householdTypePic : /upload/device_brand_image/商标/dyhz.png
         */

        public ArrayList<BrandsBean> brands;
        public String householdTypeName;
        public String householdTypePic;

        public static class BrandsBean implements Parcelable {
            /**
             * brandName : NEW_人体感应
             * sectionName : NEW
             */

            public String sectionName;
            public String brandName;

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // sectionName is written first and brandName second. The Parcel constructor reads
                // them in this same order, otherwise the two values would swap.
                dest.writeString(this.sectionName);
                dest.writeString(this.brandName);
            }

            public BrandsBean() {
            }

            protected BrandsBean(Parcel in) {
                this.sectionName = in.readString();
                this.brandName = in.readString();
            }

            /**
             * Android finds this static CREATOR field by name to rebuild a BrandsBean from a
             * Parcel, and unparcelling the class fails without it.
             */
            public static final Parcelable.Creator<BrandsBean> CREATOR = new Parcelable.Creator<BrandsBean>() {
                @Override
                public BrandsBean createFromParcel(Parcel source) {
                    return new BrandsBean(source);
                }

                @Override
                public BrandsBean[] newArray(int size) {
                    return new BrandsBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The two strings are written before the brand list, even though brands is declared
            // first. The Parcel constructor follows this write order, not the declaration order.
            dest.writeString(this.householdTypeName);
            dest.writeString(this.householdTypePic);
            // writeList writes each brand as a tagged value that includes its class name, so the
            // reader must supply a class loader that can find BrandsBean.
            dest.writeList(this.brands);
        }

        public ContentBean() {
        }

        protected ContentBean(Parcel in) {
            this.householdTypeName = in.readString();
            this.householdTypePic = in.readString();
            // The list is created before readList runs because readList adds into an existing list
            // rather than returning one. Passing BrandsBean's loader lets the written class names
            // resolve.
            this.brands = new ArrayList<>();
            in.readList(this.brands, BrandsBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<ContentBean> CREATOR = new Parcelable.Creator<ContentBean>() {
            @Override
            public ContentBean createFromParcel(Parcel source) {
                return new ContentBean(source);
            }

            @Override
            public ContentBean[] newArray(int size) {
                return new ContentBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.typeName);
        // The same scheme one level up: each ContentBean goes through writeList and in turn writes
        // its own brand list.
        dest.writeList(this.content);
    }

    public HouseholdBean() {
    }

    protected HouseholdBean(Parcel in) {
        this.typeName = in.readString();
        // A fresh list filled by readList, so content is never null after reading.
        this.content = new ArrayList<>();
        in.readList(this.content, ContentBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<HouseholdBean> CREATOR = new Parcelable.Creator<HouseholdBean>() {
        @Override
        public HouseholdBean createFromParcel(Parcel source) {
            return new HouseholdBean(source);
        }

        @Override
        public HouseholdBean[] newArray(int size) {
            return new HouseholdBean[size];
        }
    };
}
