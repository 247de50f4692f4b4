package com.dormevex.mvp.activity.resetpass;

import com.dormevex.mvp.api.AppService;
import com.dormevex.mvp.entity.GetCodeBean;
import com.dormevex.mvp.entity.PostNewPassResponseBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class PostNewPassModel extends BaseModel implements PostNewPassContract.Model {
    @Inject
    public PostNewPassModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<GetCodeBean> getRePwdCode(String phone) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).getRePwdCode(phone);
    }

    /**
     * The service takes the code before the password, so the last two arguments swap places here.
     * Callers pass phone, password, code.
     */
    @Override
    public Observable<PostNewPassResponseBean> reset(String phone, String password,String getcode) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).reset(phone, getcode, password);
    }
}
