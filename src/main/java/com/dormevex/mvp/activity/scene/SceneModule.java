/*
 * Supplies the screen's list layout, its adapter and the model binding. The adapter starts over an
 * empty list with one header and one footer inflated up front. It flips a row between "open" and
 * "close" when that row's operate_img child is tapped. Within one activity scope the list, adapter
 * and layout manager are each single instances, so the rows the activity reads on save are the
 * same rows toggled here.
 */
package com.dormevex.mvp.activity.scene;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.R;
import com.dormevex.mvp.adapter.EditSceneAdapter;
import com.dormevex.mvp.entity.SceneControlBean;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class SceneModule {
    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(SceneContract.View view) {
        // A vertical list using the view's activity as its context.
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    static List<SceneControlBean.DataBean> provideList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static BaseQuickAdapter provideEditSceneAdapter(SceneContract.View view, List<SceneControlBean.DataBean> list) {
        BaseQuickAdapter baseQuickAdapter = new EditSceneAdapter(view.getActivity(), R.layout.item_edit_scene_list, list);
        View header = LayoutInflater.from(view.getActivity()).inflate(R.layout.header_item_edit_scene_list, null);
        View footer = LayoutInflater.from(view.getActivity()).inflate(R.layout.footer_item_edit_scene_list, null);
        baseQuickAdapter.addHeaderView(header);
        baseQuickAdapter.addFooterView(footer);
        baseQuickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.operate_img:
                        // position is used as an index into the data list. A state other than
                        // "open" or "close" is left as it is, but the row is still written back.
                        List<SceneControlBean.DataBean> list = adapter.getData();
                        if (list != null) {
                            SceneControlBean.DataBean dataBean = list.get(position);
                            if ("close".equals(dataBean.getScene_active())) {
                                //执行打开控制命令
                                dataBean.setScene_active("open");
                            } else if ("open".equals(dataBean.getScene_active())) {
                                //执行关闭控制命令
                                dataBean.setScene_active("close");
                            }
                            // Writing the row back makes the adapter redraw it with its new state;
                            // SceneActivity turns off change animations for this redraw.
                            adapter.setData(position, dataBean);
                        }
                        break;
                }
            }
        });
        return baseQuickAdapter;
    }

    /**
     * Lets SceneContract.Model be injected as SceneModel without a provider method.
     */
    @Binds
    abstract SceneContract.Model bindSceneModel(SceneModel model);
}
