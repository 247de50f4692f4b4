/*
 * Binds the home screen's scene tiles. Each item shows either a fixed add icon or a circle-cropped
 * image loaded from its URL through the AppComponent's ImageLoader, together with its name.
 * Tapping a tile opens SceneActivity, in "addType" mode with no scene for the add item or in
 * "editType" mode with the item for a real scene. Long presses on the tile layout are routed
 * through BaseQuickAdapter's item-child long-click mechanism.
 */
package com.dormevex.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormevex.R;
import com.dormevex.mvp.activity.scene.SceneActivity;
import com.dormevex.mvp.entity.ScenesBean;
import com.jason.commonres.view.CircleTransform;
import com.jason.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

/**
 * 首页场景列表适配器
 */

public class HomeSceneAdapter extends BaseQuickAdapter<ScenesBean.DataBean, BaseViewHolder> {

    /**
     * Resolved once in the constructor from the context's AppComponent, so the context passed in
     * must be able to supply one.
     */
    private final AppComponent mAppComponent;
    private final ImageLoader mImageLoader;
    private Context mContext;
    private OnItemLongClickListener mOnItemLongClickListener;


    public interface OnItemLongClickListener {
        boolean onLongClick(View v, int pos, int type);
    }

    public void setOnItemLongClickListener(
            OnItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }

    public HomeSceneAdapter(Context context, int layoutResId, List<ScenesBean.DataBean> data) {
        super(layoutResId, data);
        this.mContext = context;
        mAppComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, final ScenesBean.DataBean item) {
        // The row view's own context is used to start SceneActivity from the click handler.
        final Context context = helper.itemView.getContext();
        if (item.isAdd()) {
            helper.setImageResource(R.id.scene_img, R.drawable.icon_add);
        } else {
            mImageLoader.loadImage(mContext, CommonImageConfigImpl
                    .builder()
                    .url(item.getScene_img())
                    .imageView(((ImageView) helper.getView(R.id.scene_img)))
                    .transformation(new CircleTransform(mContext))
                    .build());
        }

        // Applied after either branch, so the add icon and the loaded images get the same 0.9
        // alpha.
        helper.getView(R.id.scene_img).setAlpha((float) 0.9);
        helper.setText(R.id.scene_name, item.getScene_name());

        // Set again on every bind, replacing the listener left by the row's previous item, so a
        // recycled tile always opens the item it shows now.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.isAdd()) {
                    SceneActivity.toThisPage(context, "addType", null);
                } else {
                    SceneActivity.toThisPage(context, "editType", item);
                }
            }
        });

        // Long presses on this view go to the listener registered with BaseQuickAdapter's
        // setOnItemChildLongClickListener.
        helper.addOnLongClickListener(R.id.item_scene_layout);


    }
}
