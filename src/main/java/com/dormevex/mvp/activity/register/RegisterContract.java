/*
 * Defines the two sides the presenter joins. The View shows and hides loading and receives the
 * code-request and registration results. The Model exposes both server calls as RxJava Observables
 * carrying the response beans.
 */
package com.dormevex.mvp.activity.register;

import android.app.Activity;

import com.dormevex.mvp.entity.GetCodeBean;
import com.dormevex.mvp.entity.RegisterResponseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface RegisterContract {
    //对应于Activity的View
    interface  View extends IView {
        Activity getActivity();
        void showLoading();
        void hideLoading();
        void setCodeResponse(GetCodeBean getCodeResponseBean);
        void setRegisterResponse(RegisterResponseBean measureParamsResponseBean);
    }
    //用于对接MODEL层
    interface  Model extends IModel {
        //获取验证码
        Observable<GetCodeBean> getCode(String phone);
        //注册
        Observable<RegisterResponseBean> register(String phone, String password, String code);
    }
}
