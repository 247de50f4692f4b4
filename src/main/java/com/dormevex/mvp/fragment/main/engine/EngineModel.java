/*
 * Turns each engine-screen request into a call on the Retrofit EngineService obtained from the
 * injected repository manager, and returns the Observable as it is. No scheduling, retrying or
 * mapping happens here. Threading, retries and error handling belong to the subscriber, which in
 * this package is EnginePresenter.
 */
package com.dormevex.mvp.fragment.main.engine;

import com.dormevex.mvp.api.EngineService;
import com.dormevex.mvp.entity.DelEngineControlBean;
import com.dormevex.mvp.entity.DelSceneBean;
import com.dormevex.mvp.entity.EngineControlResponseBean;
import com.dormevex.mvp.entity.EngineControlsBean;
import com.dormevex.mvp.entity.ScenesBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class EngineModel extends BaseModel implements EngineContract.Model{

    /**
     * Dagger builds this through its injectable constructor, and the base class keeps the manager
     * as mRepositoryManager.
     */
    @Inject
    public EngineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<EngineControlResponseBean> sendControl(String token, String id, String command, int controlId){
        // Nothing is sent yet: Retrofit's Observable runs the request only when someone
        // subscribes, so the caller's subscribeOn decides the thread.
        return mRepositoryManager.obtainRetrofitService(EngineService.class).sendControl(token,id,command,controlId);
    }

    @Override
    public Observable<EngineControlResponseBean> sendAllControl(String token, String home_id, int control_group_id, String command){
        // Addresses a whole control group by home_id and control_group_id instead of a single
        // control. The arguments keep the same order as the service call.
        return mRepositoryManager.obtainRetrofitService(EngineService.class).sendAllControl(token,home_id,control_group_id,command);
    }

    @Override
    public Observable<EngineControlsBean> getEngineControls(String token){
        return mRepositoryManager.obtainRetrofitService(EngineService.class).getEngineControls(token);
    }

    @Override
    public Observable<DelSceneBean> delScene(String token, int id) {
        return mRepositoryManager.obtainRetrofitService(EngineService.class).delScene(token,id);
    }

    @Override
    public Observable<DelEngineControlBean> delEngineControl(String token, int id, String home_id) {
        // Unlike delScene, deleting a control also takes the home_id alongside the control id.
        return mRepositoryManager.obtainRetrofitService(EngineService.class).delEngineControl(token,id,home_id);
    }

    @Override
    public Observable<ScenesBean> getScenes(String token) {
        return mRepositoryManager.obtainRetrofitService(EngineService.class).getScenes(token);
    }
}
