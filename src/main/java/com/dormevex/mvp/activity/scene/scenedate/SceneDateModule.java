/*
 * Supplies the scene-date screen's bindings. The model interface maps to SceneDateModel, and the
 * layout manager, day list and adapter are each created once per activity scope.
 */
package com.dormevex.mvp.activity.scene.scenedate;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.R;
import com.dormevex.mvp.adapter.SceneDateAdapter;
import com.dormevex.mvp.entity.SceneDatesBean;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class SceneDateModule {
    @Binds
    abstract SceneDateContract.Model bindSceneDateModel(SceneDateModel model);

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(SceneDateContract.View view) {
        // Creates a LinearLayoutManager on the view's activity, which gives the default vertical
        // layout.
        return new LinearLayoutManager(view.getActivity());
    }

    @ActivityScope
    @Provides
    static List<SceneDatesBean> provideList() {
        // The list starts empty, and the adapter built below receives this same instance.
        return new ArrayList<SceneDatesBean>();
    }

    @ActivityScope
    @Provides
    static BaseQuickAdapter provideSceneDateAdapter(SceneDateContract.View view, List<SceneDatesBean> list){
        // The adapter draws each bean with the item_edit_scene_date_list row layout, over the
        // shared list.
        return new SceneDateAdapter(view.getActivity(), R.layout.item_edit_scene_date_list, list);
    }
}
