/*
 * Sends voice control commands over the network: sendControl gets the EngineService Retrofit
 * interface from the repository manager on every call and passes the four arguments straight
 * through. It returns the service's Observable without subscribing, so nothing is sent until the
 * caller subscribes.
 */
package com.dormevex.mvp.activity.voice;

import com.dormevex.mvp.api.EngineService;
import com.dormevex.mvp.entity.EngineControlResponseBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class VoiceControlModel extends BaseModel implements VoiceControlContract.Model {

    @Inject
    public VoiceControlModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<EngineControlResponseBean> sendControl(String deviceId, String deviceMac, String value, int functionId) {
        return mRepositoryManager.obtainRetrofitService(EngineService.class)
                .sendControl(deviceId, deviceMac, value, functionId);
    }
}
