/*
 * Implements the register model by turning each call into a request on the AppService Retrofit
 * interface, obtained from the injected repository manager. Both methods return the service's
 * Observable unchanged; nothing here subscribes, so threading and subscription are left to the
 * caller.
 */
package com.dormevex.mvp.activity.register;

import com.dormevex.mvp.api.AppService;
import com.dormevex.mvp.entity.GetCodeBean;
import com.dormevex.mvp.entity.RegisterResponseBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public Observable<GetCodeBean> getCode(String phone) {
        return ((AppService) mRepositoryManager.obtainRetrofitService(AppService.class)).getCode(phone);
    }

    @Override
    public Observable<RegisterResponseBean> register(String phone, String password, String code) {
       return ((AppService) mRepositoryManager.obtainRetrofitService(AppService.class))
               .register(phone, password, code);
    }
}
