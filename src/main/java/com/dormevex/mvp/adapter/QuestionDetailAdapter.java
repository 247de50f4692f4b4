/*
 * Renders a question's details as a list of rows. Type 0 is a heading shown in title; any other
 * type is body text in detail with an optional step image given as a drawable resource id, where 0
 * means no image.
 */
package com.dormevex.mvp.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormevex.R;
import com.dormevex.mvp.entity.QuestionsDetailsBean;
import com.jason.commonres.view.SelectableTextView;

/**
 * 问题详情适配器
 */

public class QuestionDetailAdapter extends BaseQuickAdapter<QuestionsDetailsBean, BaseViewHolder> {

    public QuestionDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionsDetailsBean item) {

        SelectableTextView title = (SelectableTextView) holder.getView(R.id.title);
        SelectableTextView detail = (SelectableTextView) holder.getView(R.id.detail);
        ImageView img = (ImageView) holder.getView(R.id.img_step);

        // Every branch sets the visibility of all three views, so a recycled row never keeps the
        // heading or image state of its previous item.
        if(item.getType() == 0){
            title.setVisibility(View.VISIBLE);
            detail.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            title.setText(item.getContent());

        }else{
            title.setVisibility(View.GONE);
            detail.setVisibility(View.VISIBLE);
            detail.setText(item.getContent());
            // For example imgId 0 hides the image, while any other value is used directly as the
            // drawable resource.
            if(item.getImgId() != 0){
                img.setVisibility(View.VISIBLE);
                img.setImageResource(item.getImgId());
            }else{
                img.setVisibility(View.GONE);
            }
        }

    }
}
