/*
 * Declares the two roles the learn screen's presenter talks to. The view shows loading state and
 * receives each server response. The model has four calls, and each returns an Observable of a
 * response bean.
 */
package com.dormevex.mvp.activity.learn;

import android.app.Activity;

import com.dormevex.mvp.entity.AddControlResponseBean;
import com.dormevex.mvp.entity.LearnBean;
import com.dormevex.mvp.entity.SaveControlResponseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LearnContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();
        @Override
        void showLoading();

        @Override
        void hideLoading();

        void setAddControlResponse(AddControlResponseBean addControlResponse);

        void setSaveControlResponse(SaveControlResponseBean SaveControlResponse);

        void setLearnResponse(LearnBean learnBean);

        /**
         * Used instead of showLoading by the curtain learning request, which passes its own
         * display text here; that request still ends with hideLoading.
         */
        void showProgress(String message);
    }

    interface Model extends IModel {

        Observable<LearnBean> learnCurtain(String token, String command, String tag);

        Observable<LearnBean> learnSwitch(String token, String command, String tag, int is_forward);

        Observable<AddControlResponseBean> addControl(String token, String command, String tag, int category, int operation);

        Observable<SaveControlResponseBean> saveControl(String token, String command, String tag);

    }
}
