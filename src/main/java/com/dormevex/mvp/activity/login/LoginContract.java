/*
 * Defines the two sides the login presenter joins: a View that can show or hide loading and
 * receive the login response, and a Model that returns the login call as an Observable.
 */
package com.dormevex.mvp.activity.login;

import android.app.Activity;

import com.dormevex.mvp.entity.LoginResponseBeanNew;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LoginContract {

    interface View extends IView {
        Activity getActivity();

        void hideLoading();

        void showLoading();

        void setLoginResponse(LoginResponseBeanNew loginResponse);
    }

    interface Model extends IModel {

        /**
         * Threading is left to the caller; the presenter subscribes on an IO thread.
         */
        Observable<LoginResponseBeanNew> login(String username, String pass);
    }
}
