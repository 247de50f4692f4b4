/*
 * Shows a fixed list of eight numbered help questions in a vertical RecyclerView, and left_btn
 * closes the page. initData(Bundle) first fills list, then initView() hands list to a
 * QuestionAdapter. Swapping those two calls would give the adapter an empty list.
 */
package com.dormevex.mvp.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormevex.R;
import com.dormevex.base.AppBaseActivity;
import com.dormevex.mvp.adapter.QuestionAdapter;
import com.dormevex.mvp.entity.QuestionsBean;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class HelpFeedbackActivity extends AppBaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the questions for this instance; each entry pairs its number with its question text.
     */
    private List<QuestionsBean.ContentBean> list = new ArrayList<>();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initData();
        initView();
    }

    /**
     * Appends to list rather than replacing it. It is called only from initData(Bundle), so each
     * entry is added once per call of that method.
     */
    private void initData() {
        list.add(new QuestionsBean.ContentBean(1, "1.怎么添加设备？"));
        list.add(new QuestionsBean.ContentBean(2, "2.怎么添加遥控器？"));
        list.add(new QuestionsBean.ContentBean(3, "3.怎么遥控已添加的遥控器？"));
        list.add(new QuestionsBean.ContentBean(4, "4.怎么删除不用的设备？"));
        list.add(new QuestionsBean.ContentBean(5, "5.语音控制技巧"));
        list.add(new QuestionsBean.ContentBean(6, "6.遥控器不能有效地控制电器？"));
        list.add(new QuestionsBean.ContentBean(7, "7.夜灯控制"));
        list.add(new QuestionsBean.ContentBean(8, "8.友情提示"));
    }

    /**
     * Only left_btn is routed here; any other id falls to default and does nothing.
     */
    @OnClick({R.id.left_btn})
    void viewOnClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * recyclerView must already be bound. The adapter is attached first and then given the
     * entries, and each one is shown with the item_questions_list layout.
     */
    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        QuestionAdapter adapter = new QuestionAdapter(R.layout.item_questions_list);
        recyclerView.setAdapter(adapter);
        adapter.addData(list);
    }

    /**
     * The returned layout must contain recyclerView and left_btn, because the binding class
     * requires both.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_help_feedback;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
