/*
 * Binds list rows of GoldListBean items. The title goes into tv_name. When the screenshot exists
 * and has a non-empty URL, the image is loaded into iv_avatar through the AppComponent's
 * ImageLoader; otherwise a bundled logo is shown.
 */
package com.dormevex.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormevex.R;
import com.dormevex.mvp.entity.GoldListBean;
import com.jason.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 主页适配器
 */

public class NewGoldHomeAdapter extends BaseQuickAdapter<GoldListBean, BaseViewHolder> {

    /**
     * Both are resolved once in the constructor from the given context's AppComponent.
     */
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    private Context mContext;

    public NewGoldHomeAdapter(int layoutResId, Context context, List<GoldListBean> data) {
        super(layoutResId, data);
        mContext = context;
        mAppComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoldListBean item) {

        //gold 标题
        Observable.just(item.getTitle()).subscribe(new Consumer<String>() {

            // Observable.just emits the title once, and with no scheduler set accept runs on the
            // calling thread, so the text is set synchronously during convert; a null title makes
            // Observable.just throw NullPointerException.
            @Override
            public void accept(String s) throws Exception {
                //gold 标题
                helper.setText(R.id.tv_name, s);
            }
        });

        // A missing screenshot object and an empty URL both fall back to the logo, and setting it
        // explicitly also replaces any image left on a recycled row.
        if (item.getScreenshot() != null && !TextUtils.isEmpty(item.getScreenshot().getUrl())) {
            mImageLoader.loadImage(mContext, CommonImageConfigImpl
                    .builder()
                    .url(item.getScreenshot().getUrl())
                    .imageView(((ImageView) helper.getView(R.id.iv_avatar)))
                    .build());
        } else {
            helper.setImageResource(R.id.iv_avatar, R.mipmap.gold_ic_logo);
        }

    }


    protected void onRelease() {

    }

}
