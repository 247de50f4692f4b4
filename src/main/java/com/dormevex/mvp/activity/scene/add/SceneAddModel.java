/*
 * Fetches an engine's controls by delegating to the Retrofit EngineService that it gets from the
 * repository manager.
 */
package com.dormevex.mvp.activity.scene.add;

import com.dormevex.mvp.api.EngineService;
import com.dormevex.mvp.entity.EngineControlsBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SceneAddModel extends BaseModel implements SceneAddContract.Model {

    @Inject
    public SceneAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<EngineControlsBean> getEngineControls(String engineId) {
        // The request runs on whichever scheduler the caller subscribes on; SceneAddPresenter
        // moves it onto the io scheduler.
        return mRepositoryManager.obtainRetrofitService(EngineService.class).getEngineControls(engineId);
    }
}
