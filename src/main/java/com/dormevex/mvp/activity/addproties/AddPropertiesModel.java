/*
 * Supplies the add-properties data calls by forwarding each one to the EngineService Retrofit
 * interface obtained from the repository manager. No threading, retry or error handling happens
 * here. Each method returns the service's Observable unchanged, and the presenter decides where it
 * runs and subscribes to it.
 */
package com.dormevex.mvp.activity.addproties;

import com.dormevex.mvp.api.EngineService;
import com.dormevex.mvp.entity.HomePropertiesBean;
import com.dormevex.mvp.entity.ModifyControlResponseBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * There is one instance per component, because DaggerAddPropertiesComponent wraps this class's
 * factory in DoubleCheck.
 */
@ActivityScope
public class AddPropertiesModel extends BaseModel implements AddPropertiesContract.Model {

    @Inject
    public AddPropertiesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HomePropertiesBean> getHouses() {
        // The service is looked up from the repository manager on every call rather than kept in a
        // field.
        return mRepositoryManager.obtainRetrofitService(EngineService.class).getHouses();
    }

    @Override
    public Observable<ModifyControlResponseBean> modifyControl(String deviceId, Map<String, RequestBody> maps) {
        return mRepositoryManager.obtainRetrofitService(EngineService.class).modifyControl(deviceId,maps);
    }

    @Override
    public Observable<ModifyControlResponseBean> modifyControl(String deviceUUID, String key, String value, String value1, int index) {
        return mRepositoryManager.obtainRetrofitService(EngineService.class).modifyControl(deviceUUID,key,value,value1,index);
    }

}
