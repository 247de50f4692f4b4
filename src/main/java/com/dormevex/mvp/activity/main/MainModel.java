/*
 * Model for the main screen. getTaobaoUrl gets the AppService Retrofit interface from the
 * repository manager and returns its Observable without subscribing, so no request is sent until
 * the presenter subscribes.
 */
package com.dormevex.mvp.activity.main;

import com.dormevex.mvp.api.AppService;
import com.dormevex.mvp.entity.TaobaoUrlBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<TaobaoUrlBean> getTaobaoUrl() {
        return mRepositoryManager.obtainRetrofitService(AppService.class).getTaobaoUrl();
    }
}
