/*
 * Supplies the scene-add screen's item list, layout manager and adapter, and binds the model
 * interface to SceneAddModel. Within one component, the activity-scoped list is a single object:
 * it is passed to the adapter here and also injected into the presenter, which refills it.
 */
package com.dormevex.mvp.activity.scene.add;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dormevex.mvp.adapter.SceneAddAdapter;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class SceneAddModule {


    @ActivityScope
    @Provides
    static List<MultiItemEntity> provideList() {
        // Starts empty; SceneAddPresenter.initBeans clears it and refills it on each load.
        return new ArrayList<>();
    }


    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(SceneAddContract.View view) {
        // Builds a linear layout on the activity that the view returns, so the view has to be
        // bound before this is provided.
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(view.getActivity());
        return linearLayoutManager;
    }

    @ActivityScope
    @Provides
    static BaseQuickAdapter provideSceneAddAdapter(SceneAddContract.View view, List<MultiItemEntity> list) {
        // The adapter is built around the scoped list, so it shows nothing until the presenter
        // fills that list.
        return new SceneAddAdapter(list);
    }


    @Binds
    abstract SceneAddContract.Model bindSceneDateModel(SceneAddModel model);
}
