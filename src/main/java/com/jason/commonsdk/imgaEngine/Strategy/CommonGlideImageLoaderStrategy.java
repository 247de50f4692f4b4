/*
 * Glide-backed image loading for the arms image loader. loadImage turns a CommonImageConfigImpl
 * into one GlideRequest by applying each enabled option, then loads into the config's ImageView.
 * clear cancels requests on the given views and can empty Glide's disk and memory caches. All
 * input comes from the config, and no state is kept between calls.
 */
package com.jason.commonsdk.imgaEngine.Strategy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jason.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.imageloader.glide.BlurTransformation;
import com.jess.arms.http.imageloader.glide.GlideAppliesOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.utils.Preconditions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class CommonGlideImageLoaderStrategy implements BaseImageLoaderStrategy<CommonImageConfigImpl>, GlideAppliesOptions {

    /**
     * Fails fast when the context, config, URL or ImageView is missing, and an empty URL counts as
     * missing. Options are then added in a fixed order before into() submits the load.
     */
    @Override
    public void loadImage(Context ctx, CommonImageConfigImpl config) {
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        if (TextUtils.isEmpty(config.getUrl())){
            throw new NullPointerException("Url is required");
        }
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");
        GlideRequest<Drawable> drawableRequest =
                GlideArms.with(ctx)
                        .load(config.getUrl());
        // Codes: 0 ALL, 1 NONE, 2 RESOURCE, 3 DATA, 4 AUTOMATIC. Any other value, e.g. 5 or -1,
        // falls back to ALL like 0.
        switch (config.getCacheStrategy()) {
            case 0:
                drawableRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
            case 1:
                drawableRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case 2:
                drawableRequest.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;
            case 3:
                drawableRequest.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;
            case 4:
                drawableRequest.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
            default:
                drawableRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
        }
        //淡入淡出效果
        if (config.isCrossFade()) {
            drawableRequest.transition(DrawableTransitionOptions.withCrossFade());
        }
        //图圆角效果
        if (config.isImageRadius()) {
            drawableRequest.transform(new RoundedCorners(config.getImageRadius()));
        }
        //高斯模糊
        if (config.isBlurImage()) {
            drawableRequest.transform(new BlurTransformation(config.getBlurValue()));
        }
        if (config.getTransformation() != null) {
            drawableRequest.transform(config.getTransformation());
        }
        // The drawable placeholder is set first and the resource placeholder after it, so when
        // both are given the resource id is the last one applied.
        if (config.getPlaceHolderDrawble() !=null){
            drawableRequest.placeholder(config.getPlaceHolderDrawble());
        }
        // Zero means "not set" for resource ids here and below, since 0 is never a valid Android
        // resource id.
        if (config.getPlaceholder() != 0) {
            drawableRequest.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            drawableRequest.error(config.getErrorPic());
        }
        if (config.getFallback() != 0) {
            drawableRequest.fallback(config.getFallback());
        }
        // Both sizes must be nonzero: a 200 by 0 config skips override and keeps Glide's default
        // sizing.
        if (config.getResizeX() != 0 && config.getResizeY() != 0) {
            drawableRequest.override(config.getResizeX(), config.getResizeY());
        }
        if (config.isCropCenter()) {
            drawableRequest.centerCrop();
        }
        if (config.isCropCircle()) {
            drawableRequest.circleCrop();
        }
        if (config.decodeFormate() != null) {
            drawableRequest.format(config.decodeFormate());
        }
        if (config.isFitCenter()) {
            drawableRequest.fitCenter();
        }
        // Every option must be set before this call, because the request is submitted here.
        drawableRequest.into(config.getImageView());
    }

    /**
     * Clears each listed view's request through the RequestManager for ctx. clearDiskCache runs on
     * the io scheduler because Glide forbids it on the main thread, and clearMemory runs on the
     * main thread, where Glide requires it.
     */
    @Override
    public void clear(final Context ctx, CommonImageConfigImpl config) {
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");

        // A null or empty array skips view clearing, but the cache flags are still honored.
        if (config.getImageViews() != null && config.getImageViews().length > 0) {
            for (ImageView imageView : config.getImageViews()) {
                GlideArms.get(ctx).getRequestManagerRetriever().get(ctx).clear(imageView);
            }
        }

        if (config.isClearDiskCache()) {
            Observable.just(0)
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(@NonNull Integer integer) throws Exception {
                            Glide.get(ctx).clearDiskCache();
                        }
                    });
        }

        if (config.isClearMemory()) {
            Observable.just(0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(@NonNull Integer integer) throws Exception {
                            Glide.get(ctx).clearMemory();
                        }
                    });
        }
    }

    /**
     * Only logs and leaves the builder unchanged, so Glide keeps its default global options.
     */
    @Override
    public void applyGlideOptions(Context context, GlideBuilder builder) {
        Timber.w("applyGlideOptions");
    }
}
