/*
 * Declares the engine screen's dependencies. The contract's model is bound to EngineModel, and the
 * module supplies a vertical LinearLayoutManager, an empty EngineBean list and an
 * EngineControlsAdapter over that list. Each of these is scoped to the ActivityScope component.
 */
package com.dormevex.mvp.fragment.main.engine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormevex.mvp.adapter.EngineControlsAdapter;
import com.dormevex.mvp.entity.EngineBean;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@dagger.Module
public abstract class EngineModule {

    @Binds
    abstract EngineContract.Model bindEngineModel(EngineModel model);

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(EngineContract.View view) {
        return new LinearLayoutManager(view.getContext());
    }

    @ActivityScope
    @Provides
    static List<EngineBean> provideList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static BaseQuickAdapter provideEngineControlsAdapter(EngineContract.View view, List<EngineBean> list){
        return new EngineControlsAdapter(list);
    }
}
