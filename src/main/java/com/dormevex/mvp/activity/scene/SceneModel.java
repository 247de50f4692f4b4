/*
 * Turns each model call into a request on the Retrofit EngineService taken from the repository
 * manager, and returns that Observable unchanged, with no caching or mapping. The request bodies
 * arrive already serialized, so this class does not depend on the JSON shape. It is scoped to the
 * activity.
 */
package com.dormevex.mvp.activity.scene;

import com.dormevex.mvp.api.EngineService;
import com.dormevex.mvp.entity.AddSceneResponse;
import com.dormevex.mvp.entity.SceneControlBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class SceneModel extends BaseModel implements SceneContract.Model {
    @Inject
    public SceneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AddSceneResponse> addScene(RequestBody requestBody) {
        // The service is requested from the repository manager on every call, and the body is
        // passed on as given.
        return mRepositoryManager.obtainRetrofitService(EngineService.class).addScene(requestBody);
    }

    @Override
    public Observable<AddSceneResponse> editScene(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(EngineService.class).editScene(requestBody);
    }

    @Override
    public Observable<SceneControlBean> getSceneControl(String token, int sceneId) {
        return mRepositoryManager.obtainRetrofitService(EngineService.class).getSceneControl(token, sceneId);
    }

}
