/*
 * Pairs the connect screen's view and model. The model's bindEngine returns an Observable of
 * BindEngineBean for a token and machine id, and the view receives that result through
 * setResponse.
 */
package com.dormevex.mvp.activity.connect;

import android.app.Activity;

import com.dormevex.mvp.entity.BindEngineBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ConnectContract {
    interface View extends IView {
        Activity getActivity();

        void showLoading();

        void hideLoading();

        void setResponse(BindEngineBean engineBean);
    }

    interface Model extends IModel {
        Observable<BindEngineBean> bindEngine(String token, String machineId);
    }
}
