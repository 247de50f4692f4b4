/*
 * Supplies the network call for binding an engine: it asks the repository manager for the
 * EngineService client and returns its bindEngine Observable unchanged, leaving threads, retries
 * and error handling to the presenter.
 */
package com.dormevex.mvp.activity.connect;

import com.dormevex.mvp.api.EngineService;
import com.dormevex.mvp.entity.BindEngineBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ConnectModel extends BaseModel implements ConnectContract.Model {
    @Inject
    public ConnectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BindEngineBean> bindEngine(String token , String macAddress) {
        return mRepositoryManager.obtainRetrofitService(EngineService.class).bindEngine(token , macAddress);
    }
}
