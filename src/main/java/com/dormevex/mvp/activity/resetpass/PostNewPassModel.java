/*
 * Fetches a password-reset code and submits a new password by forwarding each call to the
 * AppService Retrofit interface that it gets from the injected repository manager. Both methods
 * return the service's Observable unchanged, so the presenter decides threading, retries and when
 * to subscribe.
 */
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
        // The phone number goes to the service as is, because no check for null or empty input
        // happens here.
        return mRepositoryManager.obtainRetrofitService(AppService.class).getRePwdCode(phone);
    }

    /**
     * Callers pass phone, password, code, the order the service takes them in.
     */
    @Override
    public Observable<PostNewPassResponseBean> reset(String phone, String password,String getcode) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).reset(phone, password, getcode);
    }
}
