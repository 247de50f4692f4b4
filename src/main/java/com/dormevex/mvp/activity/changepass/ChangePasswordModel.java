/*
 * Turns a change-password request into a Retrofit call. The constructor hands the repository
 * manager to BaseModel. changePassword asks it for the AppService client and returns that call's
 * Observable unchanged, so threading and retries are left to the caller.
 */
package com.dormevex.mvp.activity.changepass;

import com.dormevex.mvp.api.AppService;
import com.dormevex.mvp.entity.ChangePasswordBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ChangePasswordModel extends BaseModel implements ChangePasswordContract.Model {
    @Inject
    public ChangePasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    
  //Model可根据外部的逻辑,处理完成后返回相应的数据
    @Override
    public Observable<ChangePasswordBean> changePassword(String token, String oldpassword, String changepassword) {
        return mRepositoryManager.obtainRetrofitService(AppService.class).changePassword(token, oldpassword,changepassword,changepassword);
    }

}
