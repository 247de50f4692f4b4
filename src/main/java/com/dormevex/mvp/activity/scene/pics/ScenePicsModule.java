/*
 * Declares how the screen's layout manager, item list and adapter are made, each once per activity
 * scope, and binds the Model interface to ScenePicsModel.
 */
package com.dormevex.mvp.activity.scene.pics;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.R;
import com.dormevex.mvp.adapter.ScenePicsAdapter;
import com.dormevex.mvp.entity.ScenePicsResponse;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class ScenePicsModule {

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(ScenePicsContract.View view) {
        // Two columns; the Context comes from the view's activity.
        return new GridLayoutManager(view.getActivity(), 2);
    }

    @ActivityScope
    @Provides
    static List<ScenePicsResponse.ScenePicBean> provideList() {
        // Starts empty; within one component the same list is injected into the presenter and
        // given to the adapter.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static BaseQuickAdapter provideScenePicsAdapter(ScenePicsContract.View view, List<ScenePicsResponse.ScenePicBean> list) {
        // Built with the item layout and the shared list.
        return new ScenePicsAdapter(
                view.getActivity(),
                R.layout.item_scene_pics_list,
                list);
    }

    @Binds
    abstract ScenePicsContract.Model bindSceneModel(ScenePicsModel model);
}
