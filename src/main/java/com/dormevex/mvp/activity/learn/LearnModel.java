/*
 * Implements the learn screen's data calls by passing each set of arguments, unchanged, to the
 * matching method of the EngineService that the injected repository manager supplies. No
 * threading, retry or mapping happens here. The presenter adds those to the returned Observable,
 * and nothing runs until it subscribes.
 */
package com.dormevex.mvp.activity.learn;

import com.dormevex.mvp.api.EngineService;
import com.dormevex.mvp.entity.AddControlResponseBean;
import com.dormevex.mvp.entity.LearnBean;
import com.dormevex.mvp.entity.SaveControlResponseBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

//Model来处理数据,如获取数据
@ActivityScope
public class LearnModel extends BaseModel implements LearnContract.Model {
    @Inject
    public LearnModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<LearnBean> learnCurtain(String token, String command, String tag) {
        return mRepositoryManager.obtainRetrofitService(EngineService.class)
                .learnCurtain(token, command, tag);
    }

    @Override
    public Observable<LearnBean> learnSwitch(String token, String command, String tag, int is_forward) {
        return mRepositoryManager.obtainRetrofitService(EngineService.class)
                .learnSwitch(token, command, tag, is_forward);
    }

    @Override
    public Observable<AddControlResponseBean> addControl(String token, String command, String tag, int category, int operation) {
        return mRepositoryManager.obtainRetrofitService(EngineService.class)
                .addControl(token, command, tag, category, operation);
    }

    @Override
    public Observable<SaveControlResponseBean> saveControl(String token, String command, String tag) {
        return mRepositoryManager.obtainRetrofitService(EngineService.class)
                .saveControl(token, command, tag);
    }

}
