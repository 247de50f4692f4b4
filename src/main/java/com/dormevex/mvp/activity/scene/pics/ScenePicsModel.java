/*
 * Supplies the scene picture data by asking the repository manager for the Retrofit service
 * interface and returning that service's `getScenePics` Observable unchanged; threading and error
 * handling are left to the presenter.
 */
package com.dormevex.mvp.activity.scene.pics;

import com.dormevex.mvp.api.EngineService;
import com.dormevex.mvp.entity.ScenePicsResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * ## 全景列表页面
 *
 * 1、获取全景列表
 */
@ActivityScope
public class ScenePicsModel extends BaseModel implements ScenePicsContract.Model {

    @Inject
    public ScenePicsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ScenePicsResponse> getScenePics() {
        // The service is obtained from the repository manager on each call rather than kept in a
        // field.
        return mRepositoryManager.obtainRetrofitService(EngineService.class).getScenePics();
    }
}
