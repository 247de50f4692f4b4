/*
 * Holds what one image load needs, set through a Builder and read back by getters. The URL, target
 * view, placeholder and error image use fields inherited from ImageConfig. Fallback, corner radius
 * and an optional Glide transformation are kept here. The remaining getters return fixed values
 * whatever the Builder was given.
 */
package com.jason.commonsdk.imgaEngine.config;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jess.arms.http.imageloader.ImageConfig;

/** One picture to load, as CommonGlideImageLoaderStrategy reads it; built with {@link #builder()}. */
public class CommonImageConfigImpl extends ImageConfig {
    /**
     * This is a resource id, and it stays 0 unless the builder sets it.
     */
    private int fallback;
    /**
     * A value of 0 or less means no rounded corners, as isImageRadius shows.
     */
    private int imageRadius;
    private BitmapTransformation transformation;

    /**
     * Copies every builder value, so changing the builder after build() does not change this
     * config.
     */
    private CommonImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.errorPic = builder.errorPic;
        this.fallback = builder.fallback;
        this.imageRadius = builder.imageRadius;
        this.transformation = builder.transformation;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getFallback() {
        return fallback;
    }

    /**
     * This is true only for a positive radius, so an unset radius of 0 or a negative value gives
     * none.
     */
    public boolean isImageRadius() {
        return imageRadius > 0;
    }

    public int getImageRadius() {
        return imageRadius;
    }

    /**
     * May be null when the builder was given no transformation.
     */
    public BitmapTransformation getTransformation() {
        return transformation;
    }

    // Options no caller sets: Glide's defaults.

    public int getCacheStrategy() {
        // This stays 0 whatever the builder holds.
        return 0;
    }

    public boolean isCrossFade() {
        return false;
    }

    public boolean isBlurImage() {
        return false;
    }

    public int getBlurValue() {
        return 0;
    }

    /**
     * No drawable placeholder is ever provided here; placeholders come only as the resource id in
     * the inherited field.
     */
    public Drawable getPlaceHolderDrawble() {
        return null;
    }

    /**
     * A resize of 0 by 0 is reported for every config.
     */
    public int getResizeX() {
        return 0;
    }

    public int getResizeY() {
        return 0;
    }

    public boolean isCropCenter() {
        return false;
    }

    public boolean isCropCircle() {
        return false;
    }

    public DecodeFormat decodeFormate() {
        return null;
    }

    public boolean isFitCenter() {
        return false;
    }

    /**
     * Always null; the single target is the inherited imageView.
     */
    public ImageView[] getImageViews() {
        return null;
    }

    public boolean isClearDiskCache() {
        return false;
    }

    public boolean isClearMemory() {
        return false;
    }

    /**
     * Unset fields keep Java's defaults of 0 or null, which the getters above read as none.
     */
    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private int errorPic;
        private int fallback;
        private int imageRadius;
        private BitmapTransformation transformation;

        /**
         * The private constructor keeps builder() as the only way to get a Builder.
         */
        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder fallback(int fallback) {
            this.fallback = fallback;
            return this;
        }

        public Builder imageRadius(int imageRadius) {
            this.imageRadius = imageRadius;
            return this;
        }

        public Builder transformation(BitmapTransformation transformation) {
            this.transformation = transformation;
            return this;
        }

        /**
         * Each call makes a new config, so one builder can produce several configs.
         */
        public CommonImageConfigImpl build() {
            return new CommonImageConfigImpl(this);
        }
    }
}
