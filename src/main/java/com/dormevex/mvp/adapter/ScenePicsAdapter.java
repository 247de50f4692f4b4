/*
 * Shows scene pictures two per row and, when one is tapped, hands that picture back to the calling
 * Activity with result code 100 and closes it. The context passed in must be that Activity, since
 * the click handler casts it. The image loader is fetched once from the app component in the
 * constructor and reused for every row.
 */
package com.dormevex.mvp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormevex.R;
import com.dormevex.mvp.entity.ScenePicsResponse;
import com.jason.commonres.utils.ScreenUtil;
import com.jason.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class ScenePicsAdapter extends BaseQuickAdapter<ScenePicsResponse.ScenePicBean,BaseViewHolder> {

    private Context mContext;
    private final AppComponent mAppComponent;
    private final ImageLoader mImageLoader;

    public ScenePicsAdapter(Context context,int layoutResId, List<ScenePicsResponse.ScenePicBean> data) {
        super(layoutResId, data);
        mContext = context;
        mAppComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ScenePicsResponse.ScenePicBean bean) {
        ImageView imageView = (ImageView) holder.getView(R.id.scene_pic);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();

        // Cell size comes from the screen width. Example on a 1080 px screen: margin
        // (int)(1080*0.0333)=35, width (int)(1045/2f)=522, height (int)(522*0.48)=250, so two
        // cells plus the margin span the width at a fixed aspect.
        int screenWidth = ScreenUtil.getScreenWidth(mContext);

        float percent = 0.0333f;
        int hMargins = (int)(screenWidth * percent);

        params.width = (int)((screenWidth - hMargins) / 2f);

        int height = (int)((params.width * 0.48f));
        params.height = height;
        imageView.setLayoutParams(params);

        // Loads the URL with a corner radius of 4 and the default background as placeholder, error
        // and fallback image. A null bean or an empty URL sets that background directly, so a
        // recycled view does not keep an old picture.
        if(bean != null && !TextUtils.isEmpty(bean.getImg_url())){
            mImageLoader.loadImage(mContext,
                    CommonImageConfigImpl .builder()
                    .url(bean.getImg_url())
                    .imageView(imageView)
                            .fallback(R.drawable.shape_scene_add_default_bg)
                            .errorPic(R.drawable.shape_scene_add_default_bg)
                            .placeholder(R.drawable.shape_scene_add_default_bg)
                    .imageRadius(4)
                    .build());
        } else {
            imageView.setImageResource(R.drawable.shape_scene_add_default_bg);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent = new Intent();
               // The extra carries the whole bean, so the receiving screen must read it back under
               // the key scenePic.
               intent.putExtra("scenePic",bean);
                ((Activity)mContext).setResult(100,intent);
                ((Activity)mContext).finish();

            }
        });

    }

}
