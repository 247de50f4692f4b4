/*
 * Performs the login request. It looks up the AppService network interface from the repository
 * manager and passes the phone and password through. It keeps no state beyond that manager.
 */
package com.dormevex.mvp.activity.login;

import com.dormevex.mvp.api.AppService;
import com.dormevex.mvp.entity.LoginResponseBeanNew;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Scoped, so there is one instance per LoginComponent.
 */
@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<LoginResponseBeanNew> login(String phone, String pass) {
        // The Observable is returned unsubscribed; retries, threads and errors are handled by the
        // presenter.
        return mRepositoryManager.obtainRetrofitService(AppService.class).login(phone, pass);
    }
}
