/*
 * Lists common-question titles; tapping a row opens HelpContainerActivity with that row's question
 * id under the extra "questionId".
 */
package com.dormevex.mvp.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormevex.R;
import com.dormevex.mvp.activity.HelpContainerActivity;
import com.dormevex.mvp.entity.QuestionsBean;

/**
 * 常见问题适配器
 */

public class QuestionAdapter extends BaseQuickAdapter<QuestionsBean.ContentBean, BaseViewHolder> {

    public QuestionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, QuestionsBean.ContentBean item) {

        helper.setText(R.id.questions_title, item.getQuestionTitle());
        // Registering the row layout makes a tap anywhere on it reach the child click handler
        // below.
        helper.addOnClickListener(R.id.questions_item_layout);

        //添加RecyclerView 子控件点击事件监听器
        setOnItemChildClickListener(new OnItemChildClickListener() {
            // Installed again on each bind; it looks up the question id from getData() by the
            // tapped position at click time, so it follows the current data.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int questionId = getData().get(position).getQuestionId();

                Intent intent = new Intent(mContext, HelpContainerActivity.class);
                intent.putExtra("questionId", questionId);
                mContext.startActivity(intent);
            }
        });
    }

}
